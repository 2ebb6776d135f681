/*
 * Backs the air-conditioning settings screen. It loads the current vehicle and its local config,
 * keeps condition status and the air model in step with global events, and sends air, engine, seat
 * and steering-wheel commands over BLE or the remote service. loadVehicleItem fills
 * vehicleItemLiveData, vehicleSettingConfigLiveData, the shared VehiclePartStateManager parts and
 * infoState. connectEventListener then sends condition events into infoState and
 * airConditionViewModel, and command events into handleCommandEvent. The main switch passes
 * showControlCheckDialog's checks and reaches continueAfterControlCheck, which may start the
 * engine first and leave checkDependCommand to send air-on later. Quick cool and heat run engine
 * start, air-on and temperature as one polled sequence, while mainHandler carries delayed messages
 * that end syncing or send commands.
 */
package com.quariria.nokey.ui.control.ac

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quariria.android.diting.DiTingUtil
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.net.request.RemoteCommandRequestBean
import com.quariria.jsbridge.bean.net.response.RemoteCommandResultBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokeeu.key.exception.QuaririaException
import com.quariria.nokeeu.key.tools.StringUtils
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.network.ResponseThrowable
import com.quariria.nokey.architecture.utils.traceIdToSpanId
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.cmd0040.BleCommand004005
import com.quariria.nokey.command.cmd0040.BleCommand004007
import com.quariria.nokey.command.cmd0040.BleCommand004008
import com.quariria.nokey.command.cmd0040.BleCommand00400D
import com.quariria.nokey.command.cmd0040.BleCommand00400E
import com.quariria.nokey.command.cmd0040.BleCommand00400F
import com.quariria.nokey.command.cmd0040.Command0040ActionType
import com.quariria.nokey.command.cmd0040.IBleCommand0040
import com.quariria.nokey.component.log.DiTingEventLogger
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.network.entity.isAirAutoCloseSupport
import com.quariria.nokey.network.entity.isNeedPowerOnForAir
import com.quariria.nokey.network.entity.isVW
import com.quariria.nokey.ui.control.command.CommandResponseMatcher
import com.quariria.nokey.ui.control.command.CommandStateManager
import com.quariria.nokey.ui.control.command.CommandTimeManager
import com.quariria.nokey.ui.control.command.UIPartStateLiveData
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.control.command.isExecuting
import com.quariria.nokey.ui.control.command.isOff
import com.quariria.nokey.ui.control.command.isOn
import com.quariria.nokey.ui.dialog.ControlWarningForLowPower
import com.quariria.nokey.ui.dialog.ControlWarningForPartState
import com.quariria.nokey.ui.dialog.ControlWarningForRemote
import com.quariria.nokey.ui.dialog.ControlWarningForVip
import com.quariria.nokey.ui.dialog.controlCheck.ControlCheckUtil
import com.quariria.nokey.ui.global.BaseEventListener
import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.ui.global.event.command.CommandStage
import com.quariria.nokey.ui.global.event.command.VehicleCommandEvent
import com.quariria.nokey.ui.global.event.condition.ConditionEvent
import com.quariria.nokey.ui.global.event.connect.ConnectEvent
import com.quariria.nokey.ui.global.event.connect.ConnectStage
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.ui.info.part.AcPartBean
import com.quariria.nokey.ui.info.part.RemainEPartBean
import com.quariria.nokey.ui.v2.control.UnsupportedMessageBuilder
import com.quariria.nokey.ui.v2.control.bean.XVehicleItemLiveData
import com.quariria.nokey.ui.v2.control.controller.CommandStateController
import com.quariria.nokey.ui.v2.control.livedata.ProAirCommandEnableLiveData
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.XKeyApiExtend
import kotlinx.coroutines.delay

/**
 * 空调设置页面ViewModel
 */
class AirConditionSettingViewModel : AppViewModel() {

    /**
     * 数据管理类，提供获取数据的方法
     */
    val repository: VehicleRepository by lazy { RepositoryProvider.getVehicleRepository() }

    /**
     * 依赖指令的执行状态
     */
    private var commandState = CommandResponseMatcher()

    /**
     * 车况信息管理
     */
    val infoState = VehicleStatusManager()

    /**
     * 主线程Handler，消息交给handleMessage处理
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper()) {
        // Every message posted to this handler is consumed here because handleMessage returns
        // true. The same handler is given to airConditionViewModel and is also used for the
        // delayed messages in this class, so their ids must not clash.
        handleMessage(it)
    }

    /**
     * 空调状态管理
     */
    val airConditionViewModel: AirConditionViewModel = AirConditionViewModel(mainHandler)

    /**
     * 车辆信息
     */
    val vehicleItemLiveData = XVehicleItemLiveData()

    /**
     * 车辆配置
     */
    val vehicleSettingConfigLiveData = MutableLiveData<VehicleSettingConfigBean>()

    /**
     * 大礼包-空调一键使能
     */
    val proAirCommandEnableLiveData = ProAirCommandEnableLiveData(this)

