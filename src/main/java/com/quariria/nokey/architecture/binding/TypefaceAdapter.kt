/*
 * Supplies data-binding adapters for textStyle and two margin attributes: the style string picks
 * bold or normal, and each margin is written into the view's existing MarginLayoutParams.
 */
package com.quariria.nokey.architecture.binding

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter

object TypefaceAdapter {
    @BindingAdapter("android:textStyle")
    @JvmStatic
    fun setTypeface(v: TextView, style: String?) {
        // Only the exact string "bold" gives bold text; null, "italic" or any other value resets
        // it to normal.
        if ("bold" == style) {
            v.setTypeface(null, Typeface.BOLD)
        } else {
            v.setTypeface(null, Typeface.NORMAL)
        }
    }

    @BindingAdapter("android:layout_marginEnd")
    @JvmStatic
    fun setLayoutMarginEnd(
        v: TextView,
        margin: Float
    ) {
        val params = v.layoutParams as ViewGroup.MarginLayoutParams
        // toInt truncates toward zero, so a margin of 12.7 sets an end margin of 12.
        params.marginEnd = margin.toInt()
    }

    @BindingAdapter("android:layout_marginTop")
    @JvmStatic
    fun setLayoutMarginTop(
        v: LinearLayout,
        margin: Float
    ) {
        val params = v.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = margin.toInt()
    }
}
