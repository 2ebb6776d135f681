/*
 * Supplies what every command in this group shares: the URI [0, 0x40], a mutable timeout in
 * milliseconds, a reply parser and conversion to an RCommandBean. Subclasses supply the tag, name,
 * buildRequest and checkResult, and their requests read timeout and getUri at build time.
 */
package com.quariria.nokey.command.cmd0040

import com.quariria.jsbridge.bean.net.request.RCommandBean
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.command.IBleCommand

abstract class IBleCommand0040(
    open val sn: String
) : IBleCommand<Boolean> {
    /**
     * The default is 10 seconds. Set it before calling buildRequest or buildRCommandBean, because
     * each request copies the value at that moment.
     */
    var timeout = 10000L

    abstract fun getTag(): Byte
    abstract fun getCommandName(): String

    fun getUri(): ByteArray {
        return byteArrayOf(0, 0x40)
    }

    // Missing bytes in a short response default to 0, except a missing result byte, which counts as a failure
    fun parseData(data: ByteArray): BleResult0040 {
        return BleResult0040(
            tag = data.getOrNull(0) ?: 0,
            result = data.getOrNull(1) ?: 0xFF.toByte(),
            reason = data.getOrNull(2) ?: 0,
            reserve = data.getOrNull(3) ?: 0
        )
    }

    /**
     * Calls buildRequest afresh each time, so the hex string always matches the current payload.
     * Only the payload bytes are hex-encoded; the URI and timeout are not included.
     */
    fun buildRCommandBean(): RCommandBean {
        return RCommandBean(
            sn,
            getCommandName(),
            buildRequest().data.toHexString()
        )
    }
}
