package com.quariria.nokey.command

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The BLE range-calibration read (command 00 32) that the smart proximity lock's calibration page sends:
 * the request frame and the rules by which the box's reply is taken or refused.
 */
@RunWith(RobolectricTestRunner::class)
class RangeCalibrationCommandTest {

    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    @Test
    fun requestAndAcceptedReply() {
        val command = BleCommand0032("NKP2024000001")
        val request = command.buildRequest()
        assertEquals("NKP2024000001", request.sn)
        assertArrayEquals(bytes(0x00, 0x32), request.uri)
        assertArrayEquals(bytes(0x02), request.data)
        assertEquals(10_000L, request.timeoutMillisecond)

        // status 00, one byte, length 00 02, then the data; bytes past the length are ignored
        val range = command.checkResult(bytes(0x00, 0x05, 0x00, 0x02, 0x0A, 0x0B, 0xFF)).getOrThrow()
        assertEquals(0, range.code)
        assertEquals("0A0B", range.data)
        assertArrayEquals(bytes(0x00, 0x0A, 0x0B), range.getFullData())
    }

    @Test
    fun refusedReplies() {
        val command = BleCommand0032("NKP2024000001")
        for (reply in listOf(ByteArray(0), bytes(0x01, 0x00, 0x00, 0x00), bytes(0x00, 0x00, 0x00), bytes(0x00, 0x00, 0x00, 0x05, 0x0A))) {
            val range = command.checkResult(reply).getOrThrow()
            assertEquals(-1, range.code)
            assertEquals("", range.data)
        }
    }

    @Test
    fun refusedOneByteReply() {
        // a refusal that carries only its status byte
        val range = BleCommand0032("NKP2024000001").checkResult(bytes(0x01)).getOrThrow()
        assertEquals(-1, range.code)
    }
}
