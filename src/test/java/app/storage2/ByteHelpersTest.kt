package app.storage2

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The byte and crypto helpers, each against answers taken from the algorithm's definition. */
class ByteHelpersTest {

    private fun hex(s: String) = ByteArray(s.length / 2) { s.substring(2 * it, 2 * it + 2).toInt(16).toByte() }

    @Test
    fun knownAnswers() {
        // CRC-16/XMODEM (poly 0x1021, init 0): the catalogue check value, and one byte 01 giving the polynomial itself
        assertEquals(0x31C3, Crc16.crc16("123456789".toByteArray()))
        assertEquals(0x1021, Crc16.crc16(byteArrayOf(1)))

        // AES-128 block, FIPS-197 appendix C.1
        val key = hex("000102030405060708090a0b0c0d0e0f")
        val plain = hex("00112233445566778899aabbccddeeff")
        val cipher = hex("69c4e0d86a7b0430d8cdb78070b4c55a")
        assertArrayEquals(cipher, AesCipher.encryptPadded(plain, key))
        assertArrayEquals(plain, AesCipher.decrypt(cipher, key))

        // hex both ways, byte order, ints
        assertEquals("0A1BFF", HexCodec.bytesToHex(hex("0a1bff")))
        assertArrayEquals(hex("0a1bff"), HexCodec.hexToBytes("0a1BfF"))
        assertEquals("FF1B0A", HexCodec.bytesReversedToHex(hex("0a1bff")))
        assertArrayEquals(hex("ff1b0a"), HexCodec.reverseHexToBytes("0A1BFF"))
        assertEquals(0x0A1BFF, HexCodec.bytesToIntBig(hex("0a1bff")))
        assertArrayEquals(hex("01020304"), ByteUtils.intToBytes(0x01020304))
        assertEquals(0x01020304, ByteUtils.bytesToIntLittle(hex("04030201")))
        assertArrayEquals(hex("0102030405"), ByteUtils.concat(hex("01"), hex("0203"), hex("0405")))
    }

    @Test
    fun signalStrengthNumbers() {
        // the 3-byte number of the generator's signal table (DealSingalData): 16-bit mantissa little-endian with the
        // leading 1 implied and its top bit as sign, then the exponent; value = (0x8000 | m) * 2^(e - 16)
        assertArrayEquals(hex("000001"), HexCodec.doubleToHalf(1.0))
        assertArrayEquals(hex("004002"), HexCodec.doubleToHalf(3.0))
        assertArrayEquals(hex("00C002"), HexCodec.doubleToHalf(-3.0))
        assertArrayEquals(hex("004000"), HexCodec.doubleToHalf(0.75))
        assertArrayEquals(hex("000080"), HexCodec.doubleToHalf(0.0))
        assertEquals(1.0, HexCodec.hexToDouble("000001"), 0.0)
        assertEquals(3.0, HexCodec.hexToDouble("004002"), 0.0)
        assertEquals(-3.0, HexCodec.hexToDouble("00C002"), 0.0)
        assertEquals(0.75, HexCodec.hexToDouble("004000"), 0.0)
        assertEquals(0.0, HexCodec.hexToDouble("000080"), 0.0)
    }

    @Test
    fun aesPaddingAndBadKey() {
        val key = hex("000102030405060708090a0b0c0d0e0f")
        // short data is zero-padded to a whole block
        val padded = AesCipher.decrypt(AesCipher.encryptPadded(hex("0102030405"), key), key)
        assertArrayEquals(hex("0102030405") + ByteArray(11), padded)
        // a key of no AES length gives null, not an exception
        assertNull(AesCipher.encryptPadded(hex("01"), hex("0102")))
        assertNull(AesCipher.decrypt(ByteArray(16), hex("0102")))
    }
}
