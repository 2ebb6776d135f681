/*
 * A no-argument action that stops when the network check returns false, else turns the remote
 * config on for the given sn.
 */
package com.quariria.nokey.ui.setting

import com.quariria.nokey.utils.checkNetworkAndToast

/**
 * 启用设置操作
 */
internal class EnableSettingAction(
    private val activity: VehicleSettingActivity,
    private val sn: String
) : () -> Unit {
    override fun invoke() {
        if (!activity.checkNetworkAndToast()) return
        // Nothing is sent when viewModel is null.
        activity.viewModel?.setRemoteConfigState(sn, true)
    }
}
