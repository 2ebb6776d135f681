/*
 * Wraps android.util.Log so that debug, error and info messages are written only when
 * EnvironmentService reports debug.
 */
package com.quariria.jsbridge.utils

import android.util.Log
import com.quariria.environment.EnvironmentService

object JSLog {
    /**
     * Read once when the object is first used, so later changes to the environment are not seen.
     */
    private val isDebug = EnvironmentService.isDebug()

    fun d(tag: String = "JSLog", msg: String = "") {
        if (isDebug) Log.d(tag, msg)
    }

    fun e(tag: String = "JSLog", msg: String = "") {
        if (isDebug) Log.e(tag, msg)
    }

    fun i(tag: String = "JSLog", msg: String = "") {
        if (isDebug) Log.i(tag, msg)
    }
}
