/*
 * Holds the observable state of one control part and times each command with two main-looper
 * messages. A minimum timer publishes a queued next state, and a maximum timer falls back to the
 * state saved before the command. startCommand saves that fallback, schedules both timers and
 * marks the part SENDING. Later status snapshots arrive through applySwitchState and are held back
 * until the minimum time has passed. Failure responses call revertState, and all publishing goes
 * through publish, which ignores null.
 */
package com.quariria.nokey.ui.control.command

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.utils.NetworkUtils
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.network.entity.command.ActionCommandBean
import com.quariria.nokey.network.entity.command.UIPartStateBean
import com.quariria.nokey.ui.global.DeviceTagCache
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 管理单个车辆控制项的可变状态和倒计时任务的封装类，提供状态设置、启用/禁用、超时回退等操作，供 UI 及业务层调用。
 */
class UIPartStateLiveData(partState: UIPartStateBean) :
        CustomMutableLiveData<UIPartStateBean>(partState) {

    /**
     * True from scheduling until the minimum timer fires or is cancelled; while it is true,
     * applySwitchState queues new states instead of publishing them.
     */
    private var timingInProgress = false
    /**
     * Bound to the main looper, so timer callbacks and the states they publish run on the main
     * thread; other message codes are not handled.
     */
    private val handler: Handler =
            Handler(Looper.getMainLooper()) { msg: Message ->
                when (msg.what) {
                    MSG_SIGN_MIN_HANDLER -> {
                        onMinLoadingArrived()
                        true
                    }
                    MSG_SIGN_MAX_HANDLER -> {
                        onMaxLoadingArrived()
                        true
                    }
                    else -> false
                }
            }
    /**
     * prePartState is the fallback used by the maximum timer and revertState. nextPartState is
     * what the minimum timer publishes; when it is null, that timer changes nothing.
     */
    private var prePartState: UIPartStateBean? = null
    private var nextPartState: UIPartStateBean? = null

    private fun isStateless(): Boolean {
        if (value == null) return false
        return value?.switchState === PartSwitchState.STATELESS
    }

    private fun onMaxLoadingArrived() {
        LogUtils.loge(
                TAG,
                "onMaxLoadingArrived  prePartState = " +
                        prePartState?.partName +
                        "  code = " +
                        prePartState?.switchState
        )
        timingInProgress = false
        // Falls back to the saved state. Then, if the network is connected, it asks for a fresh
        // status over the event bus; if offline, it drops the cached tag for the default vehicle
        // when that vehicle has a serial number.
        publish(prePartState)
        // 后台刷新状态
        if (NetworkUtils.isConnected()) {
            // 最大等待时间到达，后台直接刷新状态
            LiveEventBus.get("event_refresh_condition", String::class.java).post("refresh")

        } else {
            val csn = App.getDefaultVehicleSn()
            if (!csn.isNullOrEmpty()) {
                DeviceTagCache.getInstance().remove(csn)
            }
        }
    }

    private fun onMinLoadingArrived() {
        LogUtils.loge(
                TAG,
                "onMinLoadingArrived  nextPartState = " +
                        nextPartState?.partName +
                        "  code = " +
                        nextPartState?.switchState
        )
        timingInProgress = false
        // For a part with a switch state, nextPartState starts null. The part therefore stays
        // SENDING or RUNNING until a snapshot arrives through applySwitchState or the maximum
        // timer fires.
        publish(nextPartState)
    }

    /**
     * 开始执行指令，设置为发送中状态并启动计时器。
     *
     * @param minLoadingTime 最小等待时间（毫秒）
     * @param maxLoadingTime 最大等待时间（毫秒）
     */
    fun startCommand(minLoadingTime: Long, maxLoadingTime: Long) {
        // Timers are scheduled before the state is copied, and value must be non-null here or the
        // !! throws. Only a stateless part gets a FINISH next state; for example, a stateless part
        // started with (0, 0) shows FINISH after 3000 ms.
        scheduleTimers(minLoadingTime, maxLoadingTime)
        // 记录前置状态
        prePartState = value!!.copy(executionState = ExecutionState.READY)

        // 如果部件没有开关状态，下一个状态为结束状态
        nextPartState =
                if (isStateless()) value!!.copy(executionState = ExecutionState.FINISH) else null
        setExecutionState(ExecutionState.SENDING)
    }

    /**
     * 设置开关状态。
     *
     * @param state 开关状态
     */
    fun applySwitchState(state: PartSwitchState) {
        // 已启用且已处于该状态时，若正在执行指令则不覆盖
        if (isEnabledAndIn(state)) {
            // The early return applies only when all three hold: the part is enabled, it is
            // already in the target state, and it is busy sending or running.
            if (isBusy()) {
                return
            }
        }
        // 设置新状态
        val bean = value!!
        val newPartStateBean = bean.copy(switchState = state, executionState = ExecutionState.FINISH)
        val newPartStateBean2 =
                value!!.copy(switchState = state, executionState = ExecutionState.FINISH)
        this.prePartState = newPartStateBean2
        // During the minimum time, the maximum timer is dropped and the snapshot is queued for the
        // minimum timer. Example: with startCommand(1000, 8000) and a snapshot at 400 ms, the
        // snapshot is published at 1000 ms and the 8000 ms fallback never runs. Otherwise both
        // timers are cleared and the snapshot is published at once.
        if (timingInProgress) {
            cancelMaxTimer()
            nextPartState = newPartStateBean
        } else {
            cancelTimers()
            publish(newPartStateBean)
        }
    }

    /**
     * 设置开关状态，状态未变化时不发布。
     *
     * @param state 开关状态
     */
    fun setSwitchState(state: PartSwitchState) {
        // Changes the current bean in place and republishes the same object; it skips when value
        // is null or the state is unchanged.
        if (value == null) return
        if (value!!.switchState === state) return
        value!!.switchState = state
        publish(value)
    }

    /**
     * 禁用当前状态，取消最小时间计时器并发布禁用后的状态。
     */
    fun disable() {
        cancelMinTimer()
        value?.enable = false
        publish(value)
    }

    fun enable() {
        value?.enable = true
        publish(value)
    }

    fun isBusy(): Boolean {
        // A null value counts as busy here, and also counts as ready or finished in
        // isReadyOrFinished.
        if (value == null) return true
        return value!!.isRunning() || value!!.isSending()
    }

    fun isReadyOrFinished(): Boolean {
        if (value == null) return true
        return value!!.isReady() || value!!.isFinished()
    }

    /**
     * 回退到上一个状态并清除倒计时。
     */
    fun revertState() {
        // Only the minimum timer is cancelled, so a pending maximum timer still fires later and
        // republishes prePartState, along with its status refresh or cache removal.
        cancelMinTimer()
        if (prePartState != null) {
            publish(prePartState)
        } else {
            resetToReady()
        }
    }

    fun onSendActionFinish() {
        // Moves to RUNNING only while a timer is pending; once both timers have fired, the
        // response is only logged.
        if (hasPendingTimers()) {
            setExecutionState(ExecutionState.RUNNING)
        } else {
            LogUtils.logw("UIPartStateLiveData", value?.partName.toString() + " onSendActionFinish hasTimingInHandler false")
        }
    }

    fun onExecuteSuccess() {}

    /**
     * 重置为准备状态并允许再次执行。
     */
    fun resetToReady() {
        cancelMinTimer()
        value?.enable = true
        value?.executionState = ExecutionState.READY
        publish(value)
    }

    /** 取消所有计时器。 */
    private fun cancelTimers() {
        cancelMinTimer()
        cancelMaxTimer()
    }

    /**
     * 根据当前状态生成一条执行指令。
     *
     * @param sn 车辆 sn
     * @param cmdName 命令名称，可选
     * @param enableCmdAlias 启用的别名，可选
     * @return 生成的执行指令实体
     */
    fun generateCommand(
            sn: String,
            cmdName: String? = null,
            enableCmdAlias: Boolean = false
    ): ActionCommandBean = value!!.generateActionCommand(sn, enableCmdAlias, cmdName)

    /**
     * 更新执行状态。
     *
     * @param state 新的执行状态
     */
    private fun setExecutionState(state: ExecutionState) {
        if (value == null) return
        if (value!!.executionState === state) return
        value!!.executionState = state
        publish(value)
    }

    /**
     * 启动最小/最大时间计时器。
     *
     * @param minLoadingTime 最小等待时间
     * @param maxLoadingTime 最大等待时间
     */
    private fun scheduleTimers(minLoadingTime: Long, maxLoadingTime: Long) {
        // Clearing first keeps a repeated startCommand from stacking timers. A zero or negative
        // minimum becomes 3000 ms, and a zero or negative maximum becomes 5000 ms.
        cancelTimers()
        if (minLoadingTime <= 0) {
            handler.sendEmptyMessageDelayed(MSG_SIGN_MIN_HANDLER, 3000L)
        } else {
            handler.sendEmptyMessageDelayed(MSG_SIGN_MIN_HANDLER, minLoadingTime)
        }
        timingInProgress = true
        if (maxLoadingTime <= 0) {
            handler.sendEmptyMessageDelayed(MSG_SIGN_MAX_HANDLER, 5000L)
        } else {
            handler.sendEmptyMessageDelayed(MSG_SIGN_MAX_HANDLER, maxLoadingTime)
        }
    }

    /**
     * 发布新的状态实体。
     *
     * @param newBean 要发布的状态实体
     */
    private fun publish(newBean: UIPartStateBean?) {
        if (newBean == null) return
        setValueData(newBean)
    }

    /** 取消最大时间计时器。 */
    private fun cancelMaxTimer() {
        handler.removeMessages(MSG_SIGN_MAX_HANDLER)
    }

    /** 取消最小时间计时器。 */
    private fun cancelMinTimer() {
        // Because this flag is cleared, after any minimum-timer cancel applySwitchState publishes
        // snapshots directly instead of queueing them.
        timingInProgress = false
        handler.removeMessages(MSG_SIGN_MIN_HANDLER)
    }

    /**
     * 判断当前是否有未完成的定时任务。
     *
     * @return 如果存在任一计时器消息，则返回 true，否则 false
     */
    private fun hasPendingTimers(): Boolean {
        return handler.hasMessages(MSG_SIGN_MIN_HANDLER) ||
                handler.hasMessages(MSG_SIGN_MAX_HANDLER)
    }

    /**
     * 判断当前状态是否启用，并且处于指定的开关状态。
     *
     * @param state 要检查的 [PartSwitchState]
     * @return 如果当前状态已启用并且匹配 [state]，则返回 true；否则 false
     */
    private fun isEnabledAndIn(state: PartSwitchState): Boolean {
        if (value == null) return false
        if (!value!!.enable) return false
        return value!!.switchState === state
    }

    companion object {
        private const val TAG = "UIPartStateLiveData"
        private const val MSG_SIGN_MIN_HANDLER = 0xAA01
        private const val MSG_SIGN_MAX_HANDLER = 0xAA02
    }
}
