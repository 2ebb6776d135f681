/*
 * Drives the key-learn step for one vehicle: it records PKE binding stages through the vehicle
 * repository, sends BLE unlock and lock commands, and exposes a listener that filters events by
 * serialNumber. Command events for that serial are only logged. A LEAVE_AWAY or ACITVE_DISCONNECT
 * connection event sends message 52, asking for a BLE connection. Each action runs inside launchGo
 * from AppViewModel, and the lock and unlock paths pass a second block that reports a send failure
 * through sendMessage. serialNumber must be assigned before the listener handles events, or events
 * for the device are ignored.
 */
package com.quariria.nokey.ui.bind.viewmodel

import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.cmd0040.BleCommand004001
import com.quariria.nokey.command.cmd0040.Command0040ActionType
import com.quariria.nokey.ui.global.BaseEventListener
import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.ui.global.event.command.CommandStage
import com.quariria.nokey.ui.global.event.command.VehicleCommandEvent
import com.quariria.nokey.ui.global.event.connect.ConnectEvent
import com.quariria.nokey.ui.global.event.connect.ConnectStage
import com.quariria.nokey.ui.global.media.MediaServiceRegistry
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.utils.RepositoryProvider

/**
 * Lite模式的keyLearn
 */
class LiteKeyLearnViewModel : AppViewModel() {

    /**
     * Resolved on first access, so the provider is not touched until a stage update is made.
     */
    private val repository by lazy { RepositoryProvider.getVehicleRepository() }

    // 车辆状态管理器
    private val infoHolder = VehicleStatusManager()

    // 当前车辆SN
    // The event listener compares each event's sn against this value, so set it before events
    // for the device arrive.
    var serialNumber: String? = null
    
    // 安全地获取序列号，如果为null则返回空字符串
    private val serialNumberOrEmpty: String
        get() = serialNumber ?: ""

    // 更新PKE绑车状态为3
    fun setPkeBurningStage3(sn: String) = updatePkeBurningStatus(sn, 3)

    // 更新PKE绑车状态为5
    fun setPkeBurningStage5(sn: String) = updatePkeBurningStatus(sn, 5)

    // 更新PKE绑车状态为4
    fun setPkeBurningStage4(sn: String) = updatePkeBurningStatus(sn, 4)

    // 更新PKE绑车状态
    fun updatePkeBurningStatus(sn: String, stage: Int) {
        // The repository call's result is neither returned nor observed here, so callers get no
        // signal of success.
        launchGo({
            repository.updatePkeBurningStatus(sn, stage)
        })
    }

    // 事件监听
    private val studyGuideListener = object : BaseEventListener {
        override fun getTag(): String = "key_study_guide"

        // Returns false for events of other devices. When serialNumber is null, the comparison is
        // against an empty string, so only events whose sn is empty pass. For a matching event,
        // both type checks below run independently, and the return value comes from the
        // interface's default handleEvent.
        override fun handleEvent(event: BaseEvent): Boolean {
            // 检测此事件是否为对应SN设备的事件，不是则忽略
            if (event.sn != serialNumberOrEmpty) {
                return false
            }
            
            if (event is VehicleCommandEvent) {
                LogUtils.logi(TAG, "CommandEvent ${event.sn} ${event.stage} ${event.result}")
                // Only the three listed stages are logged; every other stage falls through without
                // any effect.
                when (event.stage) {
                    CommandStage.EXECUTE_SUCCESS -> {
                        LogUtils.logi(TAG, "指令已发送")
                    }

                    CommandStage.SEND_FAILURE -> {
                        LogUtils.logi(TAG, id2String(R.string.app_common_msg_error_send_fail))
                    }

                    CommandStage.EXECUTE_FAILURE -> {
                        LogUtils.logi(TAG, id2String(R.string.app_common_msg_error_execute_fail))
                    }

                    else -> {}
                }
            }
            if (event is ConnectEvent) {
                when (event.stage) {
                    // Either stage sends message code 52 with the need-BLE-connected text; other
                    // connection stages do nothing.
                    ConnectStage.LEAVE_AWAY,
                    ConnectStage.ACITVE_DISCONNECT -> {
                        sendMessage(
                            Message(
                                52,
                                id2String(R.string.app_common_msg_error_need_ble_connected)
                            )
                        )
                    }
                    else -> {}
                }

            }

            return super.handleEvent(event)
        }
    }

    /**
     * 获取事件监听器
     */
    fun getStudyGuideListener(): BaseEventListener {
        return studyGuideListener
    }

    /**
     * 发送解锁指令
     */
    fun sendUnLockBleCommand(sn: String) {
        launchGo({
            MediaServiceRegistry.getInstance().play("unlock")
            // The unlock sound plays before the send, so it sounds even when sending fails. A new
            // BleCommandSender is created for each call, and the log shows null when getOrNull
            // yields no value.
            val result = BleCommand004001(sn, Command0040ActionType.OPEN).let { BleCommandSender().sendCommand(it) }
            LogUtils.logi(TAG, "sendUnLockBleCommand result: ${result.getOrNull()}")
        }, {
            // This error block reports a send failure with code 107, which differs from the lock
            // path's 106.
            sendMessage(
                Message(
                    107,
                    id2String(R.string.app_common_msg_error_send_fail)
                )
            )
        }, isShowDialog = false)
    }

    /**
     * 发送上锁指令
     */
    fun sendLockBleCommand(sn: String) {
        launchGo({
            MediaServiceRegistry.getInstance().play("lock")
            // Mirrors the unlock path, using the CLOSE action and the lock sound.
            val result = BleCommand004001(sn, Command0040ActionType.CLOSE).let { BleCommandSender().sendCommand(it) }
            LogUtils.logi(TAG, "sendLockBleCommand result: ${result.getOrNull()}")
        }, {
            sendMessage(
                Message(
                    106,
                    id2String(R.string.app_common_msg_error_send_fail)
                )
            )
        }, isShowDialog = false)
    }
}
