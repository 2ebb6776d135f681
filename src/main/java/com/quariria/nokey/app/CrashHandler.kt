package com.quariria.nokey.app

import com.quariria.android.diting.DiTingUtil
import com.quariria.android.log.LogUtils
import com.quariria.nokey.component.log.DiTingEventLogger

object CrashHandler : Thread.UncaughtExceptionHandler {
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * 设为默认异常处理器，并保存原有的处理器。
     */
    fun install() {
        // The previous handler is kept so crashes still reach it after this one logs them. A
        // second install keeps the first saved handler instead of saving itself.
        val current = Thread.getDefaultUncaughtExceptionHandler()
        if (current === this) return
        defaultHandler = current
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {

        LogUtils.loge("CrashHandler2", "handleException", ex)
        DiTingEventLogger.reportAppEvent(DiTingUtil)


        // Passing the crash on keeps the previous handler's behaviour. With none saved, this only
        // logs and reports.
        defaultHandler?.uncaughtException(thread, ex)
    }


}
