/*
 * Builds the network-request command beans. Each one carries the serial, a command name and a
 * three-byte payload encoded as a hex string. The air-conditioner and temperature payloads use the
 * same byte layouts as the Bluetooth factory.
 */
package com.quariria.nokey.ui.control.ac

import com.quariria.jsbridge.bean.net.request.RCommandBean
import com.quariria.nokey.architecture.utils.toHexString

internal object RemoteCommandFactory {

    fun createAirConditionCommand(sn: String, isOpen: Boolean): RCommandBean {
        val data = byteArrayOf(5, 1, (if (isOpen) 0x01 else 0x00).toByte())
        return RCommandBean(sn, if (isOpen) "openAirConditioner" else "closeAirConditioner", data.toHexString())
    }

    fun createEngineCommand(sn: String, isOpen: Boolean): RCommandBean {
        val data = byteArrayOf(8, 1, (if (isOpen) 0x01 else 0x00).toByte())
        return RCommandBean(sn, if (isOpen) "startEngine" else "stopEngine", data.toHexString())
    }

    /**
     * The name reflects only the direction of the change; the third byte of the payload is the
     * target itself.
     */
    fun createAirTemperatureCommand(sn: String, temperature: Byte, isIncrease: Boolean): RCommandBean {
        val data = byteArrayOf(7, 1, temperature)
        return RCommandBean(
            sn,
            if (isIncrease) "increaseAirTemperature" else "decreaseAirTemperature",
            data.toHexString()
        )
    }
}
