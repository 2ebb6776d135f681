/*
 * Converts between bytes and upper-case hexadecimal text.
 */
@file:JvmName("ByteExtKt")

package com.quariria.android.utils

import java.util.Locale

/**
 * Reads the byte as unsigned, so -1 becomes 255.
 */
fun Byte.toSafeInt(): Int {
    return toInt() and 0xFF
}

fun String.toHexByteArray(): ByteArray {
    if (isEmpty()) {
        return byteArrayOf()
    }
    val src = this.uppercase(Locale.getDefault())
    // Each pair of characters forms one byte. Integer division drops the last character of an
    // odd-length string.
    val byteArray =
        ByteArray(src.length / 2)
    val hex = src.toCharArray()
    val _codes = "0123456789ABCDEF"
    for (i in byteArray.indices) {
        val pos = i * 2
        // High nibble first, so "1F" gives (1 shl 4) or 15 = 31.
        val index = (_codes.indexOf(hex[pos]) shl 4) or _codes.indexOf(hex[pos + 1])
        byteArray[i] = index.toByte()
    }
    return byteArray
}

fun Byte.toHexString(addPrefix: Boolean = true): String {
    // %02X prints a Byte in its unsigned two-digit form, so -1 gives FF.
    val value = String.format("%02X", this)
    if (!addPrefix) {
        return value
    }
    return "0x$value"
}

fun ByteArray.toHexString(): String {
    return this.joinToString(separator = "") {
        String.format("%02X", it)
    }
}
