/*
 * Converts between byte arrays and digit strings packed two digits per byte.
 */
package com.quariria.nokeeu.key.tools;

import java.util.Arrays;

public class BcdTools {

    /**
     * @param bcd byte数组
     * @return 16进制字符串
     */
    public static String bcd2String(byte[] bcd) {
        String s = "";
        for (int i = 0; i < bcd.length; i++) {
            // Each byte becomes two uppercase hex digits, for example {0x12, 0x30} gives "1230";
            // an empty array gives "".
            s += String.format("%02X", bcd[i]);
        }
        return s;
    }

    /**
     * @param s   数字字符串，非数字字符会被忽略
     * @param len 需要转成len长度的byte数组
     * @return 转换完成的byte数组
     */
    public static byte[] str2Bcd(String s, int len) {
        byte[] ret = new byte[len];
        byte[] tmp = new byte[len << 1];
        // Pre-filling with '0' pads short input on the right, and the loop bound drops digits
        // beyond 2*len; for example s="12a3", len=3 gives tmp "123000" and bytes 0x12, 0x30, 0x00.
        Arrays.fill(tmp, (byte) 0x30);
        int idx = 0;
        for (int i = 0, n = s.length(); i < n && idx < tmp.length; i++) {
            char c = s.charAt(i);
            if (c < 0x30 || c > 0x39) {
                continue;
            }
            tmp[idx++] = (byte) c;
        }
        for (int i = 0, m = 0; i < ret.length; i++, m += 2) {
            // The even position gives the high nibble and the next position the low nibble.
            ret[i] = (byte) ((tmp[m] - 0x30) << 4 | (tmp[m + 1] - 0x30));
        }
        return ret;
    }
}
