/*
 * Holds one length-tag-value record and renders each part in hex for logging.
 */
package com.quariria.android.utils

class LTVItem(val length: Byte, val tag: Byte, val value: ByteArray) {

    override fun toString(): String {
        return "length:${length.toHexString()}  tag:${tag.toHexString()}  value:${value.toHexString()}  "
    }

}
