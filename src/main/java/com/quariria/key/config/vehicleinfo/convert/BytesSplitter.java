/*
 * Reads unsigned integer fields out of a byte array by byte index or bit index, and returns 0 for
 * a null or empty array or an out-of-range position. Sub-byte reads take bits inside a single
 * byte. The multi-byte bit-index variants round the bit offset up to the next whole byte. An
 * endian value of 1 reverses the byte order (low byte first); any other value reads high byte
 * first.
 */
package com.quariria.key.config.vehicleinfo.convert;

public class BytesSplitter {

    public static int getBitValueFromBitIndex(byte one, int bitStart, int bitLength) {
        // Example: byte 0xB4, bitStart 2, bitLength 3 gives (0xB4>>2)&7 = 5. The mask keeps only
        // the low bitLength bits, so sign extension of a negative byte does not reach the result
        // while bitStart+bitLength is at most 8.
        return (one >> bitStart) & (power2n(bitLength) - 1);
    }

    public static int getBitValueFromBitIndex(byte[] bytes, int bitStart, int bitLength) {
        if (bytes == null || bytes.length == 0) {
            return 0;
        }
        // The field cannot cross a byte boundary: bitStart 13 reads bits 5 onward of byte 1 only.
        int byteIndex = bitStart / 8;
        if (byteIndex >= bytes.length) {
            return 0;
        }
        int one = bitStart % 8;
        return getBitValueFromBitIndex(bytes[byteIndex], one, bitLength);
    }

    public static int getByteInt(byte[] data, int index) {
        if (data == null || data.length == 0) {
            return 0;
        }
        if (index >= data.length) {
            return 0;
        }
        byte[] bs = new byte[]{data[index]};
        // Masking with 0xff gives 0 to 255 instead of a negative byte value.
        return (bs[0] & 0xff);
    }

    public static int getByteIntFromBitIndex(byte[] data, int bitStart) {
        // Rounds up to a whole byte: bitStart 0 gives byte 0, 8 gives byte 1, and 9 gives byte 2.
        int start = bitStart / 8 + ((bitStart % 8) > 0 ? 1 : 0);
        return getByteInt(data, start);
    }

    public static int getInt(byte[] bytes, int index, int endian) {
        if (bytes == null || bytes.length == 0 || index >= bytes.length) {
            return 0;
        }
        // All four bytes must exist from index; a shorter tail gives 0 rather than a partial
        // value. With {01,02,03,04}, endian 1 gives 0x04030201 and any other value gives
        // 0x01020304, which is negative when the top bit is set.
        if (index + 3 < bytes.length) {
            byte[] buffer = new byte[4];
            if (endian == 1) {
                buffer[0] = bytes[index + 3];
                buffer[1] = bytes[index + 2];
                buffer[2] = bytes[index + 1];
                buffer[3] = bytes[index];
            } else {
                buffer[0] = bytes[index];
                buffer[1] = bytes[index + 1];
                buffer[2] = bytes[index + 2];
                buffer[3] = bytes[index + 3];
            }
            return (buffer[3] & 0xff)
                | ((buffer[2] & 0xff) << 8)
                | ((buffer[1] & 0xff) << 16)
                | ((buffer[0] & 0xff) << 24);
        }
        return 0;
    }

    public static int getIntFromBitIndex(byte[] data, int bitStart, int endian) {
        int start = bitStart / 8 + ((bitStart % 8 > 0) ? 1 : 0);
        return getInt(data, start, endian);
    }

    public static int getShort(byte[] bytes, int index, int endian) {
        if (bytes == null || bytes.length == 0 || index >= bytes.length) {
            return 0;
        }
        if (index + 1 < bytes.length) {
            byte[] buffer = new byte[2];
            if (endian == 1) {
                buffer[0] = bytes[index + 1];
                buffer[1] = bytes[index];
            } else {
                buffer[0] = bytes[index];
                buffer[1] = bytes[index + 1];
            }
            // The result is 0 to 65535; for example {0x12,0x34} with endian 1 gives 0x3412.
            return (buffer[1] & 0xff) | ((buffer[0] & 0xff) << 8);
        }
        return 0;
    }

    public static int getShortFromBitIndex(byte[] data, int bitStart, int endian) {
        int start = bitStart / 8 + ((bitStart % 8) > 0 ? 1 : 0);
        return getShort(data, start, endian);
    }

    /**
     * Recursive 2^n, so power2n(3) = 8 and the mask above becomes 7.
     */
    public static int power2n(int n) {
        if (n == 0) {
            return 1;
        }
        return power2n((n - 1)) * 2;
    }
}
