/*
 * Converts between byte arrays and decimal digit strings. bcd2String prints each byte as two
 * uppercase hex digits. str2Bcd packs decimal digits two per byte into an array of exactly
 * bcdLength bytes.
 */
package com.quariria.key.tools;

import java.util.Arrays;

/**
 * BCD工具类
 */
public class BcdTools {

    /***
     * BCD转Hex
     * @param bytes
     * @return Hex字符串
     */
    public static String bcd2String(byte[] bytes){
        // The result is built by appending one two-character piece per byte, so an empty array
        // gives "". A negative byte prints as its unsigned value, so -1 becomes "FF".
        String tmpStr = "";
        for(int index = 0; index<bytes.length; index++){
            String pstr = String.format("%02X",bytes[index]);
            tmpStr += pstr;
        }
        return tmpStr;
    }

    /**
     * 从字符串中提取数字转换成BCD(数字后面的全部截取)
     *
     * @param str       数字字符串
     * @param bcdLength BCD长度（BCD长度*2 = 字符串长度）
     * @return 转换的BCD
     */
    public static byte[] str2Bcd(String str, int bcdLength) {
        byte[] bytes = new byte[bcdLength];
        byte[] strBytes = new byte[bcdLength << 1];
        // Pre-filling with '0' pads short input on the right: "12" with bcdLength 2 packs as 0x12,
        // 0x00.
        Arrays.fill(strBytes, (byte) '0');
        int len = str.length();
        // Non-digit characters are skipped. Digits after the first bcdLength*2 are dropped once j
        // reaches the end of the buffer.
        for (int i = 0, j = 0; i < len && (j < strBytes.length); i++) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9') {
                strBytes[j++] = (byte) c;
            }
        }
        for (int k = 0, h = 0; k < bcdLength; k++, h += 2) {
            // The first digit of each pair goes in the high nibble: "1234" becomes 0x12, 0x34.
            bytes[k] = (byte) ((strBytes[h] - '0') << 4 | (strBytes[h + 1] - '0'));
        }

        return bytes;
    }
}
