/*
 * Encodes a bitmap as lossless PNG bytes in memory, optionally freeing the bitmap's pixels
 * afterwards.
 */
package com.quariria.nokey.architecture.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * 位图转化成字节数组
 */
fun Bitmap.bmpToByteArray(recycle: Boolean): ByteArray {

    val output = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.PNG, 100, output)
    if (recycle) {
        // This runs only after compressing, and callers passing true must not draw this bitmap
        // again.
        this.recycle()
    }
    val result = output.toByteArray()
    try {
        output.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}
