/*
 * Runs a foreground service that scans for the current vehicle's Bluetooth address while the app
 * is in the background, and asks BleReconnectedManager to connect when the vehicle is seen. A
 * main-looper Handler drives a cycle: a scan message starts a filtered scan and queues a stop
 * message one window later, and the stop message ends the scan and queues the next scan. Screen
 * broadcasts and LiveData observers for link state, Bluetooth enablement and the current vehicle
 * all feed scheduleBleScan, which gates every cycle. Each message and each state change rebuilds
 * the ongoing notification.
 */
package com.quariria.nokey.component.keepAlive


import com.blankj.utilcode.util.GsonUtils
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.toJson
import com.quariria.environment.EnvironmentService
import com.quariria.environment.getNotificationIcon
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.component.BleReconnectedManager
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.ui.v2.control.bean.UnityOnLineState
import com.quariria.nokey.ui.v3.FGSConfigSetActivity
import com.quariria.nokey.utils.DateUtil
import java.util.Calendar
import kotlin.math.abs

class KeepAliveService : Service() {
    private val tag = "KeepAliveService"
    private val channelId = "20241223"
    private val notificationId = 20241223
    private val scanMessageWhat = 101
    private val stopScanMessageWhat = 102

    /**
     * Holds a cached copy of the stored configuration. Because configLoadTime starts at 0, the
     * first getConfig call always loads from storage.
     */
    private var config: FGSConfigBean = FGSConfigBean()
    private var configLoadTime = 0L

    /**
     * Counts every startRealScan call, including calls that return early; the value is only
     * logged.
     */
    private var scanCount = 0
    /**
     * Both timestamps start at service creation, so the scan lifecycle runs from creation until
     * the first screen broadcast arrives.
     */
    private var screenOnTime = System.currentTimeMillis()
    private var screenOffTime = System.currentTimeMillis()
    /**
     * Starts empty, so the first vehicle update that carries a MAC address counts as a change. A
     * vehicle without a MAC maps to the same empty string and is ignored.
     */
    private var lastMacAddress = ""

