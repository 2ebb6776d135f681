package com.quariria.nokey.widget.refresh.smart.refresh.layout.util

import android.content.res.Resources

/**
 * Size helpers of the refresh layout.
 */
object SmartUtil {

    /** dp to px, rounded to the nearest pixel. */
    @JvmStatic
    fun dp2px(dpValue: Float): Int =
        (0.5f + dpValue * Resources.getSystem().displayMetrics.density).toInt()
}
