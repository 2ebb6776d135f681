/*
 * Handles a failed remote online check for one vehicle by recording the vehicle as online in the
 * shared VehicleStateManager and logging the error's description under the view model's tag.
 */
package com.quariria.nokey.ui.v2.control.model

import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.architecture.network.ResponseThrowable
import com.quariria.nokey.ui.v2.control.bean.UnityOnLineState
import com.quariria.nokey.ui.vehicle.VehicleStateManager

internal class OnlineStateErrorHandler(
    private val bean: VehicleDetailBean,
    private val model: VehicleViewModel
) {
    // A failed remote online check still marks the vehicle as online.
    fun onError(error: ResponseThrowable) {
        VehicleStateManager.getInstance().updateRemoteState(bean.sn, UnityOnLineState.online())
        LogUtils.loge(model.TAG,error.description,)
    }
}