    /**
     * On Android O and later a notification needs an existing channel, so this runs in onCreate,
     * before onStartCommand posts the foreground notification.
     */
    private fun createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = getString(R.string.channel_name_alive)
            val description = getString(R.string.channel_name_alive_desc)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, name, importance)
            channel.description = description
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            val notificationManager = getSystemService(
                NotificationManager::class.java
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * The observers are held as fields so that onDestroy can pass the same instances to
     * removeObserver, because observeForever never detaches them on its own.
     */
    private val bleOnlineObserver = Observer<UnityOnLineState> {
        onBleOnlineChanged(it)
    }

    private val bleEnableObserver = Observer<Boolean?> {
        onBleEnableChanged(it)
    }

    private val vehicleObserver = Observer<VehicleDetailBean?> {
        onVehicleChanged(it)
    }

    override fun onCreate() {
        super.onCreate()
        registerScreenReceiver()
        createNotificationChannel2()
        App.instance().bleOnlineState.observeForever(bleOnlineObserver)
        App.instance().bleEnableState.observeForever(bleEnableObserver)
        App.instance().currentVehicle.observeForever(vehicleObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterScreenReceiver()
        stopBleScan()
        // Drops all pending scan and stop messages so that no handler callback runs after the
        // service is destroyed.
        handler.removeCallbacksAndMessages(null)
        App.instance().bleOnlineState.removeObserver(bleOnlineObserver)
        App.instance().bleEnableState.removeObserver(bleEnableObserver)
        App.instance().currentVehicle.removeObserver(vehicleObserver)
        kotlin.runCatching {
            stopForeground(STOP_FOREGROUND_REMOVE)
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.logi(tag, "onStartCommand action:${intent?.action}")
        // Every start command enters the foreground, because start() uses startForegroundService
        // on Android O and later, which requires the service to do so promptly. On Q and later the
        // connected-device type is passed as well.
        kotlin.runCatching {
            val notification = buildNotification()
            val fgsType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
            } else {
                0
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(notificationId, notification, fgsType)
            } else {
                startForeground(notificationId, notification)
            }
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }
        // Only the start action schedules scanning. Any other intent goes to stopScanService,
        // including the null intent that START_STICKY delivers when it restarts the service after
        // the process is killed.
        if (intent?.action == KeepAliveController.action_scan_start) {
            scheduleBleScan(true)
        } else {
            stopScanService()
        }

        return START_STICKY
    }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            LogUtils.logi(tag, "onScanResult callbackType:$callbackType result:${result?.scanRecord?.deviceName}")
            if (result == null) {
                return
            }
            // Weaker results are ignored and the scan keeps running. For example, with minRssi at
            // -80, a result at -75 connects, while one at -90 does nothing.
            if (result.rssi >= getMinRssi2()) {
                // stopBleScan also removes the queued stop message, so after a connect attempt no
                // next scan is queued. Scanning resumes only when another trigger calls
                // scheduleBleScan.
                stopBleScan()
                tryConnect(result)
            }
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            super.onBatchScanResults(results)
            LogUtils.logi(tag, "onBatchScanResults results.size:${results?.size} result.first:${results?.firstOrNull()?.toJson()}")
            // Batched results skip the RSSI check, and the first entry alone triggers a stop and a
            // connect.
            val result = results?.firstOrNull() ?: return
            stopBleScan()
            tryConnect(result)
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            LogUtils.logi(tag, "onScanFailed errorCode:$errorCode")
            stopBleScan()
        }
    }

    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Any running scan is stopped first so that startScan is not issued twice with the
                // same callback. The stop message is then queued one window later.
                scanMessageWhat -> {
                    stopBleScan()
                    startRealScan()
                    scheduleStopScan()
                }
                // Closing a window queues the next scan one window later. With a 10-minute window
                // the service therefore alternates ten minutes of scanning with ten minutes idle.
                stopScanMessageWhat -> {
                    stopBleScan()
                    scheduleBleScan(false)
                }
            }
            // The notification is refreshed after every message so its text shows scanning while a
            // stop message is queued and shows the new state once the window closes.
            promoteToForeground()
        }
    }

    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            LogUtils.logi(tag, "screenBroadcastReceiver onReceive ${intent?.action}")
            val action = intent?.action ?: return
            when (action) {
                Intent.ACTION_SCREEN_ON -> screenOnTime = System.currentTimeMillis()
                Intent.ACTION_SCREEN_OFF -> screenOffTime = System.currentTimeMillis()
            }
            // Every screen change records its time and then requests a non-immediate scan, which
            // rechecks the lifecycle against the new timestamp.
            scheduleBleScan(false)
        }
    }

    private fun getSelectedStrategy2(): KeepAliveStrategy {
        return getConfig().getSelectedStrategy()
    }

    private fun getMinRssi2(): Int {
        return getConfig().minRssi
    }

    private fun getWorkHighRange2(): ArrayList<DateTimePoint> {
        return getConfig().workHighRange
    }

    private fun getNoWorkHighRange2(): ArrayList<DateTimePoint> {
        return getConfig().noWorkHighRange
    }

    private fun getScanLifecycle2(): Long {
        return getConfig().scanLifecycle
    }

    private fun getScanWindowTimeout2(): Long {
        // The Tesla strategy fixes the window at 600,000 ms; every other strategy uses the
        // configured value.
        return if (KeepAliveStrategy.Tesla == getSelectedStrategy2()) {
            10 * 60 * 1000L
        } else {
            getConfig().scanWindowTimeout
        }
    }

    // 服务持续时长
    private fun hasOverScanLifecycle(): Boolean {
        if (KeepAliveStrategy.PeakUsage == getSelectedStrategy2()) {
            // The day's ranges depend on whether today is a weekday. Each range is compared with
            // milliseconds since local midnight, start inclusive and end exclusive.
            val todayHighRange = if (DateUtil.isWeekday()) getWorkHighRange2() else getNoWorkHighRange2()
            val sinceMidnight = getMillisSinceMidnight()
            val hasInPeekUsage = todayHighRange.any {
                sinceMidnight in it.start until it.end
            }
            LogUtils.logi(tag, "hasOverScanLifecycle PeakUsage hasInPeekUsage:$hasInPeekUsage sinceMidnight:$sinceMidnight highRange:${GsonUtils.toJson(todayHighRange)}")
            // 非活跃时间段不扫描
            if (!hasInPeekUsage) {
                return true
            }
        }
        // 从最近一次亮屏或灭屏起，超过扫描生命周期即视为过期
        return (screenOnTime.coerceAtLeast(screenOffTime) + getScanLifecycle2()) < System.currentTimeMillis()
    }

    /**
     * Uses the device's default time zone; at 01:30:00 it returns 5,400,000.
     */
    private fun getMillisSinceMidnight(): Long {
        val currentTime = Calendar.getInstance()
        val startOfDay = currentTime.clone() as Calendar
        // Set the time to 00:00 for the day
        startOfDay.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Calculate the milliseconds since midnight
        return currentTime.timeInMillis - startOfDay.timeInMillis
    }

    private fun getConfig(): FGSConfigBean {
        val now = System.currentTimeMillis()
        // abs makes a clock jump of more than an hour in either direction force a reload, not just
        // forward time.
        if (abs(now - configLoadTime) < 1L * 60 * 60 * 1000) {
            return config
        } else {
            config = FGSConfigSetActivity.loadConfig()
            configLoadTime = System.currentTimeMillis()
            return config
        }
    }

    private fun registerScreenReceiver() {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
        }
        // Screen on and off broadcasts reach only receivers registered at runtime, so this
        // registration is paired with unregisterScreenReceiver in onDestroy.
        registerReceiver(screenReceiver, filter)
    }

    private fun unregisterScreenReceiver() {
        unregisterReceiver(screenReceiver)
    }

    // 扫描窗口超时后停止蓝牙扫描
    private fun scheduleStopScan() {
        LogUtils.logi(tag, "sendStopBleScanMessage ")
        // 再次发送时，要保证之前发送的清理掉
        handler.removeMessages(stopScanMessageWhat)
        handler.sendEmptyMessageDelayed(stopScanMessageWhat, getScanWindowTimeout2())
    }

    private fun scheduleBleScan(immediately: Boolean) {
        kotlin.runCatching {
            // The four checks run in order, and each one cancels any pending scan before
            // returning. A null vehicle passes the last check, because only an explicit false
            // blocks it.
            if (AppUtils.isAppForeground()) {
                LogUtils.logi(tag, "isAppForeground, return")
                handler.removeMessages(scanMessageWhat)
                return
            }
            if (hasOverScanLifecycle()) {
                LogUtils.logi(tag, "hasOverScanLifecycle, return")
                handler.removeMessages(scanMessageWhat)
                return
            }
            if (!BleReconnectedManager.isBleReady()) {
                LogUtils.logi(tag, "hasEnoughEnvironmentForBle == false, return")
                handler.removeMessages(scanMessageWhat)
                return
            }
            if (App.instance().currentVehicle.value?.canUseVehicle() == false) {
                LogUtils.logi(tag, "canUseVehicle == false, return")
                handler.removeMessages(scanMessageWhat)
                return
            }
            when {
                // An immediate request replaces any pending scan with one 100 ms away. A
                // non-immediate request schedules only when nothing is pending, so repeated
                // triggers never push a queued scan further back.
                immediately -> {
                    handler.removeMessages(scanMessageWhat)
                    handler.sendEmptyMessageDelayed(scanMessageWhat, 100)
                }
                !handler.hasMessages(scanMessageWhat) -> {
                    val delayTime = getScanWindowTimeout2()
                    LogUtils.logi(tag, "startBleScan sendEmptyMessageDelayed delayTime:$delayTime")
                    handler.sendEmptyMessageDelayed(scanMessageWhat, delayTime)
                }
            }
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }
    }

    /**
     * Cancels both message types, so no further window opens. The service stops itself only when
     * the foreground-service option is off; otherwise it stays in the foreground, idle.
     */
    private fun stopScanService() {
        stopBleScan()
        handler.removeMessages(scanMessageWhat)
        handler.removeMessages(stopScanMessageWhat)
        if (!FGSConfigSetActivity.isFgsEnabled()) {
            stopSelf()
        }
    }

    private fun startRealScan() {
        scanCount++
        LogUtils.logi(tag, "startRealScan scanCount:$scanCount")
        if (!BleScanHelper.hasBlePermission()) {
            LogUtils.logi(tag, "startScan() hasPermissionForBleScan == false")
            return
        }
        val scanner = BleScanHelper.getLeScanner()
        if (scanner == null) {
            LogUtils.logi(tag, "startScan() bluetoothLeScanner is null")
            return
        }
        kotlin.runCatching {
            val lastMacAddress = App.instance().currentVehicle.value?.macAddress
            LogUtils.logi(tag, "startRealScan macAddress:$lastMacAddress")
            // Without a MAC address no scan starts, but the handler still queues the stop message,
            // so the window passes empty.
            if (lastMacAddress != null) {
                val scanSettings = if (AppUtils.isAppForeground()) {
                    BleScanHelper.getLowLatencySettings()
                } else {
                    BleScanHelper.getScanSettings()
                }
                scanner.startScan(
                    listOf(buildScanFilter(lastMacAddress)),
                    scanSettings,
                    scanCallback
                )
            }
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }
    }

    private fun buildScanFilter(address: String): ScanFilter {
        // 构建按设备地址过滤的扫描过滤器
        return ScanFilter.Builder().setDeviceAddress(address).build()
    }

    private fun stopBleScan() {
        LogUtils.logi(tag, "stopBleScan")
        kotlin.runCatching {
            // 移除停止扫描消息，可能是自动停止后一段时间又手动停止了，要避免定时器触发执行停止扫描的操作
            handler.removeMessages(stopScanMessageWhat)
            val scanner = BleScanHelper.getLeScanner()
            scanner?.stopScan(scanCallback)
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }
    }

    /**
     * Connects using the current vehicle's serial number and MAC, not the scanned device's
     * address; the address filter makes the two match.
     */
    private fun tryConnect(result: ScanResult) {
        LogUtils.logi(tag, "try2Connect ${result.scanRecord?.deviceName} ${result.device.address}")
        val sn = App.instance().currentVehicle.value?.sn
        val macAddress = App.instance().currentVehicle.value?.macAddress
        if (sn != null && macAddress != null) {
            BleReconnectedManager.connectVehicle(sn, macAddress)
        } else {
            LogUtils.logi(tag, "try2Connect sn:$sn macAddress:$macAddress someone is null")
        }
    }

    private fun getCurrentMacAddress(): String {
        return App.instance().currentVehicle.value?.macAddress ?: ""
    }

    private fun onBleOnlineChanged(it: UnityOnLineState) {
        // Only an offline state requests a scan, but every change refreshes the notification text.
        if (it.offline()) {
            scheduleBleScan(false)
        }
        promoteToForeground()
    }

    private fun onBleEnableChanged(it: Boolean?) {
        // A null value is treated like false and stops scanning.
        if (it == true) {
            scheduleBleScan(true)
        } else {
            stopScanService()
        }
    }

    private fun onVehicleChanged(newVehicle: VehicleDetailBean?) {
        // The parameter is unused. Only a change of the current MAC triggers work, so updates that
        // change other vehicle fields are ignored.
        if (lastMacAddress != getCurrentMacAddress()) {
            lastMacAddress = getCurrentMacAddress()
            scheduleBleScan(false)
            promoteToForeground()
        }
    }

    /**
     * Calling startForeground again with the same notification id replaces the notification shown,
     * which is how the state text is updated.
     */
    private fun promoteToForeground() {
        kotlin.runCatching {
            val notification = buildNotification()
            val fgsType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
            } else {
                0
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(notificationId, notification, fgsType)
            } else {
                startForeground(notificationId, notification)
            }
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }
    }

    private fun getNotificationTitle(): String {
        val name = App.instance().currentVehicle.value?.vehicleName.orEmpty()
        // Falls back to the app name when there is no vehicle or its name is empty.
        return name.ifEmpty {
            AppUtils.getAppName()
        }
    }

    private fun buildNotification(): Notification {
        val info = packageManager.getLaunchIntentForPackage(EnvironmentService.applicationId)
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            info, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val bleOnlineState = App.instance().bleOnlineState.value
        // The first matching case wins, in this order: online, connecting, scanning while a stop
        // message is queued, Bluetooth not ready, and otherwise disconnected.
        val bleStateText = when {
            bleOnlineState?.online() == true -> "已连接"
            bleOnlineState?.preparing() == true -> "连接中"
            handler.hasMessages(stopScanMessageWhat) -> "扫描中"
            !BleReconnectedManager.isBleReady() -> "蓝牙权限不足"
            else -> "未连接"
        }
        val builder = NotificationCompat.Builder(this, channelId)
        builder.setSmallIcon(EnvironmentService.getNotificationIcon() ?: R.drawable.ic_nk_notification)
            .setContentTitle(getNotificationTitle())
            .setContentText(bleStateText)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT) //设置该通知优先级
            .setSilent(true)
        return builder.build()
    }

    /**
     * stop() calls stopService directly, so onStartCommand never receives the stop action, and
     * onDestroy performs the cleanup.
     */
    companion object KeepAliveController {
        private const val action_scan_stop = "KeepAliveService.action.scan.stop"
        private const val action_scan_start = "KeepAliveService.action.scan.start"

        fun start() {
            val context = EnvironmentService.appContext
            val startIntent = Intent(context, KeepAliveService::class.java)
            startIntent.action = action_scan_start
            kotlin.runCatching {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(startIntent)
                } else {
                    context.startService(startIntent)
                }
            }.onFailure {
                LogUtils.logw("TAG", "runCatchingAndLog", it)
            }
        }

        fun stop() {
            val context = EnvironmentService.appContext
            val stopIntent = Intent(context, KeepAliveService::class.java)
            stopIntent.action = action_scan_stop
            context.stopService(stopIntent)
        }
    }
}
