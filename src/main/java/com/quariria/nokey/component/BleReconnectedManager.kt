/*
 * Keeps the current vehicle's Bluetooth link up by arranging reconnect attempts on a main-looper
 * handler. Attempts are triggered when Bluetooth turns on, when the app comes to the foreground,
 * or when the online state reports offline. Each attempt passes through a chain of guards before
 * it connects: login, Bluetooth enabled, foreground, not already online, usable vehicle details,
 * permissions and a valid key. After connecting, it schedules a follow-up check 10 s later.
 * observeStates must run on the main thread to wire these triggers. keyIdCache, filled through
 * putKeyId, gives checkKey a fallback key id for each serial number.
 */
package com.quariria.nokey.component



import com.blankj.utilcode.util.AppUtils
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.os.Handler
import android.os.Looper

import androidx.annotation.MainThread

import com.blankj.utilcode.util.Utils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.runBlockingLimitTime
import com.quariria.environment.EnvironmentService
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokeeu.key.business.connect.VehicleConnectManager
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.utils.isBleEnable
import com.quariria.nokey.component.permission.PermissionUtils
import com.quariria.nokey.data.LoginUserStore
import com.quariria.nokey.ui.v2.control.bean.UnityOnLineState
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.XKeyApiExtend

object BleReconnectedManager {
    /**
     * Holds the last key id recorded for each serial number; putKeyId overwrites any earlier entry
     * for the same serial.
     */
    private val keyIdCache = mutableMapOf<String, String>()
    /**
     * Bound to the main looper, so every reconnect attempt posted here runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    @MainThread
    fun observeStates() {
        // Only a true value triggers a reconnect; false and null are ignored, and the 200 ms delay
        // applies.
        App.instance().bleEnableState.observeForever {
            if (it == true) {
                scheduleReconnect(true)
            }
        }

        AppUtils.registerAppStatusChangedListener(appStatusListener)

        // An offline report gets the short 200 ms retry, the same delay used when Bluetooth comes
        // on.
        App.instance().bleOnlineState.observeForever {
            if (it.offline()) {
                scheduleReconnect(true)
            }
        }
    }

    fun hasBlePermission(): Boolean {
        // Every permission in the list must be granted; an empty list counts as granted, because
        // all() is true on an empty list.
        return PermissionUtils.getAllPermissions()
            .all { com.blankj.utilcode.util.PermissionUtils.isGranted(it) }
    }

    fun isBleReady(): Boolean {
        // Short-circuits from left to right, so permissions and location are queried only when
        // Bluetooth is on.
        return checkBleEnabled() && hasBlePermission() && isLocationEnabled()
    }

    fun isLocationEnabled(): Boolean {
        // If the service cannot be obtained, the safe cast yields null and both provider checks
        // read as false.
        val locationManager =
            EnvironmentService.getAppContext().getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val gpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
        val networkEnabled =
            locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true
        return gpsEnabled || networkEnabled
    }

    /**
     * False once markPermissionGuideShown has run, since only the key's presence is checked.
     */
    fun shouldShowPermissionGuide(): Boolean {
        return !XConfig.contains(TAG + "_ShowBlePermissionGuideDialog")
    }

    fun markPermissionGuideShown() {
        XConfig.saveValue(
            TAG + "_ShowBlePermissionGuideDialog",
            true
        )
    }

    fun putKeyId(sn: String, keyId: String) {
        keyIdCache[sn] = keyId
    }

    fun scheduleReconnect(checkBluetoothEnable: Boolean) {
        // Removing the pending runnable first collapses bursts of triggers into one attempt, and
        // the latest call's delay wins. For example, if Bluetooth turns on and the app comes to
        // the foreground within 200 ms, only one attempt runs, 200 ms after the second trigger.
        handler.removeCallbacks(reconnectRunnable)
        handler.postDelayed(reconnectRunnable, getReconnectDelay(checkBluetoothEnable))
    }

    private fun getReconnectDelay(checkBluetoothEnable: Boolean): Long {
        // true gives 200 ms for prompt reactions to events; false gives 10 s for follow-up checks.
        return if (checkBluetoothEnable) CheckBleDelayTime else NotCheckBleDelayTime
    }

    // ================= Runnables =================

    private val reconnectRunnable = Runnable {
        runReconnect()
    }

