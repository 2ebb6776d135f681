/*
 * Holds one tag, length and value triple from a 00D3 reply, and derives a state and a success flag
 * from the value alone.
 */
package com.quariria.nokey.command.cmd00D3

import com.quariria.nokey.command.CommandAction

data class BleResult00D3(
    val tag: Byte,
    val length: Byte,
    val value: Byte
) {
    /**
     * Only 0x01 maps to OPEN. The bytes 0x00, 0xFF and every other value map to CLOSE.
     */
    val status: CommandAction
        get() {
            return if (value == 0x00.toByte()) {
                CommandAction.CLOSE
            } else if (value == 0x01.toByte()) {
                CommandAction.OPEN
            } else {
                CommandAction.CLOSE
            }
        }

    /**
     * A value of zero counts both as success and as CLOSE.
     */
    val isSuccess: Boolean
        get() = value == 0x00.toByte()

}
