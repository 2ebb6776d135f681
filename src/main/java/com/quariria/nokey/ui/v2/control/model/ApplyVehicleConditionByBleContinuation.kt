/*
 * Applies a vehicle condition for one serial number after an optional delay, and any exception
 * thrown inside is caught and logged with vm.TAG instead of propagating, including cancellation
 * during the delay.
 */
package com.quariria.nokey.ui.v2.control.model

import com.quariria.android.log.LogUtils
import com.quariria.nokey.component.globalListener.ForegroundTracker
import com.quariria.nokey.ui.global.DeviceTagCache
import com.quariria.nokey.utils.XKeyApiExtend
import kotlinx.coroutines.delay

internal suspend fun applyVehicleConditionByBleContinuation(
    delayTime: Long,
    nowSn: String,
    vm: VehicleViewModel,
) {
    runCatching {
        if (delayTime > 0L) {
            delay(delayTime)
        }
        // The mark is set before the apply call, so it is recorded even when that call returns
        // false or throws.
        DeviceTagCache.getInstance().markApplyCondition(nowSn)
        if (XKeyApiExtend.applyVehicleCondition(nowSn)) {
            ForegroundTracker.instance.recordBackgroundTime()
        }
        Unit
    }.onFailure {
        LogUtils.loge(vm.TAG, " error XKeyApiExtend.applyVehicleCondition(nowSn)  $nowSn")
    }
}
