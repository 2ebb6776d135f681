/*
 * Returns the text of a newly created StringBuilder that nothing is appended to.
 */
package com.quariria.nokey.utils

object StringBuilderUtil {
    fun buildString(): String {
        val sb: StringBuilder = StringBuilder()
        return sb.toString()
    }
}