    /**
     * 全局事件监听：连接事件、指令事件、车况事件
     */
    val connectEventListener = object : BaseEventListener {

        override fun getTag(): String {
            return "air_conditioner"
        }

        // Returns true only for command events, since handleCommandEvent always returns true.
        // Connect events, condition events and any other event type end with false.
        override fun handleEvent(event: BaseEvent): Boolean {
            when (event) {
                is ConnectEvent -> {
                    handleConnectEvent(event)
                }

                is VehicleCommandEvent -> {
                    return handleCommandEvent(event)
                }

                is ConditionEvent -> {
                    // Condition data is merged into infoState first, because both the
                    // target-temperature check and the AcPartBean rebuilt below read their values
                    // from it.
                    infoState.updateStatus(event.data)

                    // Runs before updateFromAirConditionStatus, so it sees the air model's state
                    // as it stood before this event; nothing happens while no air state is loaded.
                    airConditionViewModel.liveData.value?.let {
                        handleAirConditionEvent(it)
                    }
                    airConditionViewModel.updateFromAirConditionStatus(AcPartBean().updateFromList(infoState.getAllVehicleInfo()))
                    // Commands are refreshed last, after infoState and the air model both hold the
                    // new status.
                    infoState.refreshCommands()
                }
            }
            return false
        }
    }

    /**
     * Acts only while the air model is syncing. When the left temperature from the latest status
     * equals the target temperature, the sync ends here at once instead of waiting for the
     * handler.
     */
    private fun handleAirConditionEvent(state: AirConditionState) {
        if (state.syncing) {
            // 只有便捷制冷制热才处理
            val oldPartTemp = state.targetTemperature
            // The safe call yields null if updateFromList returns null, and a null reading then
            // only equals a null target.
            val statusTemp = AcPartBean().updateFromList(infoState.getAllVehicleInfo())?.getLeftTemp()

            if (oldPartTemp == statusTemp) {
                // 达到目标温度
                mainHandler.removeMessages(MSG_WAIT_HEATER)
                // The pending MSG_WAIT_HEATER message is removed first; it would otherwise call
                // switchMode a second time when it fires.
                airConditionViewModel.switchMode()
            }
        }
    }

    /**
     * 大众电动车且剩余电量低于20%
     */
    fun isLowEnergyForAir(): Boolean {
        // electricCar is an integer flag where only the value 1 counts; a missing vehicle item
        // counts as not electric.
        val electricCar = vehicleItemLiveData.value?.electricCar == 1
        val part: RemainEPartBean? =
            infoState.getRemainEPart()
        // All conditions must hold. For example, a VW electric car whose valid remaining-energy
        // part reports 19 is low, one reporting 20 is not, and an unsupported or invalid part
        // never is.
        return (isVwVehicle() && electricCar) && part?.isSupportAndValid() == true && part.getProgressValue() < 20
    }

    /**
     * 开关主驾座椅通风
     */
    fun toggleLeftSeatVentilation() {
        // Only one command may run at a time across controllers. A second tap while one is pending
        // just shows a toast and sends nothing.
        if (CommandStateController.isAnyCommandRunning()) {
            showToast(R.string.app_command_error_msg_command_running.id2String())
            return
        }
        val state = VehiclePartStateManager

        // 反向执行
        val actionType = if (state.mainDriverAir.value?.isOnState() == true) 16 else 19

        val sn = getVehicleSn()
        // Preconditions are checked under the seatVentilateHeat alias, which all four seat toggles
        // share. Any failures are shown as one combined message and no command is sent.
        val featureCommands = infoState.getFailedPreconditions("seatVentilateHeat")
        if (featureCommands.isNotEmpty()) {
            showErrorResult(UnsupportedMessageBuilder.buildErrorMessage(featureCommands))
            return
        }

        // The action code is picked from the part's current on state so that the command inverts
        // it; a null state counts as off. launchBleCommand always sends over BLE and reverts the
        // part if sending fails.
        launchBleCommand(BleCommand00400E(sn, actionType.toByte()), state.mainDriverAir)
    }

    /**
     * 开关副驾座椅通风
     */
    fun toggleRightSeatVentilation() {
        if (CommandStateController.isAnyCommandRunning()) {
            showToast(R.string.app_command_error_msg_command_running.id2String())
            return
        }
        val state = VehiclePartStateManager
        // 反向执行
        val actionType = if (state.minorDriverAir.value?.isOnState() == true) 16 else 19

        val sn = getVehicleSn()
        val featureCommands = infoState.getFailedPreconditions("seatVentilateHeat")
        if (featureCommands.isNotEmpty()) {
            showErrorResult(UnsupportedMessageBuilder.buildErrorMessage(featureCommands))
            return
        }

        // Same flow as the driver seat, but it uses BleCommand00400F with the passenger part.
        // Ventilation and heating share one command class per seat and differ only in their action
        // codes.
        launchBleCommand(BleCommand00400F(sn, actionType.toByte()), state.minorDriverAir)
    }

    /**
     * 开关主驾座椅加热
     */
    fun toggleLeftSeatHeat() {
        if (CommandStateController.isAnyCommandRunning()) {
            showToast(R.string.app_command_error_msg_command_running.id2String())
            return
        }
        val state = VehiclePartStateManager
        // 反向执行
        val actionType = if (state.mainDriverHeat.value?.isOnState() == true) 32 else 35

        val sn = getVehicleSn()
        val featureCommands = infoState.getFailedPreconditions("seatVentilateHeat")
        if (featureCommands.isNotEmpty()) {
            showErrorResult(UnsupportedMessageBuilder.buildErrorMessage(featureCommands))
            return
        }

        // Heating reuses BleCommand00400E with a different pair of action codes from those used
        // for ventilation.
        launchBleCommand(BleCommand00400E(sn, actionType.toByte()), state.mainDriverHeat)
    }

    /**
     * 开关副驾座椅加热
     */
    fun toggleRightSeatHeat() {
        if (CommandStateController.isAnyCommandRunning()) {
            showToast(R.string.app_command_error_msg_command_running.id2String())
            return
        }
        val state = VehiclePartStateManager
        // 反向执行
        val actionType = if (state.minorDriverHeat.value?.isOnState() == true) 32 else 35

        val sn = getVehicleSn()
        val featureCommands = infoState.getFailedPreconditions("seatVentilateHeat")
        if (featureCommands.isNotEmpty()) {
            showErrorResult(UnsupportedMessageBuilder.buildErrorMessage(featureCommands))
            return
        }

        launchBleCommand(BleCommand00400F(sn, actionType.toByte()), state.minorDriverHeat)
    }

