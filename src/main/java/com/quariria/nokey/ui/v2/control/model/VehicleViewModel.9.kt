package com.quariria.nokey.ui.v2.control.model

import androidx.lifecycle.MutableLiveData
import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.bean.net.request.RemoteCommandRequestBean
import com.quariria.jsbridge.bean.net.response.RemoteCommandResultBean
import com.quariria.nokeeu.key.exception.QuaririaException
import com.quariria.nokeeu.key.tools.StringUtils
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.architecture.utils.traceIdToSpanId
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.cmd0040.BleCommand004005
import com.quariria.nokey.command.cmd0040.BleCommand004007
import com.quariria.nokey.command.cmd0040.Command0040ActionType
import com.quariria.nokey.network.entity.HomeDisplayInfoBean
import com.quariria.nokey.network.entity.VehicleLocationBean
import com.quariria.nokey.network.entity.isNeedPowerOnForAir
import com.quariria.nokey.ui.control.ac.AirConditionViewModel
import com.quariria.nokey.ui.control.ac.RemoteCommandFactory
import com.quariria.nokey.ui.control.command.CommandResponseMatcher
import com.quariria.nokey.ui.control.command.CommandStateManager
import com.quariria.nokey.ui.control.command.CommandTimeManager
import com.quariria.nokey.ui.control.command.UIPartStateLiveData
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.control.command.isOn
import com.quariria.nokey.ui.global.event.command.CommandStage
import com.quariria.nokey.ui.global.event.command.VehicleCommandEvent
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.ui.v2.control.bean.VehicleItemLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProBleModelStatusLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProVehicleLocationLiveData
import com.quariria.nokey.ui.v2.control.livedata.VIPEntryShowLiveData
import com.quariria.nokey.utils.KeyUtils
import kotlinx.coroutines.delay

class VehicleViewModel : AppViewModel() {
    companion object {
        private const val DEFAULT_MIN_TIME = 2000L// 默认最小时间
        private const val DEFAULT_MAX_TIME = 5000L// 默认最大时间

        private const val MIN_TIME_BUFFER = 2000L// 最小时间缓冲
        private const val MAX_TIME_BUFFER = 5000L// 最大时间缓冲

        private const val MIN_MIN_TIME = 3000L// 最小时间下限
        private const val MAX_MIN_TIME = 5000L// 最小时间上限
        private const val MIN_MAX_TIME = 8000L// 最大时间下限

        private const val CMD_TYPE_REMOTE = "remote"
        private const val CMD_TYPE_BLE = "ble"
    }

    private val lazyHolder = lazy { RepositoryProvider.instance() }
    private val bleLazy = lazy { DataSourceProvider.instance() }
    private val infoHelper = VehicleStatusManager()
    private val vehicleItemData = VehicleItemLiveData()
    private val keyLiveData = CustomMutableLiveData<String>()
    private val snLiveData = CustomMutableLiveData<String>()
    private val locationLiveData = CustomMutableLiveData<VehicleLocationBean>()
    private val proVehicleLocationLiveData = ProVehicleLocationLiveData(this)
    private val homeDisplayInfoLiveData: CustomMutableLiveData<HomeDisplayInfoBean>
    private val enabledLiveData: CustomMutableLiveData<Boolean>
    private val loadingLiveData: MutableLiveData<Boolean>
    private val bleEnabledLiveData: CustomMutableLiveData<Boolean>
    private val proBleModelStatusLiveData: ProBleModelStatusLiveData
    private val vipEntryShowLiveData: VIPEntryShowLiveData
    private lateinit var acCommandHelper: AirConditionViewModel

    private var pendingFlag: Boolean = false
    private lateinit var pendingCommand: CommandResponseMatcher
    var homeViewModel: VehicleHomeViewModel? = null

