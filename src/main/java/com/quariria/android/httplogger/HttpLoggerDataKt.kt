/*
 * In-memory HTTP log list, newest first, together with its on/off switch.
 */
@file:JvmName("HttpLoggerDataKt")

package com.quariria.android.httplogger

import android.util.Log
import com.quariria.android.log.LogUtils
import java.util.LinkedList

private var enableHttpLog = false

val httpLoggerEnable
    get() = enableHttpLog

fun changeHttpLogEnable(enable: Boolean) {
    enableHttpLog = enable
    // Turning logging on or off clears all existing entries.
    logDataList.clear()
}

val logDataList = LinkedList<HttpLoggerData>()

fun addNewLogData(data: HttpLoggerData) {
    runCatching {
        // At 101 entries the oldest one is removed before the new one is added, so the list stays
        // at 101.
        if(logDataList.size > 100) {
            logDataList.removeLast()
        }

        logDataList.addFirst(data)
    }.onFailure {
        LogUtils.logw("DevHttpLogger","addNewLogData onFailure ${Log.getStackTraceString(it)}")
    }
}
