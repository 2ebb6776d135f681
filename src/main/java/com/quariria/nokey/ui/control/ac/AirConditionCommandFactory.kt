/*
 * Builds the Bluetooth-key commands for the air conditioner. Each one sets the serial as the VIN,
 * a fixed name, a 3-second timeout and a three-byte payload, then returns the built command.
 */
package com.quariria.nokey.ui.control.ac

import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCommand

internal object AirConditionCommandFactory {

    fun createAirConditionCommand(sn: String, isOpen: Boolean): QuaririaVehicleCommand {
        // The third byte is 1 to open and 0 to close; the first two bytes are always the same.
        val data = byteArrayOf(5, 1, (if (isOpen) 0x01 else 0x00).toByte())
        val builder = QuaririaVehicleCommand.Builder()
        builder.setVin(sn)
            .setName(if (isOpen) "openAirConditioner" else "closeAirConditioner")
            .setTimeout(3)
            .setData(data)
        return builder.create()
    }

    fun createAirTemperatureCommand(sn: String, temperature: Byte): QuaririaVehicleCommand {
        val data = byteArrayOf(7, 1, temperature)
        val builder = QuaririaVehicleCommand.Builder()
        builder.setVin(sn)
            .setTimeout(3)
            .setData(data)
            .setName("airTemperature")
        return builder.create()
    }
}
