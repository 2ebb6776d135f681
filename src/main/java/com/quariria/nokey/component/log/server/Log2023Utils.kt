/*
 * Stores app and event logs as JSON rows in a local database, then uploads them in batches on a
 * dedicated handler thread. Saves run on a single executor. When the app is in the foreground,
 * each save also bumps a per-type counter, which can post a delayed upload message for that type.
 * Every handler message first purges rows older than seven days, then uploads. Successful batches
 * are deleted and reset their counter. ACTION_BATCH_UPLOAD drains both types and re-posts itself
 * four minutes later, so the periodic cycle runs once scheduleCleanup has been called.
 */
package com.quariria.nokey.component.log.server


import com.blankj.utilcode.util.AppUtils
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import androidx.annotation.WorkerThread
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.AppExecutors
import com.quariria.android.utils.runBlockingLimitTime
import com.quariria.nokey.app.App
import com.quariria.nokey.component.log.db.BaseLog2023
import com.quariria.nokey.component.log.db.BaseLog2023Request
import com.quariria.nokey.component.log.db.LogDatabase
import com.quariria.nokey.data.http.LogHttpClient
import com.quariria.nokey.ui.develop.DevelopSettingsFragment
import com.quariria.nokey.utils.AppLifecycleManager
import java.util.regex.Pattern

object Log2023Utils {

    /**
     * Unsent-row counts keyed by TYPE_APP or TYPE_EVENT. The executor writes them and the handler
     * thread resets them, so every access locks the map.
     */
    private val counts = mutableMapOf<Int, Int>()

    private val handlerThread = HandlerThread("log2023")

    init {
        // Started when the object initialises, so the looper exists before getHandler builds a
        // Handler on it.
        handlerThread.start()
    }

    private var handler: Handler? = null

    /**
     * Created lazily and bound to the log2023 looper, so every message runs handleMessage on that
     * one thread, one at a time.
     */
    private fun getHandler(): Handler? {
        if (handler == null) {
            handler = Handler(handlerThread.looper, messageCallback)
        }
        return handler
    }

    /**
     * A failed purge is only logged, so the upload below still runs. Returning true marks the
     * message as handled.
     */
    private fun handleMessage(msg: Message): Boolean {
        runCatching {
            removeTooOldLogs()
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }
        val now = System.currentTimeMillis()
        when (msg.what) {
            // Here msg.what is a log type, so exactly one batch of at most 50 rows is sent for it.
            TYPE_EVENT, TYPE_APP -> {
                uploadBatch(msg.what, now)
            }
            ACTION_BATCH_UPLOAD -> {
                uploadAllBatches(now)
                scheduleCleanup(times = 1000L * 60 * 4)
            }
            ACTION_UPLOAD_NOW -> {
                uploadAllBatches(now)
            }
        }
        return true
    }

    /**
     * Each CR or LF character is replaced separately, so "a\r\nb" becomes "a--b". If the regex
     * throws, the raw text is kept.
     */
    private fun sanitizeMessage(rawValue: String): String {
        return runCatching {
            val sChar = Pattern.compile("\\r|\\n")
            val matcher = sChar.matcher(rawValue)
            matcher.replaceAll("-")
        }.getOrNull() ?: rawValue
    }

    /**
     * Returns at once. The insert runs on the single executor, bounded to 1000 ms.
     */
    fun saveAppLog(log: AppLog2023) {
        AppExecutors.singleExecutor().execute {
            runBlockingLimitTime(timeMillis = 1000) {
                log.msg = sanitizeMessage(log.msg)
                if (log.sn.isNullOrEmpty()) { // 日志未带 SN 时，从外部补上。
                    log.sn = App.getDefaultVehicleSn()
                }
                val content = GsonUtils.toJson(log)
                val log2023 = BaseLog2023(0, content, TYPE_APP, System.currentTimeMillis())
                LogDatabase.instance.appLogDao.insert(log2023)
                recordAndSchedule(TYPE_APP)
            }
        }
    }

    @WorkerThread
    private fun removeTooOldLogs() {
        runBlockingLimitTime(timeMillis = 6000) {
            val now = System.currentTimeMillis()
            // Seven days is 604,800,000 ms before now.
            val expired = now - 1000L * 60 * 60 * 24 * 7
            LogDatabase.instance.appLogDao.deleteTooOld(TYPE_APP, expired)
            LogDatabase.instance.appLogDao.deleteTooOld(TYPE_EVENT, expired)
        }
    }

    @WorkerThread
    private fun uploadBatch(type: Int, now: Long): Boolean {
        val tab = queryNeedUpload(type, time = now)
        // An empty query short-circuits to false, which is what ends the drain loops in
        // uploadAllBatches.
        var success = tab.isNotEmpty() && uploadLogBatch(type, tab)
        if (success) {
            deleteUploadedLogs(tab)
            resetCount(type)
        }
        return success
    }

