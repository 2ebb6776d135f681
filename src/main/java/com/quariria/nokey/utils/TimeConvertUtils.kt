package com.quariria.nokey.utils

/**
 * Turns a time in milliseconds into an Int, as notifications take their id from the time they
 * are shown.
 */
object TimeConvertUtils {

    fun convert(timeMillis: Long): Int = (timeMillis % Int.MAX_VALUE).toInt()
}
