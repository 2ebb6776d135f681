/*
 * Splits a byte array into records. In each record, the first byte counts the bytes that follow
 * it; the next byte is stored as len and the remaining bytes as value.
 */
package com.quariria.android.utils

object ByteLTVTools {

    fun split(source: ByteArray): List<LTVItem> {
        val dataList = ArrayList<LTVItem>()
        var i = 0
        while (i < source.size) {
            val tag = source.getOrNull(i)
            val len = source.getOrNull(i + 1)
            // A zero count, or a record that would run past the end, is skipped one byte at a
            // time. Because of toSafeInt, bytes of 0x80 and above read as large positive counts.
            if (tag == null || tag.toSafeInt() <= 0 || tag.toSafeInt() + i >= source.size || len == null) {
                i += 1
                continue
            }
            // For 03 01 AA BB: tag 3, len 01, and the value is copied from index 2 up to 4, giving
            // AA BB. The next record starts at index 4.
            val value = source.copyOfRange(i + 2, i + 1 + tag.toSafeInt())
            dataList.add(LTVItem(tag, len, value))
            i += 1 + tag.toSafeInt()
        }
        return dataList
    }
}