    /**
     * 开关方向盘加热
     */
    fun toggleSteeringWheelHeat() {
        if (CommandStateController.isAnyCommandRunning()) {
            showToast(R.string.app_command_error_msg_command_running.id2String())
            return
        }
        val state = VehiclePartStateManager
        val actionType =
            if (state.steeringWheelHeat.value?.isOnState() == true) Command0040ActionType.CLOSE else Command0040ActionType.OPEN // 反向执行

        val sn = getVehicleSn()
        // Unlike the seat toggles, the steering wheel checks its own steeringWheelHeat alias and
        // uses the OPEN and CLOSE enum action types instead of raw codes.
        val featureCommands = infoState.getFailedPreconditions("steeringWheelHeat")
        if (featureCommands.isNotEmpty()) {
            showErrorResult(UnsupportedMessageBuilder.buildErrorMessage(featureCommands))
            return
        }
        launchBleCommand(
            BleCommand00400D(sn, actionType),
            state.steeringWheelHeat
        )
    }

    /**
     * Leaves vehicleItemLiveData unchanged when no detail is found for sn, so the later steps of
     * loadVehicleItem see the previous vehicle item.
     */
    private suspend fun loadLocalVehicleDetail(sn: String) {
        val vehicleItemBean: VehicleDetailBean? =
            repository.getVehicleDetailWithCheck(sn)
        if (null != vehicleItemBean) {
            vehicleItemLiveData.setValueData(vehicleItemBean)
        }
    }

    /**
     * 处理连接事件。
     * @param event 连接事件。
     */
    private fun handleConnectEvent(event: ConnectEvent) {
        // On leaving range or on a connection failure, the air model is turned off, but only when
        // the vehicle state manager reports standby. Every other stage is ignored.
        when (event.stage) {
            ConnectStage.LEAVE_AWAY, ConnectStage.CONNECT_FAILURE -> {
                if (VehicleStateManager.getInstance().isStandby()) {
                    airConditionViewModel.turnOff()
                }
            }

            else -> {}
        }
    }

    /**
     * 处理指令事件。
     *
     * @param event 指令事件。
     */
    fun handleCommandEvent(
        event: VehicleCommandEvent,
        switch: Boolean? = false,
        accParm: Boolean? = false
    ): Boolean {
        LogUtils.logi(TAG, "handleCommandEvent ${event.stage.description}")
        // Runs for every stage, because checkDependCommand filters out SEND_SUCCESS itself. The
        // loading view is then hidden and the event applies its own result to this view model and
        // the air model.
        checkDependCommand(event, switch)
        setLoadingView(View.GONE)
        event.handleResult(this, airConditionViewModel, accParm)
        return true
    }

    /**
     * 处理空调Handler消息。
     */
    private fun handleMessage(msg: Message): Boolean {
        // stopSyncing runs before the branch for every message, including
        // MSG_WAIT_POWER_ON_TIMEOUT, which has no branch of its own.
        airConditionViewModel.stopSyncing()

        when (msg.what) {
            MSG_WAIT_HEATER -> {
                // Ends a sync even if the target temperature was never reported: the air model is
                // refreshed from the current status and then switches mode.
                airConditionViewModel.updateFromAirConditionStatus(AcPartBean().updateFromList(infoState.getAllVehicleInfo()))
                airConditionViewModel.switchMode()
            }
            MSG_SET_TEMP -> {
                handleTempMessage(msg)
            }
            MSG_SEND_COMMAND -> {
                // obj must be a Boolean and is passed on as accessToken. engineOn is fixed to
                // true, so this path always sends the air-conditioning command rather than an
                // engine start.
                sendAirConditionCommand(true, msg.obj as Boolean)
            }
        }
        return true
    }

    /**
     * Reads setTemp and isIncrease from the message bundle. Missing keys read as 0 and false, and
     * setTemp is truncated to a byte before the command is built.
     */
    private fun handleTempMessage(msg: Message) {
        val data = msg.data
        sendRemoteCommand(
            airConditionViewModel,
            RemoteCommandFactory.createAirTemperatureCommand(
                getVehicleSn(),
                data.getInt("setTemp").toByte(),
                data.getBoolean("isIncrease")
            )
        )
    }

