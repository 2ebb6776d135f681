/*
 * Runs LogConfigurator.init only once until reset is called, while the DiTing and LogUtils
 * delegates and the cleanup schedule are set up again on every init call.
 */
package com.quariria.nokey.component.log

import android.content.Context
import com.quariria.android.diting.DiTingUtil
import com.quariria.android.log.LogUtils
import com.quariria.nokey.component.log.server.Log2023Utils

object LogManager {
    private var sInitialized = false

    fun init(context: Context, debug: Boolean) {
        if (!sInitialized) {
            LogConfigurator.init(context, debug)
            sInitialized = true
        }
        DiTingUtil.init(DiTingImpl())
        LogUtils.init(LogDelegate())
        Log2023Utils.scheduleCleanup(10000L)
    }

    fun reset() {
        sInitialized = false
    }
}
