/*
 * After an optional delay, this checks that the view model holds a vehicle and that the vehicle
 * reports online. It then fetches the widget state for the serial number and copies each of its
 * two encoded state blobs into DeviceTagCache when that blob's server timestamp is newer than the
 * app's own. The imState pair is compared with lastInitiativeConditionEventMap and the pstate pair
 * with lastAutoConditionEventMap, independently. Any exception is logged.
 */
package com.quariria.nokey.ui.v2.control.model

import com.quariria.android.log.LogUtils
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.component.launcherWidget.AppWidgetUtils
import com.quariria.nokey.ui.global.DeviceTagCache
import kotlinx.coroutines.delay

internal suspend fun applyVehicleConditionByHttpContinuation(
    delayTime: Long,
    vm: VehicleViewModel,
    nowSn: String,
) {
    runCatching {
        if (delayTime > 0L) {
            delay(delayTime)
        }
        // With no current vehicle, the whole block ends quietly and nothing is logged.
        val vehicle = vm.vehicleItem.value ?: return@runCatching
        if (vm.requestVehicleOnlineStatus(vehicle).not()) {
            LogUtils.logw(vm.TAG, "applyVehicleConditionByHttp remoteOnlineStatus=false return")
            return@runCatching
        }
        val appWidgetVehicleBean = AppWidgetUtils.updateVehicleState(nowSn)
        // The sn comparison skips any bean that describes a different vehicle.
        if (appWidgetVehicleBean != null && appWidgetVehicleBean.sn == nowSn) {
            val app = App.instance()
            // A missing entry counts as 0, so any positive server time wins: server 1700 against
            // no local event gives 1700 > 0, and the blob is replaced.
            val f2AppRuntimeTime = app.lastInitiativeConditionEventMap[nowSn]?.timestamp ?: 0L
            val f3AppRuntimeTime = app.lastAutoConditionEventMap[nowSn]?.timestamp ?: 0L
            val f2VehicleStateTime = appWidgetVehicleBean.imStateDataUpdateTime ?: 0L
            val f3VehicleStateTime = appWidgetVehicleBean.pstateDataUpdateTime ?: 0L
            // Server state replaces the local one only when it is newer
            if (f2VehicleStateTime > f2AppRuntimeTime && appWidgetVehicleBean.imStateData.length > 0) {
                val f2 = AppWidgetUtils.decodeVehicleStatus(appWidgetVehicleBean.imStateData)
                // An empty decode result leaves the cached state untouched.
                if (f2.isNotEmpty()) {
                    LogUtils.logw(
                        vm.TAG,
                        "applyVehicleConditionByHttp replace F2 ${f2.toHexString()} f2VehicleStateTime:${f2VehicleStateTime} f2AppRuntimeTime:${f2AppRuntimeTime}"
                    )
                    // The old state is cleared first, so after the update the cache holds only the
                    // decoded server bytes with the server timestamp.
                    DeviceTagCache.getInstance().clearF2(nowSn)
                    val deviceTagCache = DeviceTagCache.getInstance()
                    deviceTagCache.updateState(
                        nowSn,
                        f2,
                        appWidgetVehicleBean.imStateDataUpdateTime ?: System.currentTimeMillis()
                    )
                }
            }
            // The same rule applies to the second blob using its own timestamps, so one blob can
            // be replaced while the other is kept.
            if (f3VehicleStateTime > f3AppRuntimeTime && appWidgetVehicleBean.pstateData.length > 0) {
                val f3 = AppWidgetUtils.decodeVehicleStatus(appWidgetVehicleBean.pstateData)
                if (f3.isNotEmpty()) {
                    LogUtils.logw(
                        vm.TAG,
                        "applyVehicleConditionByHttp replace F3 ${f3.toHexString()} f3VehicleStateTime:${f3VehicleStateTime} f3AppRuntimeTime:${f3AppRuntimeTime}"
                    )
                    DeviceTagCache.getInstance().clearF3(nowSn)
                    val deviceTagCache = DeviceTagCache.getInstance()
                    deviceTagCache.updateState(
                        nowSn,
                        f3,
                        appWidgetVehicleBean.pstateDataUpdateTime ?: System.currentTimeMillis()
                    )
                }
            }
        }
        Unit
    }.onFailure {
        LogUtils.loge(vm.TAG, " error XKeyApiExtend.applyVehicleConditionByHttp(nowSn)  $nowSn")
    }
}
