/*
 * Scans a byte buffer of back-to-back length-type-value items and returns the first whole item of
 * a requested type.
 */
package com.quariria.nokeeu.key.xplan.tool;

/**
 * LTV（Length-Type-Value）数据读取工具.
 * 每一项为: L(1字节, = T与V的长度) + T(1字节) + V(L-1字节).
 */
public class LTVTool {

    /**
     * 查找类型为type的项.
     *
     * @return 整个项（含L、T两个字节），没有找到时返回null
     */
    public static byte[] readValue(byte[] data, byte type) {
        if (data == null) {
            return null;
        }
        int index = 0;
        while (index + 1 < data.length) {
            int length = data[index] & 0xFF;
            if (length == 0) {
                return null;
            }
            // Clamps an item whose declared length runs past the buffer, so a truncated last item
            // comes back short instead of overflowing; e.g. {03,01,AA,BB,02,05,CC} searched for
            // type 05 skips to index 4 and returns {02,05,CC}.
            int itemLength = Math.min(length + 1, data.length - index);
            if (data[index + 1] == type) {
                byte[] item = new byte[itemLength];
                System.arraycopy(data, index, item, 0, itemLength);
                return item;
            }
            index += length + 1;
        }
        return null;
    }
}
