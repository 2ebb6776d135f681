/*
 * Sets view visibility and wraps click listeners with a debounce check.
 */
package com.quariria.android.utils

import android.view.View
import com.blankj.utilcode.util.DebouncingUtils

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.visible(visible: Boolean) {
    // False hides with GONE, so the view gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Replaces any click listener set earlier on this view.
 */
fun View.setOnDoubleCheckClick(listener: View.OnClickListener) {
    setOnClickListener {
        // The listener runs only when DebouncingUtils.isValid(this) returns true.
        if (DebouncingUtils.isValid(this)) {
            listener.onClick(this)
        }
    }
}