    // 依赖指令（启动引擎）执行后，等待引擎状态，再发送空调开启指令
    private fun checkDependCommand(event: VehicleCommandEvent, switch: Boolean?) {
        // SEND_SUCCESS only confirms that the command was sent, so the follow-up waits for a later
        // stage of the same response.
        if (event.stage == CommandStage.SEND_SUCCESS) {
            return
        }
        // Proceeds only when the response matches commandState, which sendAirSwitchOrEngineCommand
        // replaces before an engine start, and when its commandCode is 0.
        if (commandState.matchesResponse(event.response) && commandState.commandCode == 0) {
            launchSingle {
                val state = VehiclePartStateManager
                LogUtils.logi(
                    TAG,
                    "first airSwitch.isExecuting:${state.airCondition.isExecuting()} engine.isOffState:${state.engine.value?.isOffState()}"
                )
                // There are up to three 3000 ms waits while the air part is still executing and
                // the engine still reads off. The air-on command therefore goes out after at most
                // about 9 s, even if the engine state never changes.
                if (state.airCondition.isExecuting() && state.engine.value?.isOffState() == true) {
                    delay(WAIT_COMMAND_ENGINE_TIMEOUT)
                }
                LogUtils.logi(
                    TAG,
                    "second airSwitch.isExecuting:${state.airCondition.isExecuting()} engine.isOffState:${state.engine.value?.isOffState()}"
                )
                if (state.airCondition.isExecuting() && state.engine.value?.isOffState() == true) {
                    delay(WAIT_COMMAND_ENGINE_TIMEOUT)
                }
                LogUtils.logi(
                    TAG,
                    "third airSwitch.isExecuting:${state.airCondition.isExecuting()} engine.isOffState:${state.engine.value?.isOffState()}"
                )
                if (state.airCondition.isExecuting() && state.engine.value?.isOffState() == true) {
                    delay(WAIT_COMMAND_ENGINE_TIMEOUT)
                }

                // Sent after the waits whatever the engine state. The third argument reflects the
                // current BLE connection at the time of sending.
                airConditionViewModel.sendMainSwitchCommand(
                    getVehicleSn(),
                    true,
                    KeyUtils.isVehicleConnected(getVehicleSn())
                )
                // 超时处理
                mainHandler.sendEmptyMessageDelayed(
                    MSG_WAIT_POWER_ON_TIMEOUT,
                    WAIT_COMMAND_ENGINE_TIMEOUT
                )
            }
        }
    }

    /**
     * 车辆操作的Ble指令执行。
     *
     * @param command 车辆操作指令。
     * @param data    liveData数据。
     */
    private fun launchBleCommand(
        command: IBleCommand0040,
        data: UIPartStateLiveData
    ) = launchGo({
        // The Result from sendCommand goes to handleCommandResult. An exception thrown outside it
        // reaches the error block, which reverts the part state; no loading dialog is shown.
        handleCommandResult(data, BleCommandSender().sendCommand(command))
    }, {
        data.revertState()
    }, isShowDialog = false)

    /**
     * With engineOn true, this sends the air-conditioning command with a forced refresh. With
     * false, it sends an engine start marked checkDependent. accessToken is only used on the true
     * path.
     */
    private fun sendAirConditionCommand(engineOn: Boolean, accessToken: Boolean = false) {
        if (engineOn) {
            sendRemoteCommand(
                airConditionViewModel,
                RemoteCommandFactory.createAirConditionCommand(getVehicleSn(), accessToken),
                forceRefresh = true
            )
        } else {
            sendRemoteCommand(
                airConditionViewModel,
                RemoteCommandFactory.createEngineCommand(getVehicleSn(), true),
                checkDependent = true
            )
        }
    }

    /**
     * 发送引擎指令
     */
    private suspend fun sendEngineCommand(data: UIPartStateLiveData, actionType: Command0040ActionType) {
        // Chooses BLE when the vehicle is connected and otherwise turns the same command into a
        // remote request. Both paths end in a Result<Boolean> for handleCommandResult.
        val isBleSupport = KeyUtils.isVehicleConnected(getVehicleSn())
        val command: IBleCommand0040 = BleCommand004008(getVehicleSn(), actionType)
        val result = if (isBleSupport) {
            BleCommandSender().sendCommand(command)
        } else {
            val reqBody = RemoteCommandRequestBean.init(command.buildRCommandBean())
            val traceId = StringUtils.randomUUID().traceIdToSpanId()
            val spanId = traceId.traceIdToSpanId()
            val baseDataResultBean = repository.sendRemoteCommand(traceId, spanId, reqBody)
            // The cast requires the response data to be a RemoteCommandResultBean. Its stage
            // updates the part state before the result itself is parsed.
            val info = VehicleCommandEvent.fromRemoteResult(baseDataResultBean.data as RemoteCommandResultBean)
            CommandStateManager.updateStateByResponse(data, info.stage)
            repository.parseRemoteCommandResult(baseDataResultBean)
        }
        LogUtils.logi(TAG, "sendEngineCommand(${data.value?.partName}) actionType ${actionType.name} result: $result")
        handleCommandResult(data, result)
    }

    /**
     * 发送空调开关指令
     */
    private suspend fun sendAirSwitchCommand(data: UIPartStateLiveData, actionType: Command0040ActionType) {
        // Same BLE-or-remote flow as sendEngineCommand, but with the air-conditioning switch
        // command.
        val isBleSupport = KeyUtils.isVehicleConnected(getVehicleSn())
        val command: IBleCommand0040 = BleCommand004005(getVehicleSn(), actionType)
        val result = if (isBleSupport) {
            BleCommandSender().sendCommand(command)
        } else {
            val reqBody = RemoteCommandRequestBean.init(command.buildRCommandBean())
            val traceId = StringUtils.randomUUID().traceIdToSpanId()
            val spanId = traceId.traceIdToSpanId()
            val baseDataResultBean = repository.sendRemoteCommand(traceId, spanId, reqBody)
            val info = VehicleCommandEvent.fromRemoteResult(baseDataResultBean.data as RemoteCommandResultBean)
            CommandStateManager.updateStateByResponse(data, info.stage)
            repository.parseRemoteCommandResult(baseDataResultBean)
        }
        LogUtils.logi(TAG, "sendAirSwitchCommand(${data.value?.partName}) actionType ${actionType.name} result: $result")
        handleCommandResult(data, result)
    }

