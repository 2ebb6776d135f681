/*
 * Configures Log4a with a buffered file appender, an optional console appender and a LogAppender,
 * and exposes the main log file path and a flush. init rotates the log file once it exceeds 20 MiB
 * by renaming it to a timestamped backup. Every appender gets the default-tag interceptor; only
 * the console one can get the QUARIRIA_ prefix, and only the LogAppender gets the sequence-number
 * prefix.
 */
package com.quariria.nokey.component.log

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isLogConsoleEnable
import com.quariria.environment.isVwSdk
import com.quariria.nokey.architecture.utils.FileExtendKt
import com.quariria.nokey.component.log.server.LogAppender
import me.pqpo.librarylog4a.Log4a
import me.pqpo.librarylog4a.LogData
import me.pqpo.librarylog4a.appender.AndroidAppender
import me.pqpo.librarylog4a.appender.FileAppender
import me.pqpo.librarylog4a.formatter.DateFileFormatter
import me.pqpo.librarylog4a.interceptor.Interceptor
import me.pqpo.librarylog4a.logger.AppenderLogger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

object LogConfigurator {
    /**
     * Shared counter for sequence prefixes, kept in 1 to 999999 by nextSequence.
     */
    private val sequenceCounter = AtomicInteger(0)

    /**
     * Rewrites the message as "sequence tag message"; a failure is printed and the event still
     * passes because true is returned.
     */
    private fun formatMessage(event: LogData): Boolean {
        try {
            event.msg =
                    nextSequence().toString().plus(" ").plus(event.tag).plus(" ").plus(event.msg)
        } catch (throwable: Exception) {
            throwable.printStackTrace()
        }
        return true
    }

    private fun prefixTag(event: LogData): Boolean {
        event.tag = "QUARIRIA_".plus(event.tag)
        return true
    }

    /**
     * Synchronized so the wrap-around reset and the following increment happen together; 999999 is
     * followed by 1.
     */
    @Synchronized
    private fun nextSequence(): Int {
        val next = sequenceCounter.addAndGet(1)
        if (next < 1000000) {
            return next
        }
        sequenceCounter.set(0)
        return sequenceCounter.addAndGet(1)
    }

    /**
     * A file of 20971520 bytes or less is reused; a larger one is renamed to a backup name and a
     * fresh empty file is created at the same path.
     */
    private fun prepareLogFile(): String {
        val path = resolveLogPath("nokey_app")
        if (FileExtendKt.notExist(File(path))) {
            return createLogFile(path)
        }
        if (FileExtendKt.getSize(File(path)) > 20971520) {
            val backup = resolveLogPath(createBackupName())
            File(path).renameTo(File(backup))
        }
        return createLogFile(path)
    }

    fun init(context: Context, debug: Boolean) {
        val defaultTagInterceptor = Interceptor { event -> ensureDefaultTag(event) }

        val sequenceInterceptor = Interceptor { event -> formatMessage(event) }

        // The default-tag interceptor always runs; the "QUARIRIA_" prefix is added only when
        // isVwSdk() is true.
        val logConfiguration = AndroidAppender.Builder().setLevel(2).addInterceptor(defaultTagInterceptor)
        if (EnvironmentService.isVwSdk()) {
            logConfiguration.addInterceptor(Interceptor { event -> prefixTag(event) })
        }
        // Records level 3 and above; the buffer file sits in the log directory as .logCache.
        val flattenPrinter = FileAppender.Builder(context)
                .setLogFilePath(prepareLogFile())
                .setBufferFilePath(getCachePath(context))
                .setLevel(3)
                .addInterceptor(defaultTagInterceptor)
                .setFormatter(DateFileFormatter("yyyy:MM:dd HH:mm:ss.SSS"))
                .setCompress(false)
                .setBufferSize(409600)
                .create()
        val formatBuilder = AppenderLogger.Builder().addAppender(flattenPrinter)
        // Console output is added only when enabled, so the QUARIRIA_ prefix never reaches the
        // file or LogAppender output.
        if (EnvironmentService.isLogConsoleEnable()) {
            formatBuilder.addAppender(logConfiguration.create())
        }
        val server = LogAppender.Builder()
                .setLevel(3)
                .addInterceptor(defaultTagInterceptor)
                .addInterceptor(sequenceInterceptor)
                .build()
        formatBuilder.addAppender(server)
        Log4a.setLogger(formatBuilder.create())
    }

    fun flush() {
        Log4a.flush()
    }

    private fun getCachePath(context: Context): String {
        val dir = getLogDir(context).absolutePath
        return "$dir${File.separator}.logCache"
    }

    private fun getLogDir(context: Context): File {
        // Falls back to internal storage when external storage is unavailable; mkdir creates only
        // the last directory level.
        var dir = context.getExternalFilesDir("logs")
        if (dir == null) {
            dir = File(context.filesDir, "logs")
        }
        if (!dir.exists()) {
            dir.mkdir()
        }
        return dir
    }

    private fun resolveLogPath(fileName: String): String {
        // Uses the application from Utils rather than the context passed to init.
        val base = getLogDir(Utils.getApp()).absolutePath
        return "$base${File.separator}$fileName.log"
    }

    fun getLogPath(): String = resolveLogPath("nokey_app")

    private fun createBackupName(): String {
        val format = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault())
        return "nokey_app_bak" + format.format(Date())
    }

    /**
     * An empty tag becomes "Nokkee", and a space is appended to every tag.
     */
    private fun ensureDefaultTag(event: LogData): Boolean {
        if (event.tag.isEmpty()) {
            event.tag = "Nokkee"
        }
        event.tag += " "
        return true
    }

    private fun createLogFile(path: String): String {
        val file = File(path)
        if (!file.exists()) {
            file.createNewFile()
        }
        return path
    }
}
