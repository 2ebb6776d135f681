/*
 * Formats floats as text with a period as the decimal separator, whatever the device locale.
 */
package com.quariria.nokey.architecture.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 保留两位小数
 */
fun Float.keepTwoDec(): String {
    return DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(this)
}

/**
 * 去掉小数部分
 */
fun Float.withoutDot(): String {
    // Rounds half to even, so 2.5f gives "2".
    return DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(this)
}
