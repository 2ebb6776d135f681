package com.quariria.valetcomponent

import android.content.Context

object StatusBarUtil {

    /**
     * The system status bar height in pixels, 0 when the platform does not define it.
     */
    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }
}
