/*
 * Holds the first four bytes of a reply. isSuccess accepts a result of 0x00 or 0x01 and rejects
 * any other value, including the 0xFF given to short replies.
 */
package com.quariria.nokey.command.cmd0040

data class BleResult0040(
    val tag: Byte,
    val result: Byte,
    val reason: Byte,
    val reserve: Byte
) {
    fun isSuccess(): Boolean {
        return result == 0x00.toByte() || result == 0x01.toByte()
    }
}
