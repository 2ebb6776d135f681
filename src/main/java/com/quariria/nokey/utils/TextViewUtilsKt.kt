/*
 * Changes a TextView's own Paint, either to thicken glyphs with a fill-and-stroke outline of the
 * given width or to switch fake bold on or off.
 */
package com.quariria.nokey.utils

import android.graphics.Paint
import android.widget.TextView

fun TextView.setTextStroke(width: Float) {
    val tv = this.paint
    tv?.style = Paint.Style.FILL_AND_STROKE
    tv?.strokeWidth = width
}

fun TextView.setTextBold(bold: Boolean) {
    val tv = this.paint
    tv?.isFakeBoldText = bold
}
