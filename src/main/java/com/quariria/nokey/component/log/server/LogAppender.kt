/*
 * Forwards log4a records into the app's own log store: doAppend turns each Android priority into a
 * numeric type, adds the current time and the selected vehicle's sn, and passes an AppLog2023 to
 * Log2023Utils.saveAppLog. The nested Builder collects a minimum level and interceptors, and the
 * constructor copies both into the AbsAppender base before any record is appended.
 */
package com.quariria.nokey.component.log.server

import android.util.Log
import me.pqpo.librarylog4a.appender.AbsAppender
import com.quariria.nokey.app.App
import me.pqpo.librarylog4a.interceptor.Interceptor

class LogAppender(builder: Builder): AbsAppender() {

    init {
        setLevel(builder.level)
        this.addInterceptor(builder.interceptors)
    }

    override fun doAppend(priority: Int, tag: String, msg: String) {
        // Types run 0 VERBOSE, 1 DEBUG, 2 INFO, 3 WARN, 4 ERROR; any other priority, such as
        // Log.ASSERT, is stored as 2.
        val LogType: Int = when (priority) {
            android.util.Log.VERBOSE -> 0
            android.util.Log.DEBUG -> 1
            android.util.Log.ERROR -> 4
            android.util.Log.INFO -> 2
            android.util.Log.WARN -> 3
            else -> 2
        }
        val vehicleSn = App.instance().currentVehicle.getValue()?.sn
        val appLog = AppLog2023(msg,LogType,System.currentTimeMillis(),vehicleSn)
        Log2023Utils.saveAppLog(appLog)
    }

    // Class Builder -------------------------------------------------------------------------------

    class Builder {
        var level: Int = Log.VERBOSE
            private set
        internal val interceptors = ArrayList<Interceptor>()

        fun setLevel(level: Int): Builder {
            this.level = level
            return this
        }

        fun addInterceptor(interceptor: Interceptor): Builder {
            interceptors.add(interceptor)
            return this
        }

        fun build(): LogAppender {
            return LogAppender(this)
        }
    }

}
