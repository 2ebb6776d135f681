/*
 * Installs a process-wide uncaught-exception handler when the provider is created. Crashes from
 * MQTT code no longer end the process, while other exceptions still go to the handler that was
 * installed before. The provider serves no data.
 */
package com.quariria.android.mqtt.ipc

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.util.Log

class MqttSafeProvider : ContentProvider() {

    override fun onCreate(): Boolean {

        //补救主动忽略IoT发生的异常
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // An exception goes to the previous handler only when one exists and no frame in its cause
        // chain is MQTT code. With no previous handler, every exception is logged and swallowed.
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            if (previous != null && !isFromMqtt(e)) {
                previous.uncaughtException(t, e)
                return@setDefaultUncaughtExceptionHandler
            }
            Log.w("mqtt", "MqttSafeProvider UncaughtExceptionHandler ${e.message} thread:$t")
            // On the main thread, this re-enters Looper.loop forever, printing whatever escapes,
            // so messages keep being processed; any other thread simply ends after the log.
            if (t == Looper.getMainLooper().thread) {
                while (true) {
                    try {
                        Looper.loop()
                    } catch (ex: Throwable) {
                        ex.printStackTrace()
                    }
                }
            }
        }

        return true
    }

    private fun isFromMqtt(e: Throwable): Boolean {
        var c: Throwable? = e
        while (c != null) {
            // For example, a wrapper exception whose cause was thrown inside com.hivemq classes
            // matches on the second pass.
            if (c.stackTrace.any { it.className.startsWith("com.quariria.android.mqtt") || it.className.startsWith("com.hivemq") }) return true
            c = c.cause
        }
        return false
    }

    /**
     * Every data operation is a stub that returns null or 0.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }
}
