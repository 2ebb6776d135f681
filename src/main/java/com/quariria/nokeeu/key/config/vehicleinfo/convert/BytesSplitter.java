/*
 * Static helpers that read unsigned bit fields, bytes and 16- or 32-bit big- or little-endian
 * integers from a byte array addressed by bit position. They return 0 instead of throwing when the
 * array is null, empty or too short. The FromBitIndex variants turn a bit position into a byte
 * index, rounding up when the position is not on a byte boundary.
 */
package com.quariria.nokeeu.key.config.vehicleinfo.convert;

public class BytesSplitter {

    /**
     * Recursive 2^n, used to build a mask of the n low bits: n = 3 gives 8, so the mask is 7.
     */
    private static int power2n(int n) {
        if (n == 0) {
            return 1;
        } else {
            return 2 * power2n(n - 1);
        }
    }

    //target is from low bit to height bit of b
    public static int getBitValueFromBitIndex(byte b, int start, int length) {
        return (b >> start) & (power2n(length) - 1);
    }

    /**
     * Reads only the byte that holds bit start, so the field must not cross a byte boundary. For
     * example, start 10 with length 3 takes byte 1, shifts it right by 2 and masks with 7.
     */
    public static int getBitValueFromBitIndex(byte[] bytes, int start, int length) {
        if (bytes == null || bytes.length == 0) {
            return 0;
        }

        if(((start) / 8) >= bytes.length){
            return 0;
        }

        byte b = bytes[(start) / 8];
        return (b >> (start) % 8) & (power2n(length) - 1);
    }


    public static int getByteInt(byte[] bytes, int index) {
        if (bytes == null || bytes.length == 0) {
            return 0;
        }

        if(index >= bytes.length){
            return 0;
        }

        // Masking with 0xff gives the unsigned value 0..255.
        return (short) (bytes[index] & 0xff);
    }

    public static int getByteIntFromBitIndex(byte[] bytes, int start) {
        // Bit 12 maps to byte 2 (12/8 = 1, plus 1 because 12%8 > 0), and bit 16 also maps to byte
        // 2.
        return getByteInt(bytes, (start) / 8 + ((start) % 8 > 0 ? 1 : 0));
    }

    public static int getShort(byte[] bytes, int index, int littleEndian) {
        if (bytes == null || bytes.length == 0) {
            return 0;
        }
        if (index >= bytes.length) {
            return 0;
        }
        if ((index + 1) >= bytes.length) {
            return 0;
        }
        byte[] dst = new byte[2];
        // Only 1 selects little-endian: with bytes 0x12,0x34 the result is 0x3412, and any other
        // value gives 0x1234.
        if (littleEndian == 1) {
            dst[0] = bytes[index + 1];
            dst[1] = bytes[index];
        } else {
            dst[0] = bytes[index];
            dst[1] = bytes[index + 1];
        }
        return (dst[1] & 0xff) | (dst[0] & 0xff) << 8;
    }

    public static int getShortFromBitIndex(byte[] bytes, int start, int littleEndian) {
        return getShort(bytes, (start) / 8 + ((start) % 8 > 0 ? 1 : 0), littleEndian);
    }

    public static int getInt(byte[] bytes, int index, int littleEndian) {
        if (bytes == null || bytes.length == 0) {
            return 0;
        }
        if (index >= bytes.length) {
            return 0;
        }
        // All four bytes from index to index+3 must exist, otherwise the result is 0.
        if ((index + 3) >= bytes.length) {
            return 0;
        }
        byte[] dst = new byte[4];
        if (littleEndian == 1) {
            dst[0] = bytes[index + 3];
            dst[1] = bytes[index + 2];
            dst[2] = bytes[index + 1];
            dst[3] = bytes[index];
        } else {
            dst[0] = bytes[index];
            dst[1] = bytes[index + 1];
            dst[2] = bytes[index + 2];
            dst[3] = bytes[index + 3];
        }
        // The bytes are assembled as unsigned values, but a top byte of 0x80 or more yields a
        // negative int.
        return (dst[3] & 0xff) | (dst[2] & 0xff) << 8 |
                (dst[1] & 0xff) << 16 | (dst[0] & 0xff) << 24;
    }

    public static int getIntFromBitIndex(byte[] bytes, int start, int littleEndian) {
        return getInt(bytes, (start) / 8 + ((start) % 8 > 0 ? 1 : 0), littleEndian);
    }

}
