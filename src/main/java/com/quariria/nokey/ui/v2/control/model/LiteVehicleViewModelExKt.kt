/*
 * Restarts the Bluetooth connection for this Lite view model only when the serial matches its
 * vehicle, Bluetooth is enabled and the vehicle item can be used.
 */
package com.quariria.nokey.ui.v2.control.model

import com.blankj.utilcode.util.Utils
import com.quariria.nokey.architecture.utils.isBleEnable
import com.quariria.nokey.ui.v3.lite.LiteVehicleViewModel

fun LiteVehicleViewModel.restartBleIfReady(sn: String) {
    if (sn != this.vehicleSn) {
        return
    }
    val context = Utils.getApp()
    if (!context.isBleEnable()) {
        return
    }
    if (this.vehicleItem.canUse()) {
        this.startConnectBle()
    }
}
