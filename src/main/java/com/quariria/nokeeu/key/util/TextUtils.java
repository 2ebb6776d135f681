/*
 * Null-safe emptiness tests for any CharSequence, where null and zero length both count as empty.
 */
package com.quariria.nokeeu.key.util;

/**
 * 字符串判空工具
 */
public class TextUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }
}
