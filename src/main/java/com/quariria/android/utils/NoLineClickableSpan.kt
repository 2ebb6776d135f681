/*
 * A clickable text span that passes clicks to a lambda and draws the text without the default
 * underline.
 */
package com.quariria.android.utils

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class NoLineClickableSpan(private val click: (View) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        click(widget)
        if (widget is TextView) {
            // Set after the callback runs, a transparent highlight color hides the tap highlight
            // on the TextView.
            widget.highlightColor = Color.TRANSPARENT
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false // 去掉默认的下划线
    }
}
