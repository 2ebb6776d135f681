/*
 * Byte-level helpers convert between byte arrays and int, short, long, hex and text values, and
 * compute a digest. The multi-byte number conversions here are big-endian, with the first byte
 * most significant. getSHA256 does not hold its algorithm name as a literal; it gets the name at
 * runtime from decodeToString. decodeToString splits ints into chars, passes them through
 * CharCipher.transform keyed by a copy of decodeKey, and cuts the result to a given length.
 */
package com.quariria.key.tools;

import android.annotation.SuppressLint;

import com.support.crypto.CharCipher;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

/**
 * 字节序列相关工具类
 */
public class ByteTools {

    public static final String DEF_CHARSET = "utf-8";

    /**
     * Shared key for decodeToString. Each call passes CharCipher.transform a fresh clone, so
     * nothing transform does to its key argument reaches this array.
     */
    public static int[] decodeKey = {641594098, -497027695, 1721787567, 1389825814, -1990664036, 495533328, -16131390, 2001524024, 1090193378, -1038994913, -256066435, 911111981, -574350558, 1940540694, -1252866, -106135399, -1737050392, 545791527};

    /**
     * 解码出字节序列的字符串
     *
     * @param encoded 编码后的数据
     * @param len     字符串长度
     * @return 解码后的字符串
     */
    public static String decodeToString(final int encoded[], int len) {
        // Each int supplies two chars, its high 16 bits then its low 16 bits. Ints are consumed in
        // pairs, so encoded.length must be even or encoded[i + 1] goes out of bounds.
        final int k[] = decodeKey.clone();
        char m[] = new char[4];
        char status[] = new char[encoded.length * 2];

        for (int i = 0; i < encoded.length; i = i + 2) {
            m[0] = (char) (encoded[i] >> 16);
            m[1] = (char) (encoded[i]);
            m[2] = (char) (encoded[i + 1] >> 16);
            m[3] = (char) (encoded[i + 1]);
            CharCipher.transform(m, k, false);
            // Index (i + 1) * 2 equals i * 2 + 2, so the four chars from each pair of ints land
            // next to each other in status.
            status[i * 2] = m[0];
            status[i * 2 + 1] = m[1];
            status[(i + 1) * 2] = m[2];
            status[(i + 1) * 2 + 1] = m[3];
        }

        // len must not exceed twice encoded.length. For example, four ints yield eight chars, and
        // len 7 keeps the first seven.
        return new String(status, 0, len);
    }

    /**
     * byte 转化为二进制字符串
     */
    public static String byte2Bits(byte b) {
        // Setting bit 8 ensures the binary string has at least nine digits, so leading zeros
        // survive. A negative byte sign-extends to 32 ones-led digits instead. Taking the last
        // eight handles both cases: 5 gives "00000101" and -1 gives "11111111".
        int z = b | 256;
        String str = Integer.toBinaryString(z);
        int len = str.length();
        return str.substring(len - 8, len);
    }

    /**
     * 将byte数组转换成int值
     */
    public static int byteArrayToInt(byte[] b) {
        // Needs at least four bytes; b[0] is the most significant. Masking with 0xFF stops sign
        // extension, so {0, 0, 1, 2} gives 258.
        return b[3] & 0xFF |
                (b[2] & 0xFF) << 8 |
                (b[1] & 0xFF) << 16 |
                (b[0] & 0xFF) << 24;
    }

