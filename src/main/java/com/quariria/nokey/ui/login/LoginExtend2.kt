/*
 * Tears down the logged-in session in a fixed order: it readies a Looper, optionally logs out
 * devices, clears events, disconnects local vehicles, syncs vehicle data, stops MQTT, announces
 * the logout state and finally calls App.logout. Every step except EventDispatcher.clearAll runs
 * inside runCatchingAndLog, so a failure is logged and the later steps still run.
 */
package com.quariria.nokey.ui.login

import android.os.Looper
import com.quariria.android.log.LogUtils
import com.quariria.android.mqtt.MqttManager
import com.quariria.android.user.UserService
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.utils.isMainThread
import com.quariria.nokey.component.globalListener.AccountActionDispatcher
import com.quariria.nokey.component.globalListener.UserLoginState
import com.quariria.nokey.ui.global.EventDispatcher
import com.quariria.nokey.utils.RepositoryProvider

object LoginExtend2 {
    /**
     * @param clearDevices 为true且用户有效时调用设备仓库的logout，默认为true
     */
    suspend fun logout(clearDevices: Boolean? = true) {
        runCatchingAndLog {
            // A Looper is prepared only on a background thread that lacks one, because
            // Looper.prepare throws if the thread already has a looper.
            if (!isMainThread() && Looper.myLooper() == null) {
                Looper.prepare()
            }
        }
        // clearDevices is nullable, and null is handled like false, so only an explicit true
        // reaches the device logout.
        if (clearDevices == true) {
            runCatchingAndLog {
                if (UserService.isValid()) {
                    RepositoryProvider.getDeviceRepository().logout()
                }
            }
        }
        // This call is not wrapped, so an exception here leaves logout and skips every step after
        // it.
        EventDispatcher.clearAll()
        RepositoryProvider.getVehicleRepository().apply {
            runCatchingAndLog {
                // The whole loop shares one catch, so if one serial fails to disconnect, the
                // remaining vehicles are skipped, but syncVehicleData still runs.
                getLocalVehicleSnList().forEach {
                    XKeyApiWrapper.BleKey.disconnectVehicle(it)
                }
            }
            runCatchingAndLog {
                syncVehicleData()
            }
        }
        runCatchingAndLog {
            MqttManager.stopService()
        }
        runCatchingAndLog {
            AccountActionDispatcher.onLoginStateChanged(UserLoginState.Logout)
        }
        runCatchingAndLog {
            App.logout()
        }
    }

    // 执行block，出现异常时记录日志并返回失败结果
    private inline fun <T> runCatchingAndLog(block: () -> T): Result<T> =
        try {
            // Throwable is caught, which includes Errors; every caller in logout ignores the
            // returned Result.
            Result.success(block())
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
            Result.failure(e)
        }
}
