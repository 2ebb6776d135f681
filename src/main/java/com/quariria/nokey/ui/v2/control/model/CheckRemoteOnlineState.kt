/*
 * Decides whether a vehicle can be controlled remotely and publishes the result to
 * VehicleStateManager and remoteStateLiveData. A forced-disable flag or a vehicle without remote
 * support marks the sn offline with reason -1 and stops. Having no network stops without changing
 * any state. Otherwise the state is set to preparing and the online status is requested; an online
 * vehicle also gets its condition applied over 4G.
 */
package com.quariria.nokey.ui.v2.control.model

import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.ui.v2.control.bean.UnityOnLineState
import com.quariria.nokey.ui.vehicle.VehicleStateManager

internal suspend fun VehicleViewModel.prepareRemoteControl(bean: VehicleDetailBean) {
    val sn = bean.sn

    val stateManager = VehicleStateManager.instance
    if(XConfig.getBoolean("key_force_4g_disable", false)) {
        LogUtils.logw(TAG, "force disable 4g ability")
        stateManager.updateRemoteState(sn, UnityOnLineState.offline().withReason(-1))
        return
    }
    if (bean.supportRemote().not()) {
        LogUtils.logw(TAG, "not support remote")
        stateManager.updateRemoteState(sn, UnityOnLineState.offline().withReason(-1))
        return
    }
    val networkAvailable = NetworkUtils.isConnected()
    if (networkAvailable.not()) {
        LogUtils.logw(TAG, "checkRemoteOnlineState no network; return")
        return
    }

    // Preparing is posted only when the manager is not already preparing.
    if (stateManager.isPreparing().not()) {
        stateManager.updateRemoteState(sn, UnityOnLineState.preparing())
    }

    val isOnline = requestVehicleOnlineStatus(bean)

    if (isOnline) {
        remoteStateLiveData.setValueData(true)
        stateManager.updateRemoteState(sn, UnityOnLineState.online())
        applyVehicleConditionBy4G(sn)

    } else {
        remoteStateLiveData.setValueData(false)
        stateManager.updateRemoteState(sn, UnityOnLineState.offline())
    }
}