    /**
     * 检查依赖命令
     */
    private fun checkDependCommand(event: VehicleCommandEvent, checkFlag: Boolean?) {
        // Intermediate send acknowledgements are ignored; only later stages can release the
        // pending command.
        if (event.stage == CommandStage.SEND_SUCCESS)
            return
        // Continues only when this event answers the pending command and that command's code is 0.
        if (pendingCommand.matchesResponse(event.response)
            && pendingCommand.commandCode == 0
        ) {
            launchSingle {
                val minTime = 3 * 1000L
                LogUtils.logi(TAG,
                    "first airSwitch.isExecuting:${VehiclePartStateManager.airCondition.isBusy()} engine.isOffState:${VehiclePartStateManager.engine.value?.isOffState()}")
                // Re-checks up to three times, waiting 3 s each time the air conditioner is busy
                // and the engine is off. The wait is at most 9 s, and the command is sent
                // afterwards either way.
                if (VehiclePartStateManager.airCondition.isBusy()
                    && VehiclePartStateManager.engine.value?.isOffState() == true
                ) {
                    delay(minTime)
                }
                LogUtils.logi(TAG,
                    "second airSwitch.isExecuting:${VehiclePartStateManager.airCondition.isBusy()} engine.isOffState:${VehiclePartStateManager.engine.value?.isOffState()}")
                if (VehiclePartStateManager.airCondition.isBusy()
                    && VehiclePartStateManager.engine.value?.isOffState() == true
                ) {
                    delay(minTime)
                }
                LogUtils.logi(TAG,
                    "third airSwitch.isExecuting:${VehiclePartStateManager.airCondition.isBusy()} engine.isOffState:${VehiclePartStateManager.engine.value?.isOffState()}")
                if (VehiclePartStateManager.airCondition.isBusy()
                    && VehiclePartStateManager.engine.value?.isOffState() == true
                ) {
                    delay(minTime)
                }
                commandCallback.sendCommand(vehicleId, true, KeyUtils.isVehicleConnected(vehicleId))
                handler.sendEmptyMessageDelayed(5, 3 * 1000L)
            }
        }
    }

    /**
     * 发送空调开关命令
     */
    private fun sendAirConditionerCommand(
        vin: String,
        airSwitch: Boolean,
        isPreOpen: Boolean = false
    ) {
        if (airSwitch) {
            sendAirRemoteCommand(
                acCommandHelper,
                RemoteCommandFactory.createAirConditionCommand(vin, isPreOpen),
                isOpen = true
            )
        } else {
            // Switching off is sent as an engine command, not an air-conditioning command.
            sendAirRemoteCommand(
                acCommandHelper,
                RemoteCommandFactory.createEngineCommand(vin, true),
                true
            )
        }
    }

    /**
     * 发送空调开关命令
     */
    private suspend fun sendAirSwitchCommand(
        data: UIPartStateLiveData,
        type: Command0040ActionType
    ) {
        val isBleConnected = KeyUtils.isVehicleConnected(vehicleId)
        // Uses Bluetooth when the vehicle is connected, otherwise the remote command through the
        // repository.
        val resXX = when {
            isBleConnected -> {
                BleCommandSender().sendCommand(BleCommand004005(vehicleId, type))
            }
            else -> {
                val command = BleCommand004005(vehicleId, type)
                val rCommand = RemoteCommandRequestBean.init(command.buildRCommandBean())
                // The application span is derived from the group span, so both ids come from the
                // same random UUID.
                val group = StringUtils.randomUUID().traceIdToSpanId()
                val application = group.traceIdToSpanId()
                val resRemote =
                    dataRepository.sendRemoteCommand(group, application, rCommand)
                val event = VehicleCommandEvent.factory.create(resRemote.data as RemoteCommandResultBean)
                // The part state follows the response stage before the result is parsed, so the UI
                // moves even if parsing fails.
                CommandStateManager.updateStateByResponse(data, event.stage)
                dataRepository.parseRemoteCommandResult(resRemote)
            }
        }

        LogUtils.logi(
            TAG,
            "sendAirSwitchCommand(${data.value?.partName}) actionType ${type.name} result: $resXX"
        )
        // Error code 3002 is shown as "no response" and any other failure as a generic failure.
        // Both undo the optimistic UI state.
        if (resXX.isFailure) {
            val err = resXX.exceptionOrNull()
            if (err is QuaririaException && err.errorCode == 3002) {
                showToast(R.string.app_command_error_msg_no_response)
            } else {
                showToast(R.string.app_common_msg_error_handle_fail)
            }
            data.revertState()
        } else {
            // A successful call that returns false is treated as no response. A null value leaves
            // the state unchanged.
            if (resXX.getOrNull() == false) {
                showToast(R.string.app_command_error_msg_no_response)
                data.revertState()
            }
        }
    }

