/*
 * Screen for picking the LOW or HIGH channel of the vehicle named by sn. start() puts sn and the
 * current channel into the intent, and initView reads them back to preset two checkboxes that act
 * as a radio pair, since every handler checks one box and clears the other. Confirming hands the
 * selection to the view model, and its result comes back through handleEvent as code 8 or 9.
 */
package com.quariria.nokey.ui.setting.channel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.databinding.NokeyActivityVehicleSettingChannelBinding
import com.quariria.nokey.utils.KeyUtils

class VehicleChannelSettingActivity : AppActivity<VehicleChannelSettingViewModel, NokeyActivityVehicleSettingChannelBinding>() {

    companion object Launcher {
        /**
         * The channel must be stored under "key_channel", the same key initView reads, or the
         * preset is lost.
         */
        fun start(context: Context, sn: String, channelType: ChannelType) {
            val intent = Intent(context, VehicleChannelSettingActivity::class.java)
            XActivity.IntentOptions.setSn(intent, sn)
            intent.putExtra("key_channel", channelType)
            context.startActivity(intent)
        }
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        // Only the enum values LOW and HIGH are matched, so NONE or a missing extra leaves both
        // boxes as the layout defines them.
        val type = intent.getSerializableExtra("key_channel")
        if (type == ChannelType.LOW) {
            mBinding?.cbChannel1?.isChecked = true
            mBinding?.cbChannel2?.isChecked = false
        } else if (type == ChannelType.HIGH) {
            mBinding?.cbChannel1?.isChecked = false
            mBinding?.cbChannel2?.isChecked = true
        }
        mBinding?.rlChannel1?.setOnClickListener {
            selectLowChannel(it)
        }
        mBinding?.rlChannel2?.setOnClickListener {
            selectHighChannel(it)
        }
        // The title bar's next button acts as the confirm action.
        mBinding?.topTitleView?.getNextTitle()?.setOnClickListener {
            confirmChannel(it)
        }
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_vehicle_setting_channel
    }

    private fun selectLowChannel(view: View) {
        mBinding?.cbChannel1?.isChecked = true
        mBinding?.cbChannel2?.isChecked = false
    }

    private fun selectHighChannel(view: View) {
        mBinding?.cbChannel1?.isChecked = false
        mBinding?.cbChannel2?.isChecked = true
        // Only the high channel also shows a dialog, and the selection is already applied when it
        // appears.
        showSingleDialog(content = id2String(R.string.app_frequency_dialog_content))
    }

    private fun confirmChannel(view: View) {
        // When the vehicle is not connected, this returns after writing a log warning, and the
        // user sees no toast.
        if (!KeyUtils.isVehicleConnected(XActivity.IntentOptions.getSn(intent))) {
            LogUtils.logw(TAG, id2String(R.string.app_common_msg_error_need_ble_connected))
            return
        }
        val channelType = getSelectedChannel()
        val sn = XActivity.IntentOptions.getSn(intent)
        if (sn.isNullOrEmpty()) {
            showToast(id2String(R.string.app_common_try_again_cause_of_error))
        } else {
            viewModel?.sendSelectChannel(sn, channelType)
        }
    }

    private fun getSelectedChannel(): ChannelType {
        // LOW wins if both boxes are checked, and NONE results when neither is, for example when
        // no channel extra was passed and no row was tapped.
        return when {
            mBinding?.cbChannel1?.isChecked == true -> {
                ChannelType.LOW
            }
            mBinding?.cbChannel2?.isChecked == true -> {
                ChannelType.HIGH
            }
            else -> {
                ChannelType.NONE
            }
        }
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // Code 8 is the view model's success signal, so the screen shows a toast and closes. Code
        // 9 is failure: the view model's msg is shown, with a generic error used when msg is
        // empty.
        if (msg.code == 8) {
            showToast(R.string.app_common_set_success)
            finish()
        } else if (msg.code == 9) {
            if (msg.msg.isNotEmpty()) {
                showToast(msg.msg)
            } else {
                showToast(id2String(R.string.app_common_msg_error_handle_fail))
            }
        }
    }
}
