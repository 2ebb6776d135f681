/*
 * Connects the app to the 3D engine service: it attaches an activity and surface once, tracks when
 * the engine is ready, and turns vehicle state and UI requests into numbered engine commands.
 * Every command goes through sendEngineData or sendEngineValues, which drop it unless
 * preparedLiveData and the app's showIn3DLiveData are both true. Readiness comes from
 * engineEventCallback: two seconds after the loop-init event, prepared is set, the theme value and
 * 12999 are sent, and busy is cleared until the engine reports event 12999 back. A main-looper
 * handler holds a debounced check (what 1) and a retried notify event (what 2).
 */
package com.quariria.nokey.component

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.SurfaceView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.quariria.android.log.LogUtils
import com.quariria.android.ue.base.IEventCallback
import com.quariria.android.ue.base.UEConstant
import com.quariria.android.ue.base.UEService
import com.quariria.android.utils.isDarkMode
import com.quariria.android.utils.setValueData
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.control.command.isExecuting
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel

object UeEngineManager {
    /**
     * Becomes true only in onEngineLoopInit. Until then, every command sent through the wrappers
     * is dropped.
     */
    val preparedLiveData = MutableLiveData<Boolean>(false)
    /**
     * Despite its name, sendOrQueue sends immediately only while this is not false. It is false at
     * start and again after markViewPrepared, and becomes true when the engine reports event type
     * 12999.
     */
    val busyLiveData = MutableLiveData<Boolean>(false)

    fun isEngineSupported(): Boolean {
        return UEService.isSupport()
    }

    fun isPrepared(): Boolean {
        return preparedLiveData.value == true
    }

    fun bindLifecycle(owner: LifecycleOwner) {
        UEService.bindLifecycle(owner)
    }

    /**
     * The callback is registered on every call, including calls that return early for a null
     * activity or view.
     */
    fun initEngine(activity: Activity?, textureView: SurfaceView?) {
        // The event callback is registered before the activity/view initialization.
        UEService.registerEventCallback(engineEventCallback)
        LogUtils.logi(
            "UEManager",
            "initEngine activity：$activity" +
                    " textureView.hashCode:" + (textureView?.hashCode() ?: 0) +
                    "  hasInit:" + textureView?.getTag(R.id.ue_surface_view_init)
        )

        if (activity == null || textureView == null) return
        // The view tag marks a surface as already attached, so a second call with the same view
        // skips initActivity.
        if (textureView.getTag(R.id.ue_surface_view_init) == true) {
            LogUtils.logi("UEManager", "initEngine textureView has init,return")
            return
        }

        UEService.initActivity(activity, textureView)
        textureView.setTag(R.id.ue_surface_view_init, true)
    }

    fun release() {
    }

    // region engine command wrappers

    fun enableWarning() {
        sendEngineData(9881, "", 1f)
    }

    fun disableWarning() {
        sendEngineData(9881, "", 0f)
    }

    fun setSwitchState(enabled: Boolean) {
        sendEngineData(9885, "", if (enabled) 1f else 0f)
    }

    fun startVehicleMoving() {
        LogUtils.logi("UEManager", "vehicleMoving")
        sendEngineData(9799, "", 1f)
    }

    fun stopVehicleMoving() {
        sendEngineData(9799, "", 0f)
    }

    fun startOverlayMode() {
        sendEngineData(9789, "", 1f)
    }

    fun stopOverlayMode() {
        sendEngineData(9789, "", 0f)
    }

    // endregion

    // region condition gate + state sync

    fun notifyVehicleMoving(model: VehicleViewModel? = null) {
        // A null model counts as not active, so calls without a model always go on to send.
        val moving = model?.vehicleMoving3DLiveData?.isActive ?: false
        if (moving) return
        sendOrQueue(13000)
    }

    fun notifyVehicleIdle(model: VehicleViewModel?) {
        val moving = model?.vehicleMoving3DLiveData?.isActive ?: false
        if (moving) return
        sendOrQueue(13001)
    }

    fun notifyEngineReset() {
        sendOrQueue(13002)
    }

    fun sendOn(eventId: Int) {
        sendEngineData(eventId, "", 1f)
    }

