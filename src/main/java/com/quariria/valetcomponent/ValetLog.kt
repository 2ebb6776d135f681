package com.quariria.valetcomponent

import android.util.Log

/**
 * Log output of the valet component, under the tag "Valet".
 */
object ValetLog {
    private const val TAG = "Valet"

    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
