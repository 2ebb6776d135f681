/*
 * Shows the YuanCheKey auto-lock setting and asks for confirmation before changing it. initData
 * observes the view model's config LiveData, which drives both the switch and the subtitle, and
 * then calls loadLocalData. A click on changeAction runs toggleAutoLock, which checks the network
 * and feature support and reads the switch to pick the target state. It then shows a confirmation
 * dialog whose positive action calls changeYuanCheKeyAutoLockState. The switch is written only in
 * the observer, so it changes when new config is emitted, not when it is clicked.
 */
package com.quariria.nokey.ui.setting

import android.os.Bundle
import androidx.lifecycle.Observer
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.network.entity.isYuanCheKeyAutoLockOpen
import com.quariria.nokey.network.entity.isYuanCheKeyAutoLockSupport
import com.quariria.nokey.ui.setting.model.VehicleYuanCheKeyAutoLockViewModel
import com.quariria.nokey.utils.checkNetworkAndToast
import com.quariria.nokey.databinding.NokeyActivitySettingYuancheKeyAutoLockBinding

class VehicleYuanCheKeyAutoLockActivity : AppActivity<VehicleYuanCheKeyAutoLockViewModel, NokeyActivitySettingYuancheKeyAutoLockBinding>() {
    override fun layoutId(): Int = R.layout.nokey_activity_setting_yuanche_key_auto_lock

    override fun initData() {
        super.initData()

        viewModel?.getConfigLiveData()?.observeSafe(this, Observer<VehicleSettingConfigBean> {
            mBinding?.switchButton?.opened = it.isYuanCheKeyAutoLockOpen
            mBinding?.subTitle?.apply {
                // The subtitle describes the next action: while auto-lock is open the close
                // subtitle is shown, and while it is off the open subtitle is shown.
                if (it.isYuanCheKeyAutoLockOpen){
                    text = id2String(R.string.app_digitalkey_yuanche_key_auto_lock_close_subTitle)
                }else{
                    text = id2String(R.string.app_digitalkey_yuanche_key_auto_lock_open_subTitle)
                }

            }
        })
        viewModel?.loadLocalData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.changeAction?.setOnDoubleCheckClick { toggleAutoLock() }
    }

    private fun toggleAutoLock() {

        if (!checkNetworkAndToast()) {
            return
        }

        // If no config value has arrived yet, the null value counts as unsupported, and the user
        // gets the app_common_msg_error_ota_low toast.
        val openStartStopConfig = viewModel?.getConfigLiveData()?.value?.isYuanCheKeyAutoLockSupport == true
        if (!openStartStopConfig) {
            showToast(id2String(R.string.app_common_msg_error_ota_low))
            return
        }
        // The switch state, not the config, sets the direction: a switch that is off leads to the
        // enable dialog, and one that is on leads to the disable dialog.
        val autoLockOpened = mBinding?.switchButton?.opened ?: false

        if (!autoLockOpened) {
            // ask before turning auto lock on
            showMultiDialog(
                "", id2String(R.string.app_digitalkey_dialog_open_yuanchekey_auto_lock), R.string.app_common_sure_open, {
                    // The network is checked again on confirm because the connection may have
                    // dropped while the dialog was open.
                    if (checkNetworkAndToast()) {
                        viewModel?.changeYuanCheKeyAutoLockState(true)
                    }
                }, R.string.app_common_open_later, null, false
            )
        } else {
            // ask before turning auto lock off
            showMultiDialog(
                "", id2String(R.string.app_digitalkey_dialog_close_yuanchekey_auto_lock), R.string.app_common_sure_close, {
                    if (checkNetworkAndToast()) { viewModel?.changeYuanCheKeyAutoLockState(false) }
                }, R.string.app_common_close_later, null, false
            )
        }
    }
}
