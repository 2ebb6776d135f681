/*
 * Lock calibration step: it validates the serial and hex range data from the intent, subscribes
 * the view model's listener to EventDispatcher, and starts ranging when the user taps the button.
 * Results come back through handleEvent: code 18 restarts ranging, and code 8 refreshes the test
 * text and opens VehicleSmartUnLockCustomActivity with the current range bytes as hex, the serial
 * and the biz type. The listener registered in initView is unregistered in onDestroy.
 */
package com.quariria.nokey.ui.v2.control

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.hexToByteArray
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.common.Constant
import com.quariria.nokey.databinding.NokeyActivityVehicleSmartCustomBinding
import com.quariria.nokey.ui.global.EventDispatcher
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.ui.v2.control.model.VehicleSmartLockCustomViewModel
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.checkNetworkAndToast

class VehicleSmartLockCustomActivity :
    AppActivity<VehicleSmartLockCustomViewModel, NokeyActivityVehicleSmartCustomBinding>() {
    private var sn: String? = ""
    private val bizType by lazy { intent.getIntExtra("KeyBizType", KeyVersion.PRO.type) }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // Only codes 18 and 8 are handled here; any other code is left to the base class call
        // above.
        when (msg.code) {
            18 -> {
                // The !! relies on initView having checked that sn is non-empty before it
                // registered the listener.
                viewModel?.startRange(sn!!)
            }

            8 -> {
                showTestInfo()
                viewModel?.launch {
                    val intent = Intent(this@VehicleSmartLockCustomActivity, VehicleSmartUnLockCustomActivity::class.java)
                    // Forwards the view model's current rangeBytes, re-encoded as hex, rather than
                    // the string this screen received.
                    XActivity.IntentOptions.setRangeDataStr(intent, viewModel?.rangeBytes?.value?.toHexString())
                    XActivity.IntentOptions.setSn(intent, getSn10())
                    intent.putExtra("KeyBizType", bizType)
                    startActivity(intent)
                }
            }
        }
    }

    fun getSn10() = sn

    override fun onDestroy() {
        // Pairs with registerAll in initView so the listener stops receiving events once the
        // screen is gone.
        EventDispatcher.unregisterAll(viewModel?.eventListener)
        super.onDestroy()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.page = this
        mBinding?.model = viewModel
        sn = XActivity.IntentOptions.getSn(intent)
        val stringExtra = XActivity.IntentOptions.getRangeDataStr(intent)
        if (!sn.isNullOrEmpty() && !stringExtra.isNullOrEmpty()) {
            EventDispatcher.registerAll(viewModel?.eventListener)
            viewModel?.rangeBytes?.value = stringExtra.hexToByteArray()
            // Any exception from setting the heading or image is swallowed, so the screen still
            // goes on to showTestInfo.
            runCatching {
                // Lite keys get the 3 m instruction and image; every other biz type, including the
                // PRO default, gets the 5 m ones.
                if (bizType == KeyVersion.Lite.type) {
                    mBinding?.tvVehicleSmartUnlockHead?.text =
                        id2String(R.string.app_smartLock_stand_away_3m)
                    mBinding?.imgDes?.setImageResource(R.drawable.smart_lock_adjust_3)
                } else {
                    mBinding?.tvVehicleSmartUnlockHead?.text =
                        id2String(R.string.app_smartLock_stand_away_5m)
                    mBinding?.imgDes?.setImageResource(R.drawable.smart_lock_adjust_5)
                }
            }

            showTestInfo()
        } else {
            showToast(id2String(R.string.app_common_try_again_cause_of_error))
            finish()
        }
    }

    fun onDemarcate(view: View) {
        if (!DebouncingUtils.isValid(view)) {
            return
        }
        if (!checkNetworkAndToast()) {
            return
        }
        if (!KeyUtils.isVehicleConnected(sn)) {
            showToast(R.string.app_common_msg_error_need_ble_connected)
            return
        }
        // The button text switches to the in-progress string before ranging starts.
        mBinding?.tvIKnow?.text = id2String(R.string.app_smartLock_range_unlock_hint_ing)
        viewModel?.startRange(sn!!)
    }

    // Shows the raw unlock/lock values outside production builds
    private fun showTestInfo() {
        if (Constant.URL.isPROD()) return
        mBinding?.tvTest?.visibility = View.VISIBLE
        mBinding?.tvTest?.text = "自主标定数据：解锁值- ${viewModel?.rangeBytes?.value?.getOrNull(3)?.toInt()}    闭锁值- ${viewModel?.rangeBytes?.value?.getOrNull(4)?.toInt()} "
    }

    override fun layoutId() = R.layout.nokey_activity_vehicle_smart_custom

}
