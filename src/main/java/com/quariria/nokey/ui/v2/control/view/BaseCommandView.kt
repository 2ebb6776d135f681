/*
 * Abstract LinearLayout base for command views that calls each subclass's release hook when the
 * view leaves its window, before the framework's own detach handling.
 */
package com.quariria.nokey.ui.v2.control.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

@SuppressLint("ViewConstructor")
abstract class BaseCommandView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    companion object {}

    abstract fun release()

    override fun onDetachedFromWindow() {
        release()
        super.onDetachedFromWindow()
    }

}
