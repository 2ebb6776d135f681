/*
 * Formats millisecond timestamps with a caller-given SimpleDateFormat pattern in the Chinese
 * locale, and defines second, minute, hour and day as millisecond constants.
 */
package com.quariria.nokeeu.key.tools;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间处理相关的函数
 */
public class DKDate {
    /**
     * 格式，例如 yyyy-MM-dd HH:mm:ss
     */
    public static final String TIME_FORMAT_0 = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_FORMAT_1 = "";
    public static final String TIME_FORMAT_2 = "";

    /**
     * Each unit builds on the one before, so DAY is 86,400,000 ms.
     */
    public static final long SECOND = 1000L;
    public static final long MINUTE = SECOND * 60L;
    public static final long HOUR = MINUTE * 60L ;
    public static final long DAY = HOUR * 24L ;

	/**
	 * 按格式格式化指定时间
	 * @param format 格式
	 * @param time 毫秒时间戳
	 * @return 返回格式化的字符串
	 */
	public static String formatTime(String format, long time){
		// A new formatter on each call, because SimpleDateFormat is not thread-safe; Locale.CHINA
		// sets localized names such as months and weekdays.
		DateFormat formatter = new SimpleDateFormat(format, Locale.CHINA);
		Date curDate = new Date();
		curDate.setTime(time);
		return formatter.format(curDate);
	}
}