    fun sendOff(eventId: Int) {
        sendEngineData(eventId, "", 0f)
    }

    //endregion

    // region timing/queue logic

    fun scheduleCheck(checkCallback: () -> Boolean) {
        // Debounced: a call within 3 s of an earlier one removes the pending what-1 message, so
        // only the latest callback runs.
        val msg = Message.obtain()
        msg.what = 1
        msg.obj = CheckCallbackRunnable(checkCallback)

        messageHandler.removeMessages(1)
        messageHandler.sendMessageDelayed(msg, 3_000L)
    }

    fun refreshVehicleState() {
        notifyVehicleMoving()
        // A fresh VehicleStatusManager is built for each refresh, and its readings are pushed
        // through syncVehicleStatus.
        val vehicleCondition = VehicleStatusManager()
        syncVehicleStatus(vehicleCondition)
    }

    private fun sendOrQueue(eventId: Int) {
        // A null value also counts as not false and sends at once. Sending clears both the pending
        // check and any queued retry.
        if (busyLiveData.value != false) {
            messageHandler.removeMessages(1)
            messageHandler.removeMessages(2)
            sendEngineData(eventId, "", 1f)
            return
        }

        // While busy is false, the event is retried every 200 ms until busy changes.
        postDelayedRequest(eventId)
    }

    // Retries the event after 200 ms; only the latest pending event is kept.
    private fun postDelayedRequest(eventId: Int) {
        val msg = Message.obtain()
        msg.what = 2
        msg.arg1 = eventId

        // Only the newest pending event survives. Example: 13000 then 13001 within 200 ms leaves
        // only 13001 queued.
        messageHandler.removeMessages(2)
        messageHandler.sendMessageDelayed(msg, 200L)
    }

    // what 1: deferred check callback, what 2: queued event retry
    private val messageHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val obj = msg.obj
            val what = msg.what

            if (what == 1 && obj is CheckCallbackRunnable) {
                obj.run()
                return
            }

