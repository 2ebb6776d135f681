package com.quariria.nokeeu.key.tools;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class BitTools {

    /**
     * @param s Bit
     * @return 前8位转换成的一个byte
     */
    public static byte bitStringToByte(@NonNull String s) {
        byte ret = 0;
        for (int i = 0; i < 8; i++) {
            // Character i sets bit i, so the first character is the least significant bit. "1"
            // gives 0x01 and "00000001" gives (byte) 0x80. Characters past eight are ignored, and
            // any character other than '1' counts as 0.
            if (i < s.length() && s.charAt(i) == '1') {
                ret = (byte) (ret | (int) Math.pow(2, i));
            }
        }
        return ret;
    }

    /**
     * @param s Bit字符串
     * @return byte数组
     */
    public static byte[] bitStringToBytes(String s) {
        byte[] ret = {};
        if (s == null || s.length() == 0) return ret;
        int bitLen = s.length() / 8;
        // Rounds up to whole bytes. Ten characters give two bytes, and the second byte is built
        // from characters 8 and 9 only.
        if (s.length() % 8 != 0) {
            bitLen += 1;
        }
        ret = new byte[bitLen];
        for (int i = 0; i < bitLen; i++) {
            int start = i << 3;
            int end = (i + 1) << 3;
            if (end >= s.length()) {
                end = s.length();
            }
            String temp = s.substring(start, end);
            ret[i] = bitStringToByte(temp);
        }
        return ret;
    }

    /**
     * @param s Bit
     * @return map集合Key从0开始
     */
    public static Map<Integer, Boolean> bitStringToMap(String s) {
        Map<Integer, Boolean> map = new HashMap<>();
        if (s == null || s.length() == 0) return map;
        for (int i = 0; i < s.length(); i++) {
            // Keys are character positions. Any character other than '1' maps to false.
            map.put(i, (s.charAt(i) == '1'));
        }
        return map;
    }

    /**
     * @param s     Bit字符串
     * @param index 下标
     * @return 位置上是否是1
     */
    public static boolean isTrue(@NonNull String s, int index) {
        // An out-of-range index reads as false instead of throwing.
        return index >= 0 && index < s.length() && s.charAt(index) == '1';
    }

    /**
     * @param bits    需要替换的字符串
     * @param index 替换的位置
     * @param replacement    替换的值
     * @return 替换完成的Bit字符串
     */
    public static String replaceAt(@NonNull String bits, int index, @NonNull String replacement) {
        if (index < 0 || index >= bits.length()) {
            return bits;
        }
        // replacement is spliced in whole, so a value longer than one character makes the string
        // longer.
        return bits.substring(0, index) + replacement + bits.substring(index + 1);
    }

    /**
     * @param bits       需要替换的字符串
     * @param index    替换的位置
     * @param replacement       替换的值
     * @return 替换完成的Bit字符串
     */
    public static String replaceAtAndFill(@NonNull String bits, int index, @NonNull String replacement) {
        if (index < 0) {
            return bits;
        }
        // Pads with '0' until index is the last position. Example: "10" with index 4 and "1" gives
        // "10001".
        if (index >= bits.length()) {
            StringBuilder stringBuilder = new StringBuilder(bits);
            for (int i = 0; i < index - bits.length() + 1; i++) {
                stringBuilder.append("0");
            }
            bits = stringBuilder.toString();
        }
        return bits.substring(0, index) + replacement + bits.substring(index + 1);
    }
}