    private fun runReconnect() {
        // The whole attempt is bounded by CMD_TIME_OUT_MS (2000 ms). Most guard failures return
        // without rescheduling, so the chain then waits for the next observed trigger.
        runBlockingLimitTime(timeMillis = CMD_TIME_OUT_MS) {
            if (!LoginUserStore.isLoggedIn()) {
                return@runBlockingLimitTime
            }

            if (!checkBleEnabled()) {
                LogUtils.logi(TAG, "isBleEnabled=false,return")
                return@runBlockingLimitTime
            }

            if (!checkAppForeground()) {
                LogUtils.logi(TAG, "App is Background,return")
                return@runBlockingLimitTime
            }

            // Already online ends the chain; a later offline report from bleOnlineState restarts
            // it.
            if (checkBleOnline()) {
                return@runBlockingLimitTime
            }

            var detailBean =
                App.instance().currentVehicle.value as VehicleDetailBean?
            if (detailBean == null) {
                // currentVehicle is null on this path, so resolveSn falls back to the default
                // vehicle serial.
                val vehicleSn = resolveSn()
                detailBean =
                    RepositoryProvider.vehicleRepository.getVehicleDetailWithCheck(vehicleSn)
            }

            if (detailBean == null) {
                LogUtils.logi(TAG, "detailBean is null， return")
                // Missing details are the one guard failure that retries on its own, 10 s later.
                scheduleReconnect(false)
                return@runBlockingLimitTime
            }

            // A frozen, transferred or unusable vehicle ends the chain with no retry.
            if (detailBean.isFrozen() || detailBean.isTransferred() || !detailBean.isCanUseState() ||
                detailBean.isTransferredToOtherApp()
            ) {
                LogUtils.logi(TAG, "vehicle can not use, return")
                return@runBlockingLimitTime
            }

            if (!hasBlePermission()) {
                LogUtils.logi(TAG, "has no enough BlePermission")
                return@runBlockingLimitTime
            }

            val sn = detailBean.sn
            val mac = detailBean.macAddress

            // checkKey can delete an expired trust key as a side effect before this returns false.
            if (!checkKey(detailBean)) {
                LogUtils.logi(TAG, "has no key, return")
                return@runBlockingLimitTime
            }

            connectVehicle(sn, mac)
            // The follow-up check 10 s later stops at checkBleOnline if the connection succeeded,
            // or tries again if it did not.
            scheduleReconnect(false)
        }
    }

    private fun resolveSn(): String {
        // Uses the current vehicle's serial when one is set, otherwise the app's default vehicle
        // serial.
        return (App.instance().currentVehicle.value as VehicleDetailBean?)?.sn ?: App.getDefaultVehicleSn()
    }

    private fun checkAppForeground(): Boolean = AppUtils.isAppForeground()

    private fun checkBleOnline(): Boolean =
        VehicleStateManager.getInstance().isBleOnline

    private fun checkBleEnabled(): Boolean =
        Utils.getApp().isBleEnable()

    fun connectVehicle(sn: String, address: String) {
        // Preparing is set before connecting. If connecting throws, a connection still in progress
        // is torn down; errors from that cleanup are dropped.
        VehicleStateManager.getInstance().updateState(sn, UnityOnLineState.preparing())
        runCatching {
            XKeyApiExtend.connectVehicle(sn, address)
        }.onFailure {
            LogUtils.logi(TAG, "connectVehicle error: $it")
            runCatching {
                val connecting = VehicleConnectManager.getInstance()[sn].isConnecting
                LogUtils.logi(TAG, "Crash isConnecting: $connecting")
                if (connecting) {
                    VehicleConnectManager.getInstance()[sn].disconnectVehicle(sn)
                }
            }
        }
    }

    /**
     * First checks the key id from the vehicle details, then the cached id for the same serial. A
     * found key is accepted only while its trust key is still valid. Example: details carry id A
     * with no stored key and the cache holds id B with a stored key, so the result is true unless
     * the trust key has expired.
     */
    fun checkKey(detailBean: VehicleDetailBean?): Boolean {
        if (detailBean == null) return false

        val sn = detailBean.sn
        val key = XKeyApiWrapper.BleKey
        var hasKey = key.hasKey(sn, detailBean.keyId)

        if (!hasKey) {
            LogUtils.logi(TAG, "checkKey detail.keyId:${detailBean.keyId} hasKey=false")
            val cachedKeyId = keyIdCache[sn]
            // The second lookup runs only when the cached id differs, since an equal id would
            // repeat the failed query.
            if (cachedKeyId != detailBean.keyId) {
                hasKey = key.hasKey(sn, cachedKeyId)
                LogUtils.logi(
                    TAG,
                    "checkKey cachedKeyId:$cachedKeyId hasKey=$hasKey "
                )
            }
        }

        // An invalid trust key is deleted here and the check reports no key, so no connection is
        // attempted.
        if (hasKey && !key.isTrustKeyValid(sn)) {
            key.deleteTrustKey(sn)
            LogUtils.logd(TAG, "delete local TrustKey")
            hasKey = false
        }

        return hasKey
    }

    private val appStatusListener = object : Utils.OnAppStatusChangedListener {
        // Nothing is done on going to the background; any attempt already pending stops at the
        // foreground guard.
        override fun onBackground(activity: Activity) {}
        override fun onForeground(activity: Activity) {
            scheduleReconnect(true)
        }
    }

    // ================= Constants =================

    private const val CMD_TIME_OUT_MS: Long = 2000
    private const val CheckBleDelayTime: Long = 200L
    private const val NotCheckBleDelayTime: Long = 10 * 1000L
    private const val TAG = "BleReconnectedManager"
}
