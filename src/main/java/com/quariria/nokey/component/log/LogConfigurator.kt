package com.quariria.nokey.component.log

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isLogConsoleEnable
import com.quariria.environment.isVwSdk
import com.quariria.nokey.architecture.utils.getSize
import com.quariria.nokey.architecture.utils.notExist
import com.quariria.nokey.component.log.server.LogAppender
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

object LogConfigurator {
    private val sequenceCounter = AtomicInteger(0)

    /**
     * Produces "<seq> <tag> <message>". If that fails, the message is left unchanged and the event
     * still passes.
     */
    private fun formatMessage(event: rb.c_2): Boolean {
        try {
            event.c =
                    nextSequence().toString().plus(" ").plus(event.b).plus(" ").plus(event.c)
        } catch (throwable: Exception) {
            throwable.printStackTrace()
        }
        return true
    }

    private fun prefixTag(event: rb.c_2): Boolean {
        event.b = "QUARIRIA_".plus(event.b)
        return true
    }

    /**
     * Numbers run from 1 to 999999, then restart at 1.
     */
    private fun nextSequence(): Int {
        val next = sequenceCounter.addAndGet(1)
        if (next < 1000000) {
            return next
        }
        sequenceCounter.set(0)
        return sequenceCounter.addAndGet(1)
    }

    private fun prepareLogFile(): String {
        val path = resolveLogPath("nokey_app")
        if (File(path).notExist()) {
            return createLogFile(path)
        }
        // Above 20 MiB (20971520 bytes), the file is renamed to a timestamped backup and a fresh
        // one is created at the same path.
        if (File(path).getSize() > 20971520) {
            val backup = resolveLogPath(createBackupName())
            File(path).renameTo(File(backup))
        }
        return createLogFile(path)
    }

    fun init(context: Context, debug: Boolean) {
        val interceptor = ub.a_2 { event -> ensureDefaultTag(event) }

        val interceptor1 = ub.a_2 { event -> formatMessage(event) }

        // The default-tag interceptor always runs; the "QUARIRIA_" prefix is added only when
        // isVwSdk() is true.
        val logConfiguration = sb.b.a_2().e(2).c(interceptor)
        if (EnvironmentService.isVwSdk()) {
            logConfiguration.c(ub.a_2 { event -> prefixTag(event) })
        }
        val flattenPrinter = sb.d_2.a_2(context)
                .p(prepareLogFile())
                .k(getCachePath(context))
                .o(3)
                .h(interceptor)
                .n(tb.a_2("yyyy:MM:dd HH:mm:ss.SSS"))
                .m(false)
                .l(409600)
                .i()
        val formatBuilder = vb.b.a_2().a(flattenPrinter)
        if (EnvironmentService.isLogConsoleEnable()) {
            formatBuilder.a(logConfiguration.d())
        }
        // Only this appender gets the numbering interceptor, so only its output carries sequence
        // numbers.
        val server = LogAppender.Builder()
                .setLevel2(3)
                .addInterceptor2(interceptor)
                .addInterceptor2(interceptor1)
                .build()
        formatBuilder.a(server)
        rb.b.g(formatBuilder.b())
    }

    fun flush() {
        rb.b.c()
    }

    private fun getCachePath(context: Context): String {
        val dir = getLogDir(context).absolutePath
        return "$dir${File.separator}.logCache"
    }

    private fun getLogDir(context: Context): File {
        // Falls back to internal storage when external storage is unavailable.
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
        val base = getLogDir(Utils.getApp()).absolutePath
        return "$base${File.separator}$fileName.log"
    }

    fun getLogPath(): String = resolveLogPath("nokey_app")

    private fun createBackupName(): String {
        val format = SimpleDateFormat("yyyy_MM_dd_HH:mm:ss", Locale.getDefault())
        return "nokey_app_bak" + format.format(Date())
    }

    /**
     * An empty tag becomes "Nokkee", and every tag, default or not, gets a trailing space.
     */
    private fun ensureDefaultTag(event: rb.c_2): Boolean {
        if (event.b.isEmpty()) {
            event.b = "Nokkee"
        }
        event.b += " "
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
