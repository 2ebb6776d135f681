package com.example.kydzremotegenerator.model

import com.example.kydzremotegenerator.callback.BluetoothDataListener
import com.example.kydzremotegenerator.callback.BluetoothPlugin
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The NXP generator's data channel. A frame is a 4-byte head, a 2-byte big-endian length and that many
 * bytes; the BLE link delivers it in pieces of at most 20 bytes, and the channel hands on whole frames only.
 */
class NxpDataExchangeTest {

    /** The BLE side: what the channel writes, and the listener it registers for incoming pieces. */
    private class Link : BluetoothPlugin {
        val sent = mutableListOf<ByteArray>()
        val special = mutableListOf<ByteArray>()
        var listener: BluetoothDataListener? = null
        override fun sendData(data: ByteArray) = sent.add(data)
        override fun sendSpecialData(data: ByteArray) = special.add(data)
        override fun setBluetoothDataListener(listener: BluetoothDataListener) {
            this.listener = listener
        }
    }

    /** A reply as DealSingalData reads it: command at 6, status at 7, the 26-byte signal table from 8. */
    private fun reply(command: Int, fill: Int): ByteArray {
        val body = ByteArray(28) { (fill + it).toByte() }
        body[0] = command.toByte()
        body[1] = 0
        return byteArrayOf(0x4B, 0x59, 0x44, 0x5A, 0, body.size.toByte()) + body
    }

    private fun receive(channel: BluetoothDataListener, frame: ByteArray) {
        frame.toList().chunked(20).forEach { channel.OnBluetoothDataReceived(it.toByteArray(), it.size) }
    }

    @Test
    fun framesInAndOut() {
        val link = Link()
        val channel = NxpDataExchangeImpl.getInstance()
        channel.bindBluetoothPlugin(link)
        assertSame(channel, link.listener)
        val frames = mutableListOf<ByteArray>()
        channel.setBluExchangerListener { frames.add(it) }

        channel.sendData(byteArrayOf(1, 2))
        channel.sendSpecialControlCommand(byteArrayOf(3))
        assertArrayEquals(byteArrayOf(1, 2), link.sent.single())
        assertArrayEquals(byteArrayOf(3), link.special.single())

        // a short frame in one piece, then two 34-byte replies of two pieces each, back to back
        val short = byteArrayOf(0x4B, 0x59, 0x44, 0x5A, 0, 2, 0x02, 0x00)
        val first = reply(0x2A, 0x10)
        val second = reply(0x2B, 0x40)
        receive(link.listener!!, short)
        receive(link.listener!!, first)
        receive(link.listener!!, second)
        assertEquals(3, frames.size)
        assertArrayEquals(short, frames[0])
        assertArrayEquals(first, frames[1])
        assertArrayEquals(second, frames[2])
    }
}
