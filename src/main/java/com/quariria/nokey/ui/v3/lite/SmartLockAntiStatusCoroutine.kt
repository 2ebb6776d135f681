/*
 * Sends one BLE command built from commandData through a new BleCommandSender, then publishes its
 * outcome to the view model's rangeSyncResult.
 */
package com.quariria.nokey.ui.v3.lite

import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.cmd00D2.BleCommand0D20C

suspend fun SmartLockAntiStatusCoroutine(
    commandData: String,
    viewModel: LiteVehicleViewModel
) {
    val result = BleCommandSender().sendCommand(
            BleCommand0D20C(
                commandData
            )
        )

    // 发送失败时置空
    viewModel.rangeSyncResult.setValueData(result.getOrNull())
}
