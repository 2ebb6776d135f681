/*
 * Runs a task at once when already on the main thread, and otherwise hands it to
 * AppExecutors.mainExecutor().
 */
package com.quariria.android.utils

import android.os.Handler
import android.os.Looper

object MainHandlerUtil : Handler(Looper.getMainLooper()) {

    fun postTask(runnable: Runnable) {
        if (Looper.getMainLooper().isCurrentThread) {
            runnable.run()
        } else {
            AppExecutors.mainExecutor().execute(runnable)
        }
    }
}
