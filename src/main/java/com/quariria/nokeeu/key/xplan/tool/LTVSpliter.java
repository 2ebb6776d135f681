/*
 * Splits a buffer of back-to-back length-prefixed records, where byte 0 gives the count of bytes
 * after it. It cuts off the first record and recurses on the rest, and all pieces go into one
 * instance list, which is returned.
 */
package com.quariria.nokeeu.key.xplan.tool;

import androidx.annotation.NonNull;

import com.quariria.nokeeu.key.tools.ByteTools;

import java.util.ArrayList;

/**
 * 负责切割LTV数据
 *
 */
class LTVSpliter {
    private ArrayList<byte[]> ltvList = new ArrayList<>();

    /**
     * 将LTV串切分为独立LTV
     *
     * @param source 源数据
     * @return LTV列表
     */
    public ArrayList<byte[]> splitLTV(@NonNull byte[] source) {
        if (source.length < 3) {
            return ltvList;
        }

        // 获得L长度
        int lLen = ByteTools.byteToInt(source[0]);
        // For example, {0x02,a,b,0x02,c,d} yields {0x02,a,b} and {0x02,c,d}. A record whose length
        // runs past the end, or a tail of fewer than three bytes, is not added.
        if (source.length < lLen + 1) {
            return ltvList;
        }

        // 一个LTV的整体长度(L占1字节，其后共L字节)
        int lengthLTV = lLen + 1;
        byte[] sourceLTV = new byte[lengthLTV];
        System.arraycopy(source, 0, sourceLTV, 0, lengthLTV);
        ltvList.add(sourceLTV);

        // 如果当前源数据还有数据，递归继续处理
        if (source.length - lengthLTV > 0) {
            byte[] other = new byte[source.length - lengthLTV];
            System.arraycopy(source, lengthLTV, other, 0, other.length);
            splitLTV(other);
        }

        return ltvList;
    }

    public LTVSpliter() {
        super();
    }
}
