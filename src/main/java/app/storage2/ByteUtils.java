/*
 * Byte helpers for joining arrays and for converting between an int and four bytes, reading
 * little-endian but writing big-endian.
 */
package app.storage2;

public class ByteUtils {
    public static byte[] concat(byte[]... arrays) {
        int totalLength = 0;
        for (byte[] array : arrays) {
            totalLength += array.length;
        }

        byte[] result = new byte[totalLength];
        int offset = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }

        return result;
    }

    /**
     * Lowest byte first: {0x01, 0, 0, 0} gives 1. Any length other than four gives -1, the same
     * value that {FF, FF, FF, FF} decodes to.
     */
    public static int bytesToIntLittle(byte[] src) {
        int value;
        if (src.length != 4) {
            value = -1;
        } else {
            value = (src[0] & 0xFF) |
                    ((src[1] & 0xFF) << 8) |
                    ((src[2] & 0xFF) << 16) |
                    ((src[3] & 0xFF) << 24);
        }
        return value;
    }

    /**
     * Highest byte first, so 1 gives {0, 0, 0, 1}; bytesToIntLittle reads that array as 0x01000000
     * unless it is reversed first.
     */
    public static byte[] intToBytes(int value) {
        byte[] targets = new byte[4];
        targets[3] = (byte) (value & 0xff);  // 最低位
        targets[2] = (byte) (value >> 8 & 0xff);
        targets[1] = (byte) (value >> 16 & 0xff);
        targets[0] = (byte) (value >> 24 & 0xff); // 最高位
        return targets;
    }
}