    /**
     * 发送空调温度调节命令
     */
    private suspend fun sendAirTempCommand(data: UIPartStateLiveData, newTemp: Float) {
        val isBleConnected = KeyUtils.isVehicleConnected(vehicleId)
        val resXX = when {
            isBleConnected -> {
                // The temperature is sent in half-degree steps and the fraction is truncated: 24.5
                // gives 49, 24.7 gives 49. The doubled value must stay within 0..127 to keep its
                // value as a byte.
                BleCommandSender().sendCommand(BleCommand004007(vehicleId, (newTemp * 2).toInt().toByte()))
            }
            else -> {
                val command = BleCommand004007(vehicleId, (newTemp * 2).toInt().toByte())
                val rCommand = RemoteCommandRequestBean.init(command.buildRCommandBean())
                val group = StringUtils.randomUUID().traceIdToSpanId()
                val application = group.traceIdToSpanId()
                val resRemote =
                    dataRepository.sendRemoteCommand(group, application, rCommand)
                val event = VehicleCommandEvent.factory.create(resRemote.data as RemoteCommandResultBean)
                CommandStateManager.updateStateByResponse(data, event.stage)
                dataRepository.parseRemoteCommandResult(resRemote)
            }
        }
        LogUtils.logi(TAG, "sendAirTempCommand(${data.value?.partName}) newTemp $newTemp result: $resXX")
        if (resXX.isFailure) {
            val err = resXX.exceptionOrNull()
            if (err is QuaririaException && err.errorCode == 3002) {
                showToast(R.string.app_command_error_msg_no_response)
            } else {
                showToast(R.string.app_common_msg_error_handle_fail)
            }
            data.revertState()
        } else {
            if (resXX.getOrNull() == false) {
                showToast(R.string.app_command_error_msg_no_response)
                data.revertState()
            }
        }
    }

    /**
     * 获取空调命令的min/max超时时间
     */
    private fun getAirCommandTimeouts(data: UIPartStateLiveData): Pair<Long, Long> {
        val isBleConnected = KeyUtils.isVehicleConnected(vehicleId)
        // With no vehicle item, power-on is assumed, which picks the longer timing branch.
        val needPowerOn = vehicleItemData.value?.isNeedPowerOnForAir() ?: true
        // The path follows the actual air-conditioner state, while the branches below follow the
        // requested part state in data.
        val path = if (VehiclePartStateManager.airCondition.isOn()) {
            "closeAirConditioner"
        } else {
            "openAirConditioner"
        }
        val type = if (isBleConnected) CMD_TYPE_BLE else CMD_TYPE_REMOTE
        // Branch order matters: a part that is on uses close timing, an air conditioner already on
        // uses the defaults, and only otherwise is engine start time added when power-on is needed
        // and the owner flag is off.
        val min = if (data.isOn()) {
            CommandTimeManager.holder().getMinTime("closeAirConditioner", type)
        } else if (VehiclePartStateManager.airCondition.isOn()) {
            DEFAULT_MIN_TIME
        } else if (needPowerOn && !isOwnerFlagOn()) {
            // Engine start adds little to the result, because the final minimum is clamped to at
            // most 5000 ms.
            DEFAULT_MIN_TIME + CommandTimeManager.holder()
                .getMinTime("startEngine", type) + CommandTimeManager.holder().getMinTime(path, type)
        } else {
            DEFAULT_MIN_TIME + CommandTimeManager.holder().getMinTime(path, type)
        }
        val max = if (data.isOn()) {
            CommandTimeManager.holder().getMaxTime("closeAirConditioner", type)
        } else if (VehiclePartStateManager.airCondition.isOn()) {
            DEFAULT_MAX_TIME
        } else if (needPowerOn && !isOwnerFlagOn()) {
            // The maximum carries the 5000 ms buffer here and in the next branch, but not in the
            // first two.
            CommandTimeManager.holder().getMaxTime("startEngine", type) + CommandTimeManager.holder()
                .getMaxTime(path, type) + MAX_TIME_BUFFER
        } else {
            CommandTimeManager.holder().getMaxTime(path, type) + MAX_TIME_BUFFER
        }

        // The minimum is the raw value plus 2000 ms, clamped to 3000..5000. With the air
        // conditioner already on: 2000 + 2000 = 4000.
        val realMinTime = (min + MIN_TIME_BUFFER).coerceAtLeast(MIN_MIN_TIME).coerceAtMost(MAX_MIN_TIME)
        // The maximum is never below 8000 ms. With the air conditioner already on, 5000 becomes
        // 8000.
        val realMaxTime = max.coerceAtLeast(MIN_MAX_TIME)
        return realMinTime to realMaxTime
    }

}