    /**
     * 将 ASCII 码字符串转换成字符串
     */
    public static String byteToASCIIString(byte[] data) {
        String mTopic = "";
        try {
            // Decodes as UTF-8, not strictly ASCII. If the charset is unavailable, the result
            // stays "".
            mTopic = new String(data, DEF_CHARSET);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return mTopic;
    }

    /**
     * 将byte转换成value
     */
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    /**
     * 将byte 数组转换成int
     */
    public static int bytesToInt(byte[] bb) {
        // ByteBuffer defaults to big-endian and reads the first four bytes. A shorter array throws
        // BufferUnderflowException.
        return ByteBuffer.wrap(bb).getInt();
    }

    /**
     * 将byte 数组转换成long
     */
    public static long bytesToLong(byte[] bb) {
        // Reads the first eight bytes big-endian; a shorter array throws BufferUnderflowException.
        return ByteBuffer.wrap(bb).getLong();
    }

    /**
     * 将byte的数组转化成short
     */
    public static short bytesToShort(byte[] buf) {
        // Returns 0 for null or for fewer than two bytes. buf[0] is not masked, so its sign
        // carries into the result: {0xFF, 0x01} gives -255.
        if ((buf != null) && (buf.length >= 2))
            return (short) (buf[0] << 8 | buf[1] & 0xFF);
        return 0;
    }

    /**
     * 将byte的数组转化成string
     */
    public static String bytesToString(byte[] bytes) {
        String topic = "";
        if (null == bytes)
            return topic;
        try {
            // Uses the platform default charset rather than DEF_CHARSET.
            topic = new String(bytes);
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        }
        return topic;
    }

    /**
     * 获取byte 数组的拷贝
     */
    public static byte[] cloneBytes(byte[] src) {
        byte[] tmpValue = null;
        if (null != src) {
            int len = src.length;
            tmpValue = new byte[len];
            System.arraycopy(src, 0, tmpValue, 0, len);
        }
        return tmpValue;
    }

    /**
     * 获取byte数组中的指定位置的int
     */
    public static int getInt(byte[] array, int offset) {
        // Returns 0 when fewer than four bytes remain from offset. Otherwise it copies those four
        // bytes and reads them big-endian.
        if ((array == null) || (array.length < offset + 4))
            return 0;
        byte[] tmpBytes = new byte[4];
        System.arraycopy(array, offset, tmpBytes, 0, 4);
        return bytesToInt(tmpBytes);
    }

    /**
     * 获取字节数组的Sha256字节值
     */
    public static byte[] getSHA256(byte[] message) {
        // Stays empty if the algorithm cannot be found, so getSHA256String then returns "".
        byte[] compareRes = new byte[0];
        try {
            // The algorithm name is decoded from four ints, keeping seven characters.
            MessageDigest sha256 = MessageDigest.getInstance(decodeToString(new int[]{-707496857, -1234339936,
                    -345415316, 1413590051}, 7).intern());
            sha256.update(message);
            compareRes = sha256.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return compareRes;
    }

    /**
     * 获取SHA256的字符串
     */
    public static String getSHA256String(byte[] message) {
        return hexBytes2String(getSHA256(message));
    }

    /**
     * 获取Short的字节值
     */
    public static short getShort(byte[] paramArray, int paramStart) {
        // Does no bounds checking; the sign of the high byte carries into the result, as in
        // bytesToShort.
        return (short) (paramArray[(paramStart + 0)] << 8 | paramArray[(paramStart + 1)] & 0xFF);
    }

    /**
     * 获取字节数组的头部字节
     */
    public static byte[] getStartBytes(byte[] bytes, int len) {
        // Null or empty input gives an empty array. Otherwise len is clamped into 0..bytes.length,
        // so asking for 10 from a 4-byte array copies 4.
        if (bytes == null || bytes.length == 0)
            return new byte[0];
        byte[] dest;
        if (len > bytes.length) {
            len = bytes.length;
        }
        if (len < 0) {
            len = 0;
        }
        dest = new byte[len];
        System.arraycopy(bytes, 0, dest, 0, len);
        return dest;
    }

    /**
     * 获取16进制的格式
     */
    public static String hexByte2String(byte value) {
        String str = new Formatter().format("%02X", value).toString();
        return str;
    }

    /**
     * 将字节数组转16进制
     */
    public static String hexBytes2String(byte[] buf) {
        if (buf == null) return "";

        String str = "";
        // Each format call appends to the same Formatter, so the last toString holds every byte;
        // an empty array gives "".
        Formatter formatter = new Formatter();
        int len = buf.length;
        // Formatter 会累积输出，最终得到完整的16进制字符串
        for (int i = 0; i < len; ++i)
            str = formatter.format("%02X", buf[i]).toString();

        return str;
    }

    /**
     * 16进制开始转化为byte
     */
    @SuppressLint("DefaultLocale")
    public static byte[] hexStringToBytes(String str) {
        if (str == null || str.length() == 0)
            return new byte[0];
        String hexString = "0123456789ABCDEF";
        str = str.toUpperCase(); // 大写处理
        // An odd-length string loses its last character, since only str.length() / 2 bytes are
        // filled.
        byte[] bytes = new byte[str.length() / 2];
        char[] chars = str.toCharArray(); // 存储要转换的hex chars 数组
        for (int i = 0; i < bytes.length; i++) {
            int p = 2 * i; // 要转换的hex对应的chars数组中偏移值
            // Each byte takes the position of its first char in hexString as the high nibble and
            // the second as the low nibble: "1a" becomes "1A", giving 1 << 4 | 10 = 0x1A.
            bytes[i] = (byte) (hexString.indexOf(chars[p]) << 4 | hexString.indexOf(chars[p + 1]));
        }
        return bytes;
    }

    /**
     * 将int值转化为Byte数组
     */
    public static byte[] intToBytes(int value) {
        // Writes big-endian, so 1 becomes {0, 0, 0, 1}.
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    /**
     * 将long 值转换为数组
     */
    public static byte[] longToBytes(long value) {
        return ByteBuffer.allocate(8).putLong(value).array();
    }

    /**
     * 将short 存入数组中
     */
    public static void putShort(byte[] buf, short shortValue, int last) {
        // Writes the high byte at index last and the low byte at last + 1, so the caller must
        // leave room for both.
        buf[last] = (byte) (shortValue >> 8 & 0xFF);
        buf[(last + 1)] = (byte) (shortValue & 0xFF);
    }
}
