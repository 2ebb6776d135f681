package com.quariria.nokey.command.cmd00D3

import com.quariria.nokey.command.IBleCommand

abstract class IBleCommand00D3<T> : IBleCommand<T> {
    val uri: ByteArray
        get() = byteArrayOf(
            0x00.toByte(), 0xD3.toByte()
        )

    // Missing tag and length bytes in the response are read as 0; a missing
    // value byte is read as 0xFF, which does not count as success.
    fun parseData(data: ByteArray): BleResult00D3 {
        return BleResult00D3(
            data.getOrNull(0) ?: 0x00.toByte(),
            data.getOrNull(1) ?: 0x00.toByte(),
            data.getOrNull(2) ?: 0xFF.toByte()
        )
    }

}
