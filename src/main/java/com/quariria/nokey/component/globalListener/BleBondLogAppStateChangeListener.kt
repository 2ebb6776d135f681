/*
 * Each time the app goes to the background, this logs whether the current vehicle's Bluetooth bond
 * exists. The check runs on the shared widget executor, not inline in the lifecycle callback, and
 * is bounded to one second by runBlockingLimitTime.
 */
package com.quariria.nokey.component.globalListener

import com.quariria.android.log.LogUtils
import com.quariria.android.utils.runBlockingLimitTime
import com.quariria.environment.EnvironmentService
import com.quariria.nokeeu.key.tools.BleTool
import com.quariria.nokey.app.App
import com.quariria.nokey.component.BleReconnectedManager
import com.quariria.nokey.component.launcherWidget.AppWidgetUtils
import com.quariria.nokey.network.entity.isAvailableForSmartLock
import com.quariria.nokey.utils.AppLifecycleManager
import com.quariria.nokey.utils.XKeyApiExtend

class BleBondLogAppStateChangeListener : AppLifecycleManager.AppStatusListener {
    override fun onForeground2() {
    }

    override fun onBackground2() {
        AppWidgetUtils.executor.execute {
            runBondLogCheck()
        }
    }

    private fun runBondLogCheck() {
        // Wait at most one second for the bond check
        runBlockingLimitTime(timeMillis = 1000L) {
            (App.instance().currentVehicle.value)?.let { bleVehicleDoorProtocol ->
                if (bleVehicleDoorProtocol.isAvailableForSmartLock()) {
                    // The bond is queried only when Bluetooth is on and the permission is held;
                    // otherwise the else branch logs that one of them is missing.
                    if (BleTool.isBleEnable(EnvironmentService.appContext) && BleReconnectedManager.hasBlePermission()) {
                        val isBondBle = XKeyApiExtend.isBonded(
                            EnvironmentService.appContext,
                            bleVehicleDoorProtocol.macAddress
                        )
                        LogUtils.logd("BleBondLog", "isBleBonded $isBondBle")
                    } else {
                        LogUtils.logd("BleBondLog", "蓝牙未开启或无蓝牙权限")
                    }
                }
            }
        }
    }
}
