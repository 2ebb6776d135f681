/*
 * String and Throwable helpers: a letter-or-digit check, lenient parsers that print the stack
 * trace and return false or zero on bad input, and log formatting for exceptions.
 */
package com.quariria.android.utils

import android.os.DeadObjectException
import android.util.Log
import kotlinx.coroutines.TimeoutCancellationException
import java.net.SocketException
import javax.net.ssl.SSLException

fun isLetterOrDigit(str: String?): Boolean {
    // Null or empty input is false; otherwise every character must be a Unicode letter or digit.
    if (str.isNullOrEmpty()) return false
    for (i in str.indices) {
        if (!Character.isLetterOrDigit(str[i])) {
            return false
        }
    }
    return true
}

fun toSimpleLog(e: Throwable?): String {
    if (e == null) return ""
    return if (e.cause == null) {
        e.toString()
    } else "$e Caused by: ${e.cause}"
}

fun toLog(e: Throwable?): String {
    if (e == null) return ""
    return when (e) {
        is DeadObjectException, is TimeoutCancellationException, is SocketException, is SSLException -> toSimpleLog(e)
        else -> Log.getStackTraceString(e)
    }
}

fun String.toSafeBool(): Boolean = try {
    this.toBoolean()
} catch (e: Exception) {
    e.printStackTrace()
    false
}

fun String.toSafeInt() : Int = try {
    // Input such as "12a" or an out-of-range number throws and yields 0.
    this.toInt()
} catch (e: Exception) {
    e.printStackTrace()
    0
}

fun String.toSafeFloat() : Float = try {
    this.toFloat()
} catch (e: Exception) {
    e.printStackTrace()
    0F
}

fun String.toSafeDouble() : Double = try {
    this.toDouble()
} catch (e: Exception) {
    e.printStackTrace()
    0.0
}

fun String.toSafeLong() : Long = try {
    this.toLong()
} catch (e: Exception) {
    e.printStackTrace()
    0
}

/**
 * Receiver forms of toSimpleLog and toLog (`e.toSimpleLog()`).
 */
@JvmName("toSimpleLogOf")
fun Throwable?.toSimpleLog(): String = toSimpleLog(e = this)

@JvmName("toLogOf")
fun Throwable?.toLog(): String = toLog(e = this)