    /**
     * 处理发送结果
     */
    private fun handleCommandResult(data: UIPartStateLiveData, result: Result<Boolean>) {
        // There are three outcomes. A failure shows a toast chosen by error code and reverts the
        // part. A success of false shows the no-response toast and reverts. A success of true
        // leaves the part state as it is.
        if (result.isFailure) {
            // 发送失败
            val throwable = result.exceptionOrNull()
            // Error code 3002 from a QuaririaException gets the no-response message. Every other
            // failure, including a null throwable, gets the generic failure message.
            if (throwable is QuaririaException && throwable.errorCode == 3002) {
                showToast(R.string.app_command_error_msg_no_response)
            } else {
                showToast(R.string.app_common_msg_error_handle_fail)
            }
            data.revertState()
        } else if (!result.getOrDefault(false)) {
            // 非异常，但指令未执行成功
            showToast(R.string.app_command_error_msg_no_response)
            data.revertState()
        }
    }

    fun isAirConditionExecuting(): Boolean? {
        return airConditionViewModel.liveData.value?.rearDefrost
    }

    /**
     * Leaves the config live data unchanged when no local config exists for sn.
     */
    private suspend fun loadLocalConfig(sn: String?) {
        VehicleConfigManager.loadConfigByLocal(sn)?.let {
            vehicleSettingConfigLiveData.setValueData(it)
        }
    }

    fun showControlCheckDialog(context: Context, lifecycleOwner: LifecycleOwner) {
        // Standby or an air part that is already executing returns silently. A command running
        // elsewhere shows a toast instead.
        if (VehicleStateManager.getInstance().isStandby()) {
            return
        }

        val tmpState = VehiclePartStateManager
        if (tmpState.airCondition.isExecuting()) {
            return
        }
        if (CommandStateController.isAnyCommandRunning()) {
            showToast(R.string.app_command_error_msg_command_running.id2String())
            return
        }

        // 依次执行各项检查，全部通过后执行空调指令
        ControlCheckUtil()
            .addControlCheck(ControlWarningForVip(vehicleItemLiveData.value))
            .addControlCheck(
                ControlWarningForPartState(
                    context,
                    vehicleItemLiveData.value,
                    getVehicleSn(),
                    infoState,
                    tmpState.airCondition
                )
            )
            .addControlCheck(
                ControlWarningForRemote(
                    context,
                    lifecycleOwner,
                    getVehicleSn(),
                    ControlWarningForRemote.getCommandForState(
                        getVehicleSn(),
                        infoState.isEngineRunning(),
                        vehicleItemLiveData.value.isNeedPowerOnForAir()
                    )
                )
            )
            .addControlCheck(
                ControlWarningForLowPower(
                    context,
                    lifecycleOwner,
                    getVehicleSn(),
                    tmpState.airCondition.value?.isOnState(),
                    isLowEnergyForAir()
                )
            )
            .check(viewModelScope) { isOk ->
                if (isOk) {
                    // Runs only when every check reports ok; a declined check ends the flow with
                    // no state change here.
                    continueAfterControlCheck()
                }
            }
    }

    private fun continueAfterControlCheck() {
        // The channel here comes from the connected capability, while the quick actions and the
        // remote fallbacks use KeyUtils.isVehicleConnected.
        val isConnect = VehicleStateManager.getInstance().getConnectedCapability().supportBle()
        val needPowerOnForAir = vehicleItemLiveData.value.isNeedPowerOnForAir()
        // A missing air state counts as off, so the action key becomes openAirConditioner.
        val isAirOn = airConditionViewModel.liveData.value?.acOn ?: false
        val isEngineOn = infoState.isEngineRunning()
        // 执行指令的关键字
        val actionKey =
            if (isAirOn) "closeAirConditioner" else "openAirConditioner"
        // 指令通道
        val commandType = if (isConnect) "ble" else "remote"

        // 需要点火的车辆，未点火时要加上启动引擎的时间
        val preCommandTime: Long = if (needPowerOnForAir && !isEngineOn) {
            // Example: an engine runtime of 4000 ms plus an open runtime of 3000 ms gives a 7000
            // ms estimate. When no engine start is needed, only the action's own runtime is used.
            CommandTimeManager.getInstance().getRuntime("startEngine", commandType) +
                    CommandTimeManager.getInstance().getRuntime(actionKey, commandType)
        } else {
            CommandTimeManager.getInstance().getRuntime(actionKey, commandType)
        }
        val executeTime: Long = if (needPowerOnForAir && !isEngineOn) {
            CommandTimeManager.getInstance().getMaxLoadingTime("startEngine", commandType) +
                    CommandTimeManager.getInstance().getMaxLoadingTime(actionKey, commandType)
        } else {
            CommandTimeManager.getInstance().getMaxLoadingTime(actionKey, commandType)
        }

        // executeTime is floored at 8000 ms, so engine 4000 plus open 3000 of max loading time
        // becomes 8000. The part is marked executing before any command is sent, which is why the
        // failure paths below revert it.
        VehiclePartStateManager.airCondition.startCommand(
            preCommandTime,
            executeTime.coerceAtLeast(8000L)
        )
        // Vehicles that need power-on and have the engine off start the engine first, and
        // checkDependCommand sends air-on afterwards. Otherwise the switch asks for the opposite
        // of the current acOn.
        if (needPowerOnForAir && !isEngineOn) {
            sendAirSwitchOrEngineCommand(getVehicleSn(), isConnect)
        } else {
            val autoStatus = airConditionViewModel.liveData.value
            airConditionViewModel.sendMainSwitchCommand(
                getVehicleSn(),
                !(autoStatus?.acOn ?: false),
                isConnect
            )
        }
    }

