/*
 * Describes one vehicle action and turns it into a QuaririaVehicleCommand or an RCommandBean. Both
 * are built from the same three bytes: tag, 0x01, value. Timing values are looked up in
 * CommandTimeManager by actionAlias and a channel type.
 */
package com.quariria.nokey.network.entity.command

import com.quariria.jsbridge.bean.net.request.RCommandBean
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCommand
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.ui.control.command.CommandTimeManager

data class ActionCommandBean(
    var sn: String = "",
    var partName: String = "",
    var actionAlias: String = "",
    var tag: Byte = 0,
    var value: Byte = 0,
) {
    fun getMaxLoadingTimeMillis(type: String = "ble"): Long {
        return CommandTimeManager.getInstance().getMaxLoadingTime(actionAlias, type)
    }

    fun getMinLoadingTimeMillis(type: String = "ble"): Long {
        return CommandTimeManager.getInstance().getMinLoadingTime(actionAlias, type)
    }

    private fun getRuntimeMillis(type: String = "ble"): Long {
        return CommandTimeManager.getInstance().getRuntime(actionAlias, type)
    }

    fun toQuaririaCommand(sn: String = ""): QuaririaVehicleCommand {
        val commandHex = byteArrayOf(tag, 0x01.toByte(), value)
        // Integer division truncates, so a runtime of 3000 gives 3 and 3500 also gives 3. The
        // lookup here always uses the default "ble" type.
        val timeout = (getRuntimeMillis()) / 1000
        val builder = QuaririaVehicleCommand.Builder()
        // An empty sn argument falls back to this bean's own sn. A non-empty one overrides it.
        builder.setVin(if (sn.isEmpty()) this.sn else sn)
        builder.initWithData(commandHex)
            .setTimeout(timeout.toInt())
            .setName(partName)
        return builder.create()
    }

    /**
     * Encodes the same three-byte payload as a hex string and applies the same sn fallback as
     * toQuaririaCommand.
     */
    fun toRemoteCommand(sn: String = "") = RCommandBean(
        if (sn.isEmpty()) this.sn else sn,
        partName,
        byteArrayOf(tag, 0x01, value).toHexString()
    )
}
