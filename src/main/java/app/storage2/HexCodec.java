/*
 * Converts between bytes and hex text in forward or reversed byte order, with or without a space
 * after each pair, and between byte lists and arrays. Output uses the uppercase HEX table through
 * appendHex, and hexToBytes parses either case. doubleToHalf and hexToDouble share a three-byte
 * number format. It holds a 16-bit mantissa, low byte first, whose bit 15 is both the implied
 * leading one and the negative mark, then a signed exponent byte. The value is (0x8000 | mantissa)
 * × 2^(exponent − 16).
 */
package app.storage2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class HexCodec {
    public static final String HEX = "0123456789ABCDEF";

    public static byte[] intToBigEndianBytes(int x) {
        return new byte[]{
                (byte) ((x >> 24) & 0xFF),
                (byte) ((x >> 16) & 0xFF),
                (byte) ((x >> 8) & 0xFF),
                (byte) (x & 0xFF)
        };
    }

    public static byte[] reverseBytes(byte[] source) {
        List<Byte> byteList = new ArrayList<>();
        //  遍历我们拿到的byte 数组
        for (int i = source.length - 1; i >= 0; i--) {
            byteList.add(source[i]);
        }
        int length = byteList.size();

        byte[] newByte = new byte[length];

        // 遍历集合
        for (int i = 0; i <= length - 1; i++) {
            newByte[i] = byteList.get(i);
        }
        return newByte;
    }

    /**
     * Parses, re-renders in reverse and parses again: "0A0B" becomes {0x0A, 0x0B}, then "0B0A",
     * then {0x0B, 0x0A}. The pair-length rules of hexToBytes apply.
     */
    public static byte[] reverseHexToBytes(String hex) {
        String hexString = bytesReversedToHex(hexToBytes(hex));
        char[] chars = hexString.toCharArray();
        byte[] result = new byte[(int) Math.ceil(hex.length() / 2d)];
        int[] tempArr = new int[2];
        for (int i = 0; i < hex.length(); i += 2) {
            for (int j = 0; j < 2; j++) {
                int charValue = chars[i + j];
                if (charValue >= 48 && charValue <= 57) {
                    charValue -= 48;
                    tempArr[j] = charValue;
                } else if (charValue >= 65 && charValue <= 70) {
                    charValue -= 65;
                    tempArr[j] = 10 + charValue;
                } else if (charValue >= 97 && charValue <= 102) {
                    charValue -= 97;
                    tempArr[j] = 10 + charValue;
                }
            }
            tempArr[0] = (tempArr[0] & 0xff) << 4;
            tempArr[1] = (tempArr[1] & 0xff);
            result[i / 2] = (byte) (tempArr[0] | tempArr[1]);
        }
        return result;
    }

    /**
     * Last byte first: {0x12, 0x34} gives "3412", and null gives an empty string.
     */
    public static String bytesReversedToHex(byte[] enc) {
        if (enc == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(enc.length * 2);
        for (int i = 0; i < enc.length; i++) {
            appendHex(sb, enc[enc.length - i - 1]);
        }
        return sb.toString();
    }

    public static String bytesReversedToHexAndSpace(byte[] enc) {
        if (enc == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(enc.length * 2);
        for (int i = 0; i < enc.length; i++) {
            appendHex(sb, enc[enc.length - i - 1]);
        }

        String hexString = sb.toString();
        return spaceHexPairs(hexString);
    }

    public static String bytesToHexAndSpace(byte[] enc) {
        if (enc == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(enc.length * 2);
        for (int i = 0; i < enc.length; i++) {
            appendHex(sb, enc[i]);
        }

        String hexString = sb.toString();
        return spaceHexPairs(hexString);
    }

    public static String bytesToHex(byte[] enc) {
        if (enc == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(enc.length * 2);
        for (int i = 0; i < enc.length; i++) {
            appendHex(sb, enc[i]);
        }

        return sb.toString();
    }

    /**
     * Decodes with the platform default charset; an offset or length outside the array makes
     * arraycopy throw.
     */
    public static String bytesRangeToString(byte[] bytes, int offset, int length) {
        byte[] result = new byte[length];
        System.arraycopy(bytes, offset, result, 0, length);
        return new String(result);
    }

    /**
     * Each character pair becomes one byte, high nibble first. A single character is padded with a
     * space, which matches no digit range, so the low nibble stays 0 and "A" gives 0xA0. Other odd
     * lengths index past the end of the char array and throw ArrayIndexOutOfBoundsException, so
     * callers must pass whole pairs.
     */
    public static byte[] hexToBytes(String hexString) {
        if (hexString.length() == 1) {
            hexString = hexString + " ";
        }
        char[] cs = hexString.toCharArray();
        byte[] b = new byte[(int) Math.ceil(hexString.length() / 2d)];
        int[] tempArr = new int[2];
        for (int i = 0; i < hexString.length(); i += 2) {
            for (int j = 0; j < 2; j++) {
                int charValue = cs[i + j];
                if (charValue >= 48 && charValue <= 57) {
                    charValue -= 48;
                    tempArr[j] = charValue;
                } else if (charValue >= 65 && charValue <= 70) {
                    charValue -= 65;
                    tempArr[j] = 10 + charValue;
                } else if (charValue >= 97 && charValue <= 102) {
                    charValue -= 97;
                    tempArr[j] = 10 + charValue;
                }
            }
            tempArr[0] = (tempArr[0] & 0xff) << 4;
            tempArr[1] = (tempArr[1] & 0xff);
            b[i / 2] = (byte) (tempArr[0] | tempArr[1]);
        }
        return b;
    }

    /**
     * First byte most significant: {0x01, 0x02} gives 258, and an empty array gives 0. Java masks
     * int shift distances to five bits, so beyond four bytes the shifts wrap and earlier bytes are
     * ORed over later ones.
     */
    public static int bytesToIntBig(byte[] src) {
        int value = 0;
        int len = src.length;
        for (int i = 0; i < len; i++) {
            value |= (src[len - 1 - i] & 0xFF) << (8 * i);
        }
        return value;
    }

    /**
     * Adds a space after each full pair, the last one included, and leaves a final odd character
     * bare: "ABCD" gives "AB CD " and "ABCDE" gives "AB CD E".
     */
    public static String spaceHexPairs(String hexString) {
        int length = hexString.length();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < length; i += 2) {
            if (i == length - 1) {
                String substring = hexString.substring(i, i + 1);
                stringBuilder.append(substring);
                continue;
            }
            String substring = hexString.substring(i, i + 2);
            stringBuilder.append(substring).append(" ");
        }
        return stringBuilder.toString();
    }

    /**
     * Masking after the shift drops the sign bits of a negative byte, so (byte) 0xF0 gives "F0".
     */
    public static void appendHex(StringBuffer sb, byte b) {
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

    public static String byteToHex(byte value) {
        StringBuffer sb = new StringBuffer(2);
        appendHex(sb, value);
        return sb.toString();
    }

    public static String listToHex(List<Byte> list) {
        byte[] bytes = listToBytes(list);
        String hex = bytesToHex(bytes);
        return spaceHexPairs(hex);
    }

    public static byte[] listToBytes(List<Byte> list) {
        byte[] bytes = new byte[list.size()];
        for (int i = 0; i < list.size(); i++) {
            bytes[i] = list.get(i);
        }
        return bytes;
    }

    public static String listToString(List<Byte> list) {
        byte[] bytes = listToBytes(list);
        return new String(bytes);

    }

    /**
     * The result is lowercase, unlike HEX. Only a two-digit result is returned as it is; anything
     * else gets one leading zero, so "101" gives "05" and "100000000" gives "0100".
     */
    public static String binaryToHexByte(String binary) {
        int decimal = Integer.valueOf(binary, 2);
        String hex = Integer.toHexString(decimal);
        if (hex.length() == 2) {
            return hex;
        }
        return "0" + hex;
    }

    // 十六进制转成 8 位二进制字符串
    public static String hexToBinary(String hex) {
        // Right-aligns the bits in eight places: "5" gives "101", then "00000101". A value above
        // 0xFF has more than eight bits, gives a negative index and throws.
        String binary = Integer.toBinaryString(Integer.valueOf(hex, 16));
        char[] bits = {'0', '0', '0', '0', '0', '0', '0', '0'};
        for (int i = 0; i < binary.length(); i++) {
            bits[8 - binary.length() + i] = binary.charAt(i);
        }
        return new String(bits);
    }

    // 前 4 个字符为小端尾数，其余为指数，与 doubleToHalf 对应
    public static double hexToDouble(String hex) {
        // Example "002002": the first four characters are bytes 00 20, read in reverse as 0x2000,
        // and the exponent byte is 2. Then (0x8000 | 0x2000) × 2^(2 − 16) = 40960 / 16384 = 2.5.
        // An exponent of −128 with a zero mantissa is how doubleToHalf writes zero.
        String mantHex = bytesReversedToHex(hexToBytes(hex.substring(0, 4)));
        String expHex = hex.substring(4);
        int mant = Integer.parseInt(mantHex, 16);
        byte exp = hexToBytes(expHex)[0];
        double val;
        if (mant == 0 && exp == -128) {
            val = 0.0;
        } else {
            int fullMant = 0x8000 | mant;
            val = fullMant * Math.pow(2.0, exp - 16);
            // Bit 15 of the stored mantissa is the sign; fullMant already holds it as the leading
            // one.
            if ((mant & ~0x7fff) > 0) {
                val = -val;
            }
        }
        return val;
    }

    public static List<Byte> addAllBytes(List<Byte> list, byte[] b) {
        for (byte value : b) {
            list.add(value);
        }
        return list;
    }

    public static byte[] doubleToHalf(double val) {
        byte[] half = new byte[3];
        int sign_nu = 0;
        if (val < 0) {
            val = -val;
            sign_nu = 1;
        }
        int up_e = 16;
        int bit_flag = 0x8000;
        int sign = (int) Math.floor(val);
        double sigy = val - sign;
        // Shifts the integer part left until its top bit reaches bit 15, counting the exponent
        // down from 16. For 2.5 the integer 2 shifts 14 times, leaving exponent 2. A zero integer
        // part never reaches bit 15 and leaves the exponent at 0.
        while (up_e >= 1) {
            if ((sign & bit_flag) > 0) break;
            sign <<= 1;
            up_e--;
        }
        int mant = 0, exp = 0;
        if (up_e != 0) {
            // The fraction is scaled to the same bit position and added: round(0.5 / 2^(2 − 16)) =
            // 8192, so the mantissa becomes 0x8000 + 8192 = 0xA000.
            double d_mant = sign + Math.round(sigy / Math.pow(2, up_e - 16));
            mant = (int) d_mant;
            exp = up_e;
        } else if (sigy > 0) {
            // With no integer part, this tries exponents upward from −15 and keeps the first one
            // whose rounded, scaled fraction fits in 16 bits: 0.5 stops at exponent 0 with
            // mantissa 0x8000.
            for (exp = -15; exp <= 0; exp++) {
                mant = (int) Math.round(sigy / StrictMath.pow(2, exp - 16));
                if (mant < 65536) break;
            }
        } else {
            exp = -128;
            mant = 0;
        }

        // 正数时清除最高位
        mant = (sign_nu == 0) ? (mant & 0x7fff) : mant;
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.putShort((short) mant);
        byte[] mantissaBytes = buffer.array();
        // putShort writes the high byte first, so reversing stores the low byte first. For 2.5 the
        // mantissa, cleared to 0x2000, becomes bytes 00 20, followed by exponent 02. A negative
        // value keeps bit 15 as its sign mark.
        System.arraycopy(reverseBytes(mantissaBytes), 0, half, 0, 2);
        half[2] = (byte) exp;
        return half;
    }
}
