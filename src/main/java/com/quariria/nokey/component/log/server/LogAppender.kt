package com.quariria.nokey.component.log.server

import android.util.Log
import appender.BaseAppender
import com.quariria.nokey.app.App
import interceptor.LogInterceptor

class LogAppender(builder: Builder): BaseAppender() {

    init {
        setLevel(builder.level)
        this.addInterceptor(builder.interceptors)
    }

    override fun doAppend(priority: Int, tag: String, msg: String) {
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
        LogUploadScheduler.saveAppLog(appLog)
    }

    // Class Builder -------------------------------------------------------------------------------

    class Builder {
        var level: Int = Log.VERBOSE
            private set
        internal val interceptors = ArrayList<LogInterceptor>()

        fun setLevel(level: Int): Builder {
            this.level = level
            return this
        }

        fun addInterceptor(interceptor: LogInterceptor): Builder {
            interceptors.add(interceptor)
            return this
        }

        fun build(): LogAppender {
            return LogAppender(this)
        }
    }

}
