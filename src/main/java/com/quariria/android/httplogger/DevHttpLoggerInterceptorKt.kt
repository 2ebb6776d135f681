/*
 * Guesses whether a buffer holds readable UTF-8 text by sampling its first 64 bytes without
 * consuming them.
 */
@file:JvmName("DevHttpLoggerInterceptorKt")

package com.quariria.android.httplogger

import java.io.EOFException
import okio.Buffer

fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        val byteCount = size.coerceAtMost(64L)
        copyTo(prefix, 0, byteCount)
        // Checks up to 16 code points, and a control character that is not whitespace means the
        // data is binary.
        repeat(16) {
            if (prefix.exhausted()) {
                return true
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        return false // Truncated UTF-8 sequence.
    }
}