    private fun sendAirSwitchOrEngineCommand(sn: String?, isConnect: Boolean) {
        if (sn == null) {
            return
        }
        // The engine part builds the start command. Its alias is used for the precondition check,
        // which is skipped when the alias is empty.
        val actionCommand = VehiclePartStateManager.engine.generateCommand(sn, null)
        val actionAlias = actionCommand.actionAlias
        if (actionAlias.isNotEmpty()) {
            val results = infoState.getFailedPreconditions(actionAlias)
            if (results.isNotEmpty()) {
                showErrorResult(UnsupportedMessageBuilder.buildErrorMessage(results))
                VehiclePartStateManager.airCondition.revertState()
                return
            }
        }
        // commandState is replaced before sending, so checkDependCommand compares later responses
        // against this matcher.
        commandState = CommandResponseMatcher(true, 0, 8, 1, 0)
        if (isConnect) {
            val command = actionCommand.toQuaririaCommand(sn)
            DiTingEventLogger.reportVehicleCommand(DiTingUtil, command)
            // Over BLE the command is reported to the event logger and sent directly. Otherwise
            // the remote engine start goes through sendAirConditionCommand(false).
            XKeyApiWrapper.BleKey.sendVehicleCommand(command)
        } else {
            sendAirConditionCommand(false)
        }
    }

    /**
     * 车内空调开关
     */
    fun switchAirConditioner(isOn: Boolean) {
        // Skips the checks and timing setup of showControlCheckDialog. The channel comes from the
        // connected capability.
        airConditionViewModel.sendMainSwitchCommand(
            getVehicleSn(),
            isOn,
            VehicleStateManager.getInstance().getConnectedCapability().supportBle()
        )
    }

    /**
     * Null when no air state has been loaded yet.
     */
    fun isAirConditionerWorking(): Boolean? {
        return airConditionViewModel.liveData.value?.acOn
    }

    fun loadVehicleItem() {
        // Any ResponseThrowable ends in showErrorResult with its description.
        launchGo({
            val sn = App.getDefaultVehicleSn()
            // Without a default sn, the in-use vehicle is loaded first, and its sn is read back
            // through getVehicleSn when loading the config.
            if (null == sn) {
                val vehicleItemBean =
                    repository.getUseVehicle()
                vehicleItemLiveData.setValueData(vehicleItemBean)
                loadLocalConfig(getVehicleSn())
            } else {
                loadLocalVehicleDetail(sn)
                loadLocalConfig(sn)
            }
            // 注意顺序
            VehiclePartStateManager.updateParts(vehicleItemLiveData.value, vehicleSettingConfigLiveData.value)
            // Runs after updateParts, which reads both the vehicle item and the config loaded
            // above. refreshConditions then replays the cached status into infoState.
            airConditionViewModel.updateFromVehicleDetail(vehicleItemLiveData.value)
            refreshConditions()
            VehicleStateManager.getInstance().setCurrentVehicle(getVehicleSn())

            // The condition is requested only over a live BLE connection. runCatching discards any
            // exception, so a failed request never reaches the error block.
            if (KeyUtils.isVehicleConnected(getVehicleSn())) {
                runCatching {
                    XKeyApiExtend.applyVehicleCondition(getVehicleSn())
                }
            }
        }, { responseThrowable: ResponseThrowable ->
            showErrorResult(responseThrowable.description)
        })
    }

    /**
     * Sets the vehicle on infoState, then applies the last cached connect, automatic and
     * initiative condition events for this sn, in that order. A missing event passes null to
     * updateStatus.
     */
    private fun refreshConditions() {
        infoState.setVehicle(vehicleItemLiveData.value)
        val sn = vehicleItemLiveData.getSn()
        val connect = App.instance().lastConditionEventMap[sn]
        val autoStatus = App.instance().lastAutoConditionEventMap[sn]
        val initiativeCondition = App.instance().lastInitiativeConditionEventMap[sn]
        infoState.updateStatus(connect?.data)
        infoState.updateStatus(autoStatus?.data)
        infoState.updateStatus(initiativeCondition?.data)

        infoState.refreshCommands()
    }

    val leftSeatBackgroundLiveData = LeftSeatBackgroundLiveData()


    val rightSeatBackgroundLiveData = RightSeatBackgroundLiveData()

    /**
     * 是否支持空调自动关闭设置
     */
    fun isAirAutoCloseSupported(): Boolean {
        // True only when a config is loaded and its isAirAutoCloseSupport flag is set.
        vehicleSettingConfigLiveData.value?.let {
            if (it.isAirAutoCloseSupport) {
                return true
            }
        }
        return false
    }

    /**
     * 快速制冷执行操作
     */
    fun quickAirActionPrimary() {
        // Uses quickCoolHot, which onAirQuickCoolOrHotAction maps to the minimum temperature.
        onAirQuickCoolOrHotAction(VehiclePartStateManager.quickCoolHot)
    }

    /**
     * 快速制热执行操作
     */
    fun quickAirActionSecondary() {
        // Uses quickCoolHotExtra, which onAirQuickCoolOrHotAction maps to the maximum temperature.
        onAirQuickCoolOrHotAction(VehiclePartStateManager.quickCoolHotExtra)
    }

