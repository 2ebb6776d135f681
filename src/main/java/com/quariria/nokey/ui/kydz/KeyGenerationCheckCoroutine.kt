/*
 * Sends BleCommand0D209 for the string and returns true only when the send succeeds with value
 * true, otherwise false.
 */
package com.quariria.nokey.ui.kydz

import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.cmd00D2.BleCommand0D209

internal suspend fun keyGenerationCheckCoroutine(data: String): Boolean {
    val command = BleCommand0D209(data)
    val commandSender = BleCommandSender()
    val result = commandSender.sendCommand(command)
    return result.isSuccess && result.getOrNull() == true
}