    @WorkerThread
    private fun uploadLogBatch(type: Int, tab: List<BaseLog2023>): Boolean {
        return when (type) {
            TYPE_APP -> {
                // Each row is parsed back into the class it was serialised from in its save
                // method.
                val list = tab.map { log ->
                    GsonUtils.fromJson(log.content, AppLog2023::class.java)
                }
                uploadAppLogs(list)
            }
            TYPE_EVENT -> {
                val list = tab.map { log ->
                    GsonUtils.fromJson(log.content, EventLog2023::class.java)
                }
                uploadEventLogs(list)
            }
            else -> true
        }
    }

    private fun resetCount(type: Int) {
        synchronized(counts) { counts[type] = 0 }
    }

    private fun recordAndSchedule(type: Int) {
        // When AppUtils.isAppForeground() is false, nothing is counted or scheduled.
        if (!AppUtils.isAppForeground()) {
            return
        }
        // Yields the count before the increment. Starting from 0 after a reset, count first
        // exceeds 190 on the 192nd foreground save.
        val count = synchronized(counts) {
            val current = counts[type] ?: 0
            counts[type] = current + 1
            current
        }
        // 积累过多，或开发设置要求事件日志及时上传时，稍后上传该类日志
        if (count > 190 || DevelopSettingsFragment.isEventUploadNow() && type == TYPE_EVENT) {
            // Removing the pending message first debounces bursts, so at most one delayed upload
            // per type is queued, firing 1 s after the latest trigger.
            getHandler()?.run {
                removeMessages(type)
                sendEmptyMessageDelayed(type, 1000)
            }
        }
    }

    fun saveEventLog(log: EventLog2023) {
        AppExecutors.singleExecutor().execute {
            runBlockingLimitTime(timeMillis = 1000) {
                val content = GsonUtils.toJson(log)
                val log2023 = BaseLog2023(0, content, TYPE_EVENT, System.currentTimeMillis())
                LogDatabase.instance.appLogDao.insert(log2023)
                recordAndSchedule(TYPE_EVENT)
            }
        }
    }

    @WorkerThread
    fun queryNeedUpload(type: Int, limit: Int = 50, time: Long): List<BaseLog2023> {
        return runBlockingLimitTime(timeMillis = 2000) {
            LogDatabase.instance.appLogDao.query(type, limit, time)
        } ?: emptyList()
    }

    fun scheduleUpload() {
        getHandler()?.run {
            // Clears every pending message, the periodic ACTION_BATCH_UPLOAD included. The cycle
            // resumes only through another scheduleCleanup call.
            removeCallbacksAndMessages(null)
            sendEmptyMessageDelayed(ACTION_UPLOAD_NOW, 1000)
        }
    }

    private fun deleteUploadedLogs(list: List<BaseLog2023>) {
        runBlockingLimitTime(timeMillis = 3000) {
            LogDatabase.instance.appLogDao.delete(list.toTypedArray())
        }
    }

    @WorkerThread
    private fun uploadAppLogs(list: List<AppLog2023>): Boolean {
        val manufacturer = DeviceUtils.getManufacturer()
        val model = DeviceUtils.getModel()
        val timeStamp = System.currentTimeMillis()
        val localLog2023Request =
            BaseLog2023Request(manufacturer, model, requestTime = timeStamp, items = list)
        // A timeout yields null and so false. The rows stay in the database and are retried by a
        // later message.
        return runBlockingLimitTime(timeMillis = 4000) {
            LogHttpClient.getInstance().sendAppLog(localLog2023Request).isSuccess()
        } ?: false
    }

    @WorkerThread
    private fun uploadEventLogs(list: List<EventLog2023>): Boolean {
        val manufacturer = DeviceUtils.getManufacturer()
        val model = DeviceUtils.getModel()
        val timeStamp = System.currentTimeMillis()
        val localLog2023Request =
            BaseLog2023Request(manufacturer, model, requestTime = timeStamp, items = list)
        return runBlockingLimitTime(timeMillis = 4000) {
            LogHttpClient.getInstance().sendEventLog(localLog2023Request).isSuccess()
        } ?: false
    }

    /**
     * The type values double as msg.what codes, so they must stay distinct from the two action
     * codes below.
     */
    private const val TYPE_APP = 2
    private const val TYPE_EVENT = 1
    private const val ACTION_BATCH_UPLOAD = 0
    private const val ACTION_UPLOAD_NOW = 3

    /**
     * Uploaded rows are deleted, so each query returns the next batch. Events drain before app
     * logs, and each loop stops on an empty or failed batch.
     */
    @WorkerThread
    private fun uploadAllBatches(now: Long) {
        while (uploadBatch(TYPE_EVENT, now));
        while (uploadBatch(TYPE_APP, now));
    }

    /**
     * times is the delay in milliseconds. Any earlier pending batch-upload message is replaced.
     */
    fun scheduleCleanup(times: Long) {
        getHandler()?.run {
            removeMessages(ACTION_BATCH_UPLOAD)
            sendEmptyMessageDelayed(ACTION_BATCH_UPLOAD, times)
        }
    }

    fun registerListener() {
        AppLifecycleManager.addListener(LogUploadTimerCallback())
    }

    private val messageCallback = Handler.Callback { handleMessage(it) }
}