            if (what == 2) {
                val eventId = msg.arg1
                // arg1 defaults to 0 on an obtained Message, so a what-2 message without an id is
                // ignored.
                if (eventId > 0) {
                    sendOrQueue(eventId)
                }
            }
        }
    }

    private fun applyThemeColor() {
        if (isPrepared()) {
            // The three-component value is chosen by isDarkMode. It is sent only once prepared,
            // here and again on each activity-change event.
            val array = if (isDarkMode()) {
                floatArrayOf(14f, 14f, 14f)
            } else {
                floatArrayOf(246f, 246f, 246f)
            }
            sendEngineValues(9998, value = array)
        }
    }

    class CheckCallbackRunnable(
        private val checkCallback: () -> Boolean
    ) : Runnable {
        override fun run() {
            // A true result sends 13000 through sendOrQueue, which follows the same busy gate as
            // other notify events.
            if (checkCallback.invoke()) {
                notifyVehicleMoving()
            }
        }
    }

    // endregion

    // region command wrapper

    fun sendEngineData(eventId: Int, param: String?, value: Float) {
        // Commands are silently dropped before preparation or when 3D display is off. Nothing is
        // queued for later.
        if (!isPrepared() || !isShowIn3D()) return
        // runCatching swallows any exception thrown by UEService, so a failed send leaves no
        // trace.
        runCatching { UEService.sendData(eventId, param, value) }
    }

    fun sendEngineValues(eventId: Int, param: String? = "", value: FloatArray) {
        if (!isPrepared() || !isShowIn3D()) return
        runCatching { UEService.sendData(eventId, param, value) }
    }

    private fun isShowIn3D(): Boolean {
        return App.instance().showIn3DLiveData.value == true
    }

    // endregion

    // region engine callback chain (delay 2s + prepared + theme + busy clear + fps)

    private fun onEngineLoopInit() {
        LogUtils.logi("UEManager", "eventCallback hasViewPreparedData")
        // Prepared must be set first, because applyThemeColor and the 12999 send both check
        // isPrepared and would otherwise be dropped.
        preparedLiveData.setValueData(true)
        applyThemeColor()
        markViewPrepared()
    }

    private fun markViewPrepared() {
        // Clearing busy here makes later notify events queue until the engine echoes event 12999
        // back through the callback.
        busyLiveData.setValueData(false)
        sendEngineData(12999, "", 1f)
    }

    private val engineEventCallback = object : IEventCallback {
        override fun eventCallback(
            eventType: Int,
            param1: String?,
            param2: Int,
            param3: Int,
            value: Float
        ) {
            if (eventType == UEConstant.EVENTTYPE_ENGINELOOP_INIT_COMPLETE) {
                // Preparation runs two seconds after the init-complete event, on the main thread
                // via MainHandler.
                MainHandler.getInstance().postDelayed({
                    onEngineLoopInit()
                }, 2000)
            } else if (eventType == UEConstant.EVENTTYPE_ACTIVITY_HAS_CHANGED) {
                applyThemeColor()
            }

            if (eventType == 12999) {
                busyLiveData.setValueData(true)
            }
            if (eventType == UEConstant.EVENTTYPE_POST_LOAD_MAP) {
                UEService.sendConsoleCommand("t.maxfps 35")
            }
            // Logging is limited to event types below 1000, and the frame begin/end events are
            // excluded.
            if (eventType != UEConstant.EVENTTYPE_FRAME_BEGIN &&
                eventType != UEConstant.EVENTTYPE_FRAME_END &&
                eventType < 1000
            ) {
                LogUtils.logi(
                    "UEManager",
                    "eventCallback event:$eventType param1:$param1 hasViewPreparedData：${preparedLiveData.value}"
                )
            }
        }
    }

    // endregion

    // region state sync (VehicleStatusManager -> engine rules)

    fun syncVehicleStatus(vehicleCondition: VehicleStatusManager) {
        // Each group is skipped while the matching VehiclePartStateManager command is executing,
        // so an in-flight command's part keeps its current engine state.
        if (!VehiclePartStateManager.lock.isExecuting()) {
            if (vehicleCondition.isLocked()) {
                sendEngineData(9888, "", 1f)
            } else {
                sendEngineData(9888, "", 0f)
            }
        }

        if (vehicleCondition.isTrunkLocked()) {
            sendEngineData(5001, "", 1f)
        } else {
            sendEngineData(5001, "", 0f)
        }

        if (vehicleCondition.isPowerOn()) {
            sendEngineData(5002, "", 1f)
        } else {
            sendEngineData(5002, "", 0f)
        }

        if (vehicleCondition.isMirrorHeatingOn()) {
            sendEngineData(5003, "", 1f)
        } else {
            sendEngineData(5003, "", 0f)
        }

        if (vehicleCondition.isSeatHeatingOn()) {
            sendEngineData(5004, "", 1f)
        } else {
            sendEngineData(5004, "", 0f)
        }

        if (!VehiclePartStateManager.window.isExecuting()) {
            // In this group a true reading sends 0 and a false reading sends 1, the opposite of
            // the other groups.
            if (vehicleCondition.isSunroofClosed()) {
                sendEngineData(9991, "", 0f)
            } else {
                sendEngineData(9991, "", 1f)
            }

            if (vehicleCondition.isChildLockOn()) {
                sendEngineData(9992, "", 0f)
            } else {
                sendEngineData(9992, "", 1f)
            }

            if (vehicleCondition.isDefrostOn()) {
                sendEngineData(9993, "", 0f)
            } else {
                sendEngineData(9993, "", 1f)
            }

            if (vehicleCondition.isSteeringHeatingOn()) {
                sendEngineData(9994, "", 0f)
            } else {
                sendEngineData(9994, "", 1f)
            }
        }

        if (!VehiclePartStateManager.trunk.isExecuting()) {
            if (vehicleCondition.isTrunkOpen()) {
                sendEngineData(10102, "", 1f)
            } else {
                sendEngineData(10102, "", 0f)
            }
        }

        if (!VehiclePartStateManager.engine.isExecuting()) {
            if (vehicleCondition.isEngineRunning()) {
                sendEngineData(9883, "", 1f)
            } else {
                sendEngineData(9883, "", 0f)
            }
        }
    }

    // endregion
}
