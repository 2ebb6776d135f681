/*
 * Turns millisecond timestamps and second counts into display strings and day-based checks. Date
 * text comes from TimeUtils.millis2String, using pattern strings read from app resources through
 * id2String. getFriendlyTimeSpanByNow2 picks one of two such patterns by comparing the time with
 * local midnight from getWeeOfToday. Day differences divide millisecond gaps by 86,400,000, and
 * isThisYear compares calendar years in the default time zone.
 */
package com.quariria.nokey.architecture.utils

import com.blankj.utilcode.util.TimeUtils
import com.quariria.android.utils.id2String
import com.quariria.nokey.R

import java.util.Calendar
import java.util.Date

/**
 * Formats a second count as minutes and seconds. Above 3600 only the remainder after whole hours
 * is shown, so 3725 gives "02:05". Otherwise minutes are not capped, so 75 gives "01:15" and 3600
 * gives "60:00".
 */
fun countDown(countDown: Int): String {
    var minute: Int
    var second: Int
    var minuteStr: String
    var secondStr: String
    if (countDown > 60 * 60) {
        second = countDown % 3600
        if (second != 0) {
            if (second >= 60) {
                minute = second / 60
                second %= 60
                if (second == 0) second = 0
            } else {
                second = second
                minute = 0
            }
        } else {
            second = 0
            minute = 0
        }
    } else {
        second = countDown % 60
        minute = countDown / 60
        if (second == 0) second = 0
    }
    // A single-digit second gets a leading zero here, and so does a single-digit minute.
    minuteStr = if (second < 10) (if (minute < 10) "0" else "") + minute + ":0"
    else
        (if (minute < 10) "0" else "") + minute + ":"
    secondStr = second.toString()
    return minuteStr + secondStr
}

fun daysBetween2(date1: Long, date2: Long): Boolean {
    // Calendar是一个抽象类
    // 因此并不能直接通过new运算符来实例化它
    var calendar: Calendar = Calendar.getInstance()
    calendar.time = Date(date1)
    val date1Millis: Long = calendar.timeInMillis
    calendar.time = Date(date2)
    val date2Millis: Long = calendar.timeInMillis
    // Integer division drops partial days, so a gap of 47 hours gives 1 and returns false, while
    // 48 hours gives 2 and returns true. A negative gap always returns false.
    val betweenDays = (date2Millis - date1Millis) / (24 * 60 * 60 * 1000)
    return (betweenDays).toString().toInt() > 1
}

//获得 离现在有多少天
fun getDateDiffer(date: Long): String {
    // Rounds the time left up to whole days, so 1.2 days ahead gives 2. Past dates give zero or
    // less, which max clamps to "0".
    val lastData = Math.ceil(((date - System.currentTimeMillis()) / (1000 * 3600 * 24).toDouble()))
        .toInt()
    return Math.max(lastData, 0).toString()
}

/**
 * Same rounding without the clamp, so a date 1.5 days in the past gives -1.
 */
fun getDateDifferCount(date: Long): Int {
    return Math.ceil(((date - System.currentTimeMillis()) / (1000 * 3600 * 24).toDouble()))
        .toInt()
}


/** 今天的时间只显示时分秒，否则显示月日时分 */
fun getFriendlyTimeSpanByNow2(millis: Long): String {
    val todayFirst = getWeeOfToday()
    // The window runs from local midnight to exactly 24 hours later, with both ends included.
    return if (millis in todayFirst..todayFirst + 24 * 60 * 60 * 1000) {
        getTimeString(millis, id2String(R.string.app_common_time_hh_mm_ss))
    } else {
        getTimeString(millis, id2String(R.string.app_common_time_mm_dd_hh_mm))
    }
}

fun Long.getOtaTimeMillisString(
    formatDefault: String = id2String(R.string.app_common_time_yyyy_mm_dd_hh_mm)
): String {
    return TimeUtils.millis2String(this, formatDefault)
}

/**
 * 获取带年份的时间字符串
 */
fun Long.getTimeAndYearString(
    formatDefault: String = id2String(R.string.app_common_time_yyyy_mm_dd_hh_mm)
): String {
    return TimeUtils.millis2String(this, formatDefault)
}

/**
 * 获取时间
 */
fun getTimeString(
    millis: Long,
    formatDefault: String = id2String(R.string.app_common_time_mm_dd_hh_mm)
): String {
    return TimeUtils.millis2String(millis, formatDefault)
}

/**
 * Zeroes every field below the day on the current time, giving the start of today in the default
 * time zone.
 */
private fun getWeeOfToday(): Long {
    val cal = Calendar.getInstance()
    cal[Calendar.HOUR_OF_DAY] = 0
    cal[Calendar.SECOND] = 0
    cal[Calendar.MINUTE] = 0
    cal[Calendar.MILLISECOND] = 0
    return cal.timeInMillis
}

/**
 * 是否为今年
 */
fun isThisYear(date: Long): Boolean {
    val sysDate: Calendar = Calendar.getInstance()
    val sysYear: Int = sysDate.get(Calendar.YEAR)
    val cal: Calendar = Calendar.getInstance()
    cal.time = Date(date)
    val targetYear = cal.get(Calendar.YEAR)
    return sysYear == targetYear
}