    /**
     * 便捷制冷制热操作合并
     */
    private fun onAirQuickCoolOrHotAction(liveData: UIPartStateLiveData) {
        LogUtils.logi(TAG, "onAirQuickCoolOrHotAction(${liveData.value?.partName}) start")
        // Runs as one coroutine in three steps: start the engine if needed, open the air
        // conditioning if it is off, then send the temperature or close command. Each step
        // proceeds only while the part is still executing, so a revert in an earlier step stops
        // the later ones.
        launchGo({
            val executeTimePair = calculateTimeoutPair(liveData)
            LogUtils.logi(
                TAG,
                "onAirQuickCoolOrHotAction executeTimePair $executeTimePair"
            )
            // The part is marked executing with the computed pair before any command is sent, so
            // the checks below see isExecuting as true.
            liveData.startCommand(executeTimePair.first, executeTimePair.second)
            val startTime = System.currentTimeMillis()

            val isNeedPowerOnForAir = vehicleItemLiveData.value.isNeedPowerOnForAir()
            // An engine start is tried only when the part is off, the vehicle needs power-on for
            // air, and the engine part reads off.
            if (liveData.isOff() && isNeedPowerOnForAir && VehiclePartStateManager.engine.isOff()) {// 引擎未开, 先开引擎
                sendEngineCommand(liveData, Command0040ActionType.OPEN)
                val commandTag = if (KeyUtils.isVehicleConnected(getVehicleSn())) "ble" else "remote"
                val maxLoadingTime = CommandTimeManager.getInstance().getMaxLoadingTime("startEngine", commandTag)
                LogUtils.logi(TAG, "onAirQuickCoolOrHotAction maxLoadingTimeForOpenEngine:$maxLoadingTime")
                // 每500ms检查一次引擎是否已开启
                val waitCount = executeTimePair.second.coerceAtMost(maxLoadingTime) / 500
                // waitCount is the lower of the second timeout and the engine's max loading time,
                // counted in 500 ms steps. For example, 8000 and 6000 give 12, so 0..12 runs 13
                // passes with at most 6.5 s of delay. Once the engine is on or the part stops
                // executing, the remaining passes skip the delay.
                for (index in 0L..waitCount) {
                    if (liveData.isExecuting() && !VehiclePartStateManager.engine.isOn()) {
                        delay(500L)
                    }
                }
                // After the wait, an engine that still reads off reverts the part; any other
                // engine state lets the flow continue.
                if (VehiclePartStateManager.engine.isOff()) {// 引擎仍未开启，停止处理
                    LogUtils.logi(
                        TAG,
                        "onAirQuickCoolOrHotAction(${liveData.value?.partName}) VehiclePartStateManager.engine.isOff liveData.onActionInterrupt"
                    )
                    liveData.revertState()
                }
            }

            // Opens the air conditioning only if the part is still executing and off and the air
            // part reads off. The engine step above may already have reverted the part.
            if (liveData.isExecuting() && liveData.isOff() && VehiclePartStateManager.airCondition.isOff()) {// 执行中，未开，空调未开
                sendAirSwitchCommand(liveData, Command0040ActionType.OPEN)
                val commandTag = if (!KeyUtils.isVehicleConnected(getVehicleSn())) "remote" else "ble"
                val maxLoadingTime = CommandTimeManager.getInstance().getMaxLoadingTime("openAirConditioner", commandTag)
                LogUtils.logi(TAG, "onAirQuickCoolOrHotAction maxLoadingTimeForOpenAirConditioner:$maxLoadingTime")
                // 每500ms检查一次空调是否已开启
                val waitCount = (executeTimePair.second - (System.currentTimeMillis() - startTime))
                    .coerceAtMost(maxLoadingTime) / 500
                // The remaining budget subtracts the time already spent. For example, 8000 minus
                // 3000 elapsed gives 5000; capped by a 4000 max loading time, that gives 8 and
                // nine passes. A negative budget makes the range empty, so there is no waiting.
                for (index in 0L..waitCount) {
                    if (liveData.isExecuting() && !VehiclePartStateManager.airCondition.isOn()) {
                        delay(500L)
                    }
                }
                if (VehiclePartStateManager.airCondition.isOff()) {// 空调未开，停止处理
                    LogUtils.logi(
                        TAG,
                        "onAirQuickCoolOrHotAction(${liveData.value?.partName}) VehiclePartStateManager.airCondition.isOff liveData.onActionInterrupt"
                    )
                    liveData.revertState()
                }
            }

            // 空调开启成功，发升/降温指令
            val uiPartState = VehiclePartStateManager
            // The temperature is sent only when the part is executing and still off and the air
            // conditioning reads on.
            if (liveData.isExecuting() && liveData.isOff() && uiPartState.airCondition.isOn()) { // 执行中 & 未开 & 空调已开
                if (liveData == uiPartState.quickCoolHot) { // 最小温度
                    val vehicleInfo = App.instance().currentVehicle.value
                    // Falls back to 18 when the current vehicle has no air-conditioning info; the
                    // extra action uses the maximum, with 30 as its default.
                    val minTemperature = vehicleInfo?.airCondition?.getMinTemperature() ?: 18f
                    sendAirTempCommand(liveData, minTemperature)
                } else if (liveData == uiPartState.quickCoolHotExtra) {// 最大温度
                    val vehicleInfo = App.instance().currentVehicle.value
                    val maxTemperature = vehicleInfo?.airCondition?.getMaxTemperature() ?: 30f
                    sendAirTempCommand(liveData, maxTemperature)
                }
            } else if (liveData.isExecuting() && liveData.isOn() && uiPartState.airCondition.isOn()) {// 执行中 & 已开 & 空调已开，此时发起关闭空调指令
                sendAirSwitchCommand(liveData, Command0040ActionType.CLOSE)
            } else {
                LogUtils.logw(
                    TAG,
                    "onAirQuickCoolOrHotAction ignore liveData.isExecuting:${liveData.isExecuting()} liveData.isOffState:${liveData.isOff()} airSwitch.isOnState:${VehiclePartStateManager.airCondition.isOn()}"
                )
            }
        }, complete = {
            LogUtils.logi(TAG, "onAirQuickCoolOrHotAction(${liveData.value?.partName}) complete")
        }, isShowDialog = false)
    }

