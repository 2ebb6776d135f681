/*
 * Small string helpers: an emptiness check, random hex identifiers taken from a UUID, and parsing
 * of a colon-separated date-time into epoch milliseconds, with 0 standing for empty or unparseable
 * input.
 */
package com.quariria.nokeeu.key.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 字符串工具类
 */
public class StringUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * 32位随机UUID（不含'-'）
     */
    public static String randomUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 16位随机UUID
     */
    public static String randomUUID16() {
        return randomUUID().substring(0, 16);
    }

    /**
     * 将"yyyy:MM:dd HH:mm:ss"格式的时间转换为毫秒时间戳，无法解析时返回0
     */
    public static long dateToStamp(String time) {
        if (isEmpty(time)) {
            return 0L;
        }
        try {
            // A new formatter per call keeps the non-thread-safe SimpleDateFormat from being
            // shared; the pattern separates date parts with colons, so a dash-separated date fails
            // and yields 0.
            Date date = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.getDefault()).parse(time);
            return date == null ? 0L : date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }
}
