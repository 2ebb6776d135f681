/*
 * Blocking, non-cancelable dialog that waits until a vehicle command can run and then reports the
 * outcome through callback. When commandEnableLiveData emits true and
 * commandActionExpireTime.isExpired() returns true, it reports true and dismisses. If the timeout
 * at commandActionExpireTime.expireTime fires first, hideRunnable dismisses and reports false with
 * a message chosen by vehicle type. When the host stops or is destroyed, the host observer
 * dismisses the dialog; that path removes the timeout without invoking the callback. onDestroyView
 * clears the pending timeout and the host observer.
 */
package com.quariria.nokey.ui.v3.lite

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.observeSafe
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.component.launcherWidget.CommandActionExpireTime
import com.quariria.nokey.network.entity.isLite
import com.quariria.nokey.network.entity.isPro

class WaitingVehicleCommandDialog(
    private val commandActionExpireTime: CommandActionExpireTime,
    private val commandEnableLiveData: MutableLiveData<Boolean>,
    private val lifecycleOwner: LifecycleOwner,
    val callback: (Boolean, String?) -> Unit,
) : DialogFragment(R.layout.nokey_dialog_waiting_ble_vehicle_command) {

    private val tag = "WaitingVehicleCommandDialog"
    private val handler = Handler(Looper.getMainLooper())
    private var hostObserver: DefaultLifecycleObserver? = null
    /**
     * Timeout path: dismiss may throw, so the error is caught and the callback still runs. A
     * vehicle that is neither pro nor lite, including null, gets the generic message.
     */
    private val hideRunnable = Runnable {
        try {
            dismiss()
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
        val vehicle = App.instance().currentVehicle.value as VehicleDetailBean?

        callback.invoke(
            false, when {
                vehicle.isPro() -> {
                    "4g/蓝牙已断开无法进行车辆控制，请连接后重试"
                }

                vehicle.isLite() -> {
                    "蓝牙已断开无法进行车辆控制，请连接后重试"
                }

                else -> "无法进行车辆控制，请连接后重试"
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacks(hideRunnable)
        hostObserver?.let { lifecycleOwner.lifecycle.removeObserver(it) }
        hostObserver = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        dialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        commandEnableLiveData.observeSafe(this) {
            if (it && commandActionExpireTime.isExpired()) {
                LogUtils.logi(tag, "commandEnableLiveData commandActionExpireTime:$commandActionExpireTime")
                // The timeout is cancelled before success is reported, so hideRunnable cannot also
                // report failure. Callback errors are logged so that dismissal still happens.
                handler.removeCallbacks(hideRunnable)
                try {
                    commandEnableLiveData.removeObservers(this)
                } catch (e: Throwable) {
                    LogUtils.logw("TAG", "runCatchingAndLog", e)
                }
                try {
                    callback.invoke(true, null)
                } catch (e: Throwable) {
                    LogUtils.logw("TAG", "runCatchingAndLog", e)
                }
                dismissSafely()
            }
        }
        // hostObserver keeps this instance so that onDestroyView can remove it from the host
        // lifecycle.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                dismissSafely()
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                dismissSafely()
            }
        }.also { hostObserver = it })
        // The delay is the time left until expireTime: expiring 3000 ms from now fires
        // hideRunnable after 3 s. An expireTime already in the past gives a negative delay, and
        // Handler then runs the runnable as soon as possible.
        handler.postDelayed(hideRunnable, commandActionExpireTime.expireTime - System.currentTimeMillis())
    }

    /**
     * Failures of dismissAllowingStateLoss are swallowed. The timeout is then removed, so a
     * dismissed dialog does not report failure afterwards.
     */
    private fun dismissSafely() {
        runCatching {
            dismissAllowingStateLoss()
        }
        handler.removeCallbacks(hideRunnable)
    }
}