    /**
     * 便捷制冷制热温度指令发送
     */
    private suspend fun sendAirTempCommand(
        data: UIPartStateLiveData,
        newTemp: Float
    ) {
        val isBleSupport = KeyUtils.isVehicleConnected(getVehicleSn())
        // The byte carries twice the temperature, truncated: 18 becomes 36, 30 becomes 60 and 22.5
        // becomes 45.
        val command: IBleCommand0040 = BleCommand004007(getVehicleSn(), (2 * newTemp).toInt().toByte())
        val result = if (isBleSupport) {
            BleCommandSender().sendCommand(command)
        } else {
            val reqBody = RemoteCommandRequestBean.init(command.buildRCommandBean())
            val traceId = StringUtils.randomUUID().traceIdToSpanId()
            val spanId = traceId.traceIdToSpanId()
            val baseDataResultBean = repository.sendRemoteCommand(traceId, spanId, reqBody)
            val info = VehicleCommandEvent.fromRemoteResult(baseDataResultBean.data as RemoteCommandResultBean)
            CommandStateManager.updateStateByResponse(data, info.stage)
            repository.parseRemoteCommandResult(baseDataResultBean)
        }
        LogUtils.logi(
            TAG,
            "sendAirTempCommand(${data.value?.partName}) newTemp $newTemp result: $result"
        )
        handleCommandResult(data, result)
    }


    /**
     * 便捷制冷制热的时间要根据车况来处理
     */
    private fun calculateTimeoutPair(data: UIPartStateLiveData): Pair<Long, Long> {
        // Builds the pair given to startCommand. The first value comes from the expected send time
        // and the second from the expected time until the new state arrives.
        val isBleSupport = KeyUtils.isVehicleConnected(getVehicleSn())
        // 车辆是否需要点火才能开空调
        val needPowerOnForAir = vehicleItemLiveData.value.isNeedPowerOnForAir()
        val state = VehiclePartStateManager
        // 执行指令的关键字
        val actionKey =
            if (state.airCondition.isOn()) "closeAirConditioner" else "openAirConditioner"
        val commandTag =
            if (isBleSupport) "ble" else "remote"

        // 指令发送时间统计
        val executeTime = if (data.isOn()) {
            // An on part means a close. With the air already on, only a temperature is sent, so
            // the fixed 2000 ms ack time is used. Otherwise the open runtime is added, plus the
            // engine start time when needed.
            CommandTimeManager.getInstance()
                .getRuntime("closeAirConditioner", commandTag)
        } else if (state.airCondition.isOn()) {
            DEFAULT_ACK_TIME
        } else if (needPowerOnForAir && !state.engine.isOn()) {
            // 未点火时，需要加上启动引擎的时间
            DEFAULT_ACK_TIME +
                    CommandTimeManager.getInstance().getRuntime("startEngine", commandTag) +
                    CommandTimeManager.getInstance().getRuntime(actionKey, commandTag)
        } else {
            DEFAULT_ACK_TIME +
                    CommandTimeManager.getInstance().getRuntime(actionKey, commandTag)
        }

        // 状态到达的统计时间
        val consumeTime = if (data.isOn()) {
            CommandTimeManager.getInstance()
                .getMaxLoadingTime("closeAirConditioner", commandTag)
        } else if (state.airCondition.isOn()) {
            TIME_OUT_TIME_5S
        } else if (needPowerOnForAir && !state.engine.isOn()) {
            CommandTimeManager.getInstance().getMaxLoadingTime("startEngine", commandTag) +
                    CommandTimeManager.getInstance().getMaxLoadingTime(actionKey, commandTag) +
                    TIME_OUT_TIME_5S
        } else {
            CommandTimeManager.getInstance().getMaxLoadingTime(actionKey, commandTag) +
                    TIME_OUT_TIME_5S
        }

        // First is executeTime plus 2000, clamped to 3000..5000: the 2000 ms ack alone gives 4000,
        // and 2000 plus a 1500 runtime gives 5500, capped at 5000. Second is floored at 8000, so
        // the 5000 ms case with the air already on becomes 8000.
        return Pair(
            (executeTime + 2000).coerceAtLeast(3000L).coerceAtMost(5000L),
            consumeTime.coerceAtLeast(8000L)
        )
    }

    /**
     * Every command and lookup here goes through this, so all of them target whatever vehicle
     * vehicleItemLiveData holds at that moment.
     */
    private fun getVehicleSn() = vehicleItemLiveData.getSn()

    /**
     * 车辆是否是vw车型
     */
    private fun isVwVehicle() = vehicleItemLiveData.value.isVW()

    /**
     * The message ids below all share the one mainHandler, so each must stay distinct.
     */
    companion object {
        // The margin added to each max loading time in calculateTimeoutPair, and the whole second
        // value when the air is already on.
        private const val TIME_OUT_TIME_5S = 5000L

        /**
         * 命令发送后第一次执行等待时间
         */
        private const val DEFAULT_ACK_TIME = 2000L

        /**
         * 发送空调开关或启动引擎指令
         */
        private const val MSG_SEND_COMMAND: Int = 4

        /**
         * 更新空调状态并结束便捷制冷制热
         */
        private const val MSG_WAIT_HEATER: Int = 1

        /**
         * 发送空调温度指令
         */
        private const val MSG_SET_TEMP: Int = 2

        /**
         * 等待引擎启动超时
         */
        private const val MSG_WAIT_POWER_ON_TIMEOUT: Int = 5

        /**
         * 等待引擎状态的时间
         */
        private const val WAIT_COMMAND_ENGINE_TIMEOUT: Long = 3000L
    }
}
