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
import com.quariria.nokey.component.log.logVehicleCommand
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.network.entity.isAirAutoCloseSupport
import com.quariria.nokey.network.entity.isNeedPowerOnForAir
import com.quariria.nokey.network.entity.isVW
import com.quariria.nokey.ui.control.command.CommandTimeConfig
import com.quariria.nokey.ui.control.command.DependCommandState
import com.quariria.nokey.ui.control.command.PartStateUpdater
import com.quariria.nokey.ui.control.command.UIPartStateLiveData
import com.quariria.nokey.ui.control.command.UIPartStateSet
import com.quariria.nokey.ui.control.command.isOffState
import com.quariria.nokey.ui.control.command.isOnState
import com.quariria.nokey.ui.dialog.AirConditionCheck
import com.quariria.nokey.ui.dialog.LowPowerCheck
import com.quariria.nokey.ui.dialog.PowerOnCheck
import com.quariria.nokey.ui.dialog.VehicleOnlineCheck
import com.quariria.nokey.ui.dialog.controlCheck.ControlCheckChain
import com.quariria.nokey.ui.global.GlobalEventDispatcher
import com.quariria.nokey.ui.global.GlobalEventListener
import com.quariria.nokey.ui.global.event.GlobalEvent
import com.quariria.nokey.ui.global.event.command.CommandEvent
import com.quariria.nokey.ui.global.event.command.CommandStage
import com.quariria.nokey.ui.global.event.condition.ConditionEvent
import com.quariria.nokey.ui.global.event.connect.ConnectEvent
import com.quariria.nokey.ui.global.event.connect.ConnectEventType
import com.quariria.nokey.ui.info.VehicleInfoManager
import com.quariria.nokey.ui.info.getRemainEPart
import com.quariria.nokey.ui.info.part.AirConditionPart
import com.quariria.nokey.ui.info.part.RemainEPartBean
import com.quariria.nokey.ui.v2.control.ConditionResultFormatter
import com.quariria.nokey.ui.v2.control.bean.XVehicleItemLiveData
import com.quariria.nokey.ui.v2.control.controller.CommandExecutionController
import com.quariria.nokey.ui.v2.control.livedata.ProAirCommandEnableLiveData
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.utils.VehicleConditionSender
import com.quariria.nokey.utils.isBleSupport
import kotlinx.coroutines.delay

/**
 * 空调设置页面ViewModel
 */
class AirConditionSettingViewModel : AppViewModel() {

    /**
     * 数据管理类，提供获取数据的方法
     */
    val repository: VehicleRepository by lazy { VehicleRepository() }

    /**
     * 依赖指令的执行状态
     */
    private var commandState = DependCommandState()

    /**
     * 车况信息管理
     */
    val infoState = VehicleInfoManager()

    /**
     * 主线程Handler，消息交给handleMessage处理
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper()) {
        // handleMessage always returns true, so every message is consumed here.
        handleMessage(it)
    }

    /**
     * 空调状态管理
     */
    val airConditionHandler: AirConditionController = AirConditionController(mainHandler)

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
    val connectEventListener = object : GlobalEventListener {

        override fun getKey(): String {
            return "air_conditioner"
        }

        override fun onEvent(event: GlobalEvent): Boolean {
            when (event) {
                is ConnectEvent -> {
                    handleConnectEvent(event)
                }

                is CommandEvent -> {
                    // Only command events report true; the other branches fall through to false.
                    return handleCommandEvent(event)
                }

                is ConditionEvent -> {
                    // Conditions are merged before the quick-mode check and the status update, so
                    // both read the new temperature. Observers are notified once, at the end.
                    infoState.updateConditions(event.data)

                    airConditionHandler.stateLiveData.value?.let {
                        handleAirConditionEvent(it)
                    }
                    airConditionHandler.updateAirStatus(AirConditionPart().parseFrom(infoState.getConditions()))
                    infoState.notifyChanged()
                }
            }
            return false
        }
    }

    private fun handleAirConditionEvent(state: AirConditionState) {
        if (state.isQuickMode) {
            // 只有便捷制冷制热才处理
            val oldPartTemp = state.targetTemperature
            val statusTemp = AirConditionPart().parseFrom(infoState.getConditions())?.temperature

            // When the target and reported temperatures are equal, the quick action ends early and
            // the pending MSG_WAIT_HEATER fallback is dropped.
            if (oldPartTemp == statusTemp) {
                // 达到目标温度
                mainHandler.removeMessages(MSG_WAIT_HEATER)
                airConditionHandler.completeQuickAction()
            }
        }
    }

    /**
     * 大众电动车且剩余电量低于20%
     */
    fun isRemainEnough(): Boolean {
        val electricCar = vehicleItemLiveData.value?.electricCar == 1
        val part: RemainEPartBean? =
            infoState.getRemainEPart(vehicleItemLiveData.getRoleId())
        // True only for a VW electric car with a valid remaining-energy part below 20. For
        // example, 19 gives true and 20 gives false, and any missing piece gives false.
        return (isVwVehicle() && electricCar) && part?.isSupportAndValid() == true && part.progressValue < 20
    }

    /**
     * 开关主驾座椅通风
     */
    fun toggleLeftSeatVentilation() {
        if (CommandExecutionController.isCommandRunning()) {
            showToast(R.string.app_command_error_msg_command_running.id2String())
            return
        }
        val state = UIPartStateSet

        // 反向执行
        val actionType = if (state.leftSeatVentilation.value?.isOnState == true) 16 else 19

        val sn = getVehicleSn()
        // The running-command guard comes first so a busy channel shows its own toast. Failed
        // conditions are shown before anything is sent.
        val featureCommands = infoState.checkConditions("seatVentilateHeat")
        if (featureCommands.isNotEmpty()) {
            showErrorResult(ConditionResultFormatter.toErrorMessage(featureCommands))
            return
        }

        // Left seat ventilation and heat both use BleCommand00400E and differ only by the action
        // byte.
        launchBleCommand(BleCommand00400E(sn, actionType.toByte()), state.leftSeatVentilation)
    }

    /**
     * 开关副驾座椅通风
     */
    fun toggleRightSeatVentilation() {
        if (CommandExecutionController.isCommandRunning()) {
            showToast(R.string.app_command_error_msg_command_running.id2String())
            return
        }
        val state = UIPartStateSet
        // 反向执行
        val actionType = if (state.rightSeatVentilation.value?.isOnState == true) 16 else 19

        val sn = getVehicleSn()
        val featureCommands = infoState.checkConditions("seatVentilateHeat")
        if (featureCommands.isNotEmpty()) {
            showErrorResult(ConditionResultFormatter.toErrorMessage(featureCommands))
            return
        }

        // Right-seat counterpart of the left toggle, using BleCommand00400F.
        launchBleCommand(BleCommand00400F(sn, actionType.toByte()), state.rightSeatVentilation)
    }

    /**
     * 开关主驾座椅加热
     */
    fun toggleLeftSeatHeat() {
        if (CommandExecutionController.isCommandRunning()) {
            showToast(R.string.app_command_error_msg_command_running.id2String())
            return
        }
        val state = UIPartStateSet
        // 反向执行
        val actionType = if (state.leftSeatHeat.value?.isOnState == true) 32 else 35

        val sn = getVehicleSn()
        val featureCommands = infoState.checkConditions("seatVentilateHeat")
        if (featureCommands.isNotEmpty()) {
            showErrorResult(ConditionResultFormatter.toErrorMessage(featureCommands))
            return
        }

        launchBleCommand(BleCommand00400E(sn, actionType.toByte()), state.leftSeatHeat)
    }

    /**
     * 开关副驾座椅加热
     */
    fun toggleRightSeatHeat() {
        if (CommandExecutionController.isCommandRunning()) {
            showToast(R.string.app_command_error_msg_command_running.id2String())
            return
        }
        val state = UIPartStateSet
        // 反向执行
        val actionType = if (state.rightSeatHeat.value?.isOnState == true) 32 else 35

        val sn = getVehicleSn()
        val featureCommands = infoState.checkConditions("seatVentilateHeat")
        if (featureCommands.isNotEmpty()) {
            showErrorResult(ConditionResultFormatter.toErrorMessage(featureCommands))
            return
        }

        launchBleCommand(BleCommand00400F(sn, actionType.toByte()), state.rightSeatHeat)
    }

    /**
     * 开关方向盘加热
     */
    fun toggleSteeringWheelHeat() {
        if (CommandExecutionController.isCommandRunning()) {
            showToast(R.string.app_command_error_msg_command_running.id2String())
            return
        }
        val state = UIPartStateSet
        val actionType =
            if (state.steeringWheelHeat.value?.isOnState == true) Command0040ActionType.CLOSE else Command0040ActionType.OPEN // 反向执行

        val sn = getVehicleSn()
        val featureCommands = infoState.checkConditions("steeringWheelHeat")
        if (featureCommands.isNotEmpty()) {
            showErrorResult(ConditionResultFormatter.toErrorMessage(featureCommands))
            return
        }
        launchBleCommand(
            BleCommand00400D(sn, actionType),
            state.steeringWheelHeat
        )
    }

    private suspend fun loadLocalVehicleDetail(sn: String) {
        val vehicleItemBean: VehicleDetailBean? =
            repository.getLocalVehicleDetail(sn)
        if (null != vehicleItemBean) {
            vehicleItemLiveData.setValueData(vehicleItemBean)
        }
    }

    /**
     * 处理连接事件。
     * @param event 连接事件。
     */
    private fun handleConnectEvent(event: ConnectEvent) {
        when (event.type) {
            ConnectEventType.LEAVE_AWAY, ConnectEventType.CONNECT_FAILURE -> {
                if (VehicleStateManager.getInstance().isStandby()) {
                    // A leave-away or connection failure resets air state only while control is
                    // intercepted.
                    airConditionHandler.onDisconnected()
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
        event: CommandEvent,
        switch: Boolean? = false,
        accParm: Boolean? = false
    ): Boolean {
        LogUtils.logi(TAG, "handleCommandEvent ${event.stage.description}")
        // The dependent check runs before the event is handled, so the follow-up air command is
        // scheduled from the same event.
        checkDependCommand(event, switch)
        setLoadingView(View.GONE)
        event.handle(this, airConditionHandler, accParm)
        return true
    }

    /**
     * 处理空调Handler消息。
     */
    private fun handleMessage(msg: Message): Boolean {
        // Runs for every message kind, before the switch on msg.what.
        airConditionHandler.resetWaiting()

        when (msg.what) {
            MSG_WAIT_HEATER -> {
                airConditionHandler.updateAirStatus(AirConditionPart().parseFrom(infoState.getConditions()))
                airConditionHandler.completeQuickAction()
            }
            MSG_SET_TEMP -> {
                handleTempMessage(msg)
            }
            MSG_SEND_COMMAND -> {
                // obj must be a Boolean. It becomes the accessToken flag of the air-condition
                // command, and any other value throws ClassCastException.
                sendAirConditionCommand(true, msg.obj as Boolean)
            }
        }
        return true
    }

    private fun handleTempMessage(msg: Message) {
        val data = msg.data
        // Reads "setTemp" and "isIncrease" from the message bundle. A missing key yields 0 or
        // false, and setTemp is narrowed to a byte.
        sendRemoteCommand(
            airConditionHandler,
            RemoteCommandFactory.createAirTemperatureCommand(
                getVehicleSn(),
                data.getInt("setTemp").toByte(),
                data.getBoolean("isIncrease")
            )
        )
    }

    // 依赖指令（启动引擎）执行后，等待引擎状态，再发送空调开启指令
    private fun checkDependCommand(event: CommandEvent, switch: Boolean?) {
        if (event.stage == CommandStage.SEND_SUCCESS) {
            return
        }
        // The SEND_SUCCESS stage returns early, so the dependent step runs only on a later stage
        // of the matching command, and only while lockCount is 0.
        if (commandState.isMatch(event.command) && commandState.lockCount == 0) {
            launchSingle {
                val state = UIPartStateSet
                LogUtils.logi(
                    TAG,
                    "first airSwitch.isExecuting:${state.airSwitch.isExecuting()} engine.isOffState:${state.engine.value?.isOffState}"
                )
                // Up to three 3000 ms waits (9 s in total) while the air switch is still executing
                // and the engine still reads off. The air-on command below is sent whatever the
                // engine state is afterwards, and the power-on timeout message is queued after it.
                if (state.airSwitch.isExecuting() && state.engine.value?.isOffState == true) {
                    delay(WAIT_COMMAND_ENGINE_TIMEOUT)
                }
                LogUtils.logi(
                    TAG,
                    "second airSwitch.isExecuting:${state.airSwitch.isExecuting()} engine.isOffState:${state.engine.value?.isOffState}"
                )
                if (state.airSwitch.isExecuting() && state.engine.value?.isOffState == true) {
                    delay(WAIT_COMMAND_ENGINE_TIMEOUT)
                }
                LogUtils.logi(
                    TAG,
                    "third airSwitch.isExecuting:${state.airSwitch.isExecuting()} engine.isOffState:${state.engine.value?.isOffState}"
                )
                if (state.airSwitch.isExecuting() && state.engine.value?.isOffState == true) {
                    delay(WAIT_COMMAND_ENGINE_TIMEOUT)
                }

                airConditionHandler.switchAir(
                    getVehicleSn(),
                    true,
                    isBleSupport(getVehicleSn())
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
        // Exceptions from the send go to the error callback, which interrupts the part. Results go
        // through handleCommandResult.
        handleCommandResult(data, BleCommandSender().sendCommand(command))
    }, {
        data.onActionInterrupt()
    }, isShowDialog = false)

    private fun sendAirConditionCommand(engineOn: Boolean, accessToken: Boolean = false) {
        // True sends the air-condition command with accParm; false sends the engine-start command
        // instead.
        if (engineOn) {
            sendRemoteCommand(
                airConditionHandler,
                RemoteCommandFactory.createAirConditionCommand(getVehicleSn(), accessToken),
                accParm = true
            )
        } else {
            sendRemoteCommand(
                airConditionHandler,
                RemoteCommandFactory.createEngineCommand(getVehicleSn(), true),
                switch = true
            )
        }
    }

    /**
     * 发送引擎指令
     */
    private suspend fun sendEngineCommand(data: UIPartStateLiveData, actionType: Command0040ActionType) {
        val isBleSupport = isBleSupport(getVehicleSn())
        val command: IBleCommand0040 = BleCommand004008(getVehicleSn(), actionType)
        val result = if (isBleSupport) {
            BleCommandSender().sendCommand(command)
        } else {
            val reqBody = RemoteCommandRequestBean.init(command.buildRCommandBean())
            val traceId = StringUtils.randomUUID().traceIdToSpanId()
            val spanId = traceId.traceIdToSpanId()
            val baseDataResultBean = repository.sendRemoteCommand(traceId, spanId, reqBody)
            val info = CommandEvent.fromRemoteResult(baseDataResultBean.data)
            // The remote path updates the part from the stage in the response before the result is
            // parsed and handled.
            PartStateUpdater.updateByStage(data, info.stage)
            repository.parseCommandResult(baseDataResultBean)
        }
        LogUtils.logi(TAG, "sendEngineCommand(${data.value?.partName}) actionType ${actionType.name} result: $result")
        handleCommandResult(data, result)
    }

    /**
     * 发送空调开关指令
     */
    private suspend fun sendAirSwitchCommand(data: UIPartStateLiveData, actionType: Command0040ActionType) {
        val isBleSupport = isBleSupport(getVehicleSn())
        val command: IBleCommand0040 = BleCommand004005(getVehicleSn(), actionType)
        val result = if (isBleSupport) {
            BleCommandSender().sendCommand(command)
        } else {
            val reqBody = RemoteCommandRequestBean.init(command.buildRCommandBean())
            val traceId = StringUtils.randomUUID().traceIdToSpanId()
            val spanId = traceId.traceIdToSpanId()
            val baseDataResultBean = repository.sendRemoteCommand(traceId, spanId, reqBody)
            val info = CommandEvent.fromRemoteResult(baseDataResultBean.data)
            PartStateUpdater.updateByStage(data, info.stage)
            repository.parseCommandResult(baseDataResultBean)
        }
        LogUtils.logi(TAG, "sendAirSwitchCommand(${data.value?.partName}) actionType ${actionType.name} result: $result")
        handleCommandResult(data, result)
    }

    /**
     * 处理发送结果
     */
    private fun handleCommandResult(data: UIPartStateLiveData, result: Result<Boolean>) {
        if (result.isFailure) {
            // 发送失败
            val throwable = result.exceptionOrNull()
            // Error code 3002 shares the no-response message with a false result; any other
            // failure gets the generic failure toast. Both paths interrupt the part, while a true
            // result leaves it untouched.
            if (throwable is QuaririaException && throwable.errorCode == 3002) {
                showToast(R.string.app_command_error_msg_no_response)
            } else {
                showToast(R.string.app_common_msg_error_handle_fail)
            }
            data.onActionInterrupt()
        } else if (!result.getOrDefault(false)) {
            // 非异常，但指令未执行成功
            showToast(R.string.app_command_error_msg_no_response)
            data.onActionInterrupt()
        }
    }

    fun isAirConditionExecuting(): Boolean? {
        return airConditionHandler.stateLiveData.value?.isExecuting
    }

    private suspend fun loadLocalConfig(sn: String?) {
        VehicleConfigManager.loadConfigByLocal(sn)?.let {
            vehicleSettingConfigLiveData.setValueData(it)
        }
    }

    fun showControlCheckDialog(context: Context, lifecycleOwner: LifecycleOwner) {
        // Returns silently while control is intercepted or the air switch is still executing. Only
        // a different running command gets a toast.
        if (VehicleStateManager.getInstance().isStandby()) {
            return
        }

        val tmpState = UIPartStateSet
        if (tmpState.airSwitch.isExecuting()) {
            return
        }
        if (CommandExecutionController.isCommandRunning()) {
            showToast(R.string.app_command_error_msg_command_running.id2String())
            return
        }

        // 依次执行各项检查，全部通过后执行空调指令
        ControlCheckChain()
            .addCheck(VehicleOnlineCheck(vehicleItemLiveData.value))
            .addCheck(
                AirConditionCheck(
                    context,
                    vehicleItemLiveData.value,
                    getVehicleSn(),
                    infoState,
                    tmpState.airSwitch
                )
            )
            .addCheck(
                PowerOnCheck(
                    context,
                    lifecycleOwner,
                    getVehicleSn(),
                    PowerOnCheck.createConfig(
                        getVehicleSn(),
                        infoState.isEngineOn(),
                        vehicleItemLiveData.value.isNeedPowerOnForAir()
                    )
                )
            )
            .addCheck(
                LowPowerCheck(
                    context,
                    lifecycleOwner,
                    getVehicleSn(),
                    tmpState.airSwitch.value?.isOnState,
                    isRemainEnough()
                )
            )
            .start(viewModelScope) { isOk ->
                if (isOk) {
                    // Reached only when every check in the chain passes, run in the order added.
                    continueAfterControlCheck()
                }
            }
    }

    private fun continueAfterControlCheck() {
        val isConnect = VehicleStateManager.getInstance().getConnectedCapability().supportBle()
        val needPowerOnForAir = vehicleItemLiveData.value.isNeedPowerOnForAir()
        val isAirOn = airConditionHandler.stateLiveData.value?.isAirOn ?: false
        val isEngineOn = infoState.isEngineOn()
        // 执行指令的关键字
        val actionKey =
            if (isAirOn) "closeAirConditioner" else "openAirConditioner"
        // 指令通道
        val commandType = if (isConnect) "ble" else "remote"

        // 需要点火的车辆，未点火时要加上启动引擎的时间
        val preCommandTime: Long = if (needPowerOnForAir && !isEngineOn) {
            // When ignition is needed and the engine is off, both budgets add the engine start to
            // the air command, e.g. 3000 + 4000 = 7000 ms. Otherwise only the air command counts.
            CommandTimeConfig.getInstance().getExecuteTime("startEngine", commandType) +
                    CommandTimeConfig.getInstance().getExecuteTime(actionKey, commandType)
        } else {
            CommandTimeConfig.getInstance().getExecuteTime(actionKey, commandType)
        }
        val executeTime: Long = if (needPowerOnForAir && !isEngineOn) {
            CommandTimeConfig.getInstance().getMaxLoadingTime("startEngine", commandType) +
                    CommandTimeConfig.getInstance().getMaxLoadingTime(actionKey, commandType)
        } else {
            CommandTimeConfig.getInstance().getMaxLoadingTime(actionKey, commandType)
        }

        // The maximum loading time never drops below 8000 ms.
        UIPartStateSet.airSwitch.setExecuteTime(
            preCommandTime,
            executeTime.coerceAtLeast(8000L)
        )
        if (needPowerOnForAir && !isEngineOn) {
            sendAirSwitchOrEngineCommand(getVehicleSn(), isConnect)
        } else {
            val autoStatus = airConditionHandler.stateLiveData.value
            // Switches to the opposite of the current air state; with no state yet, it turns the
            // air on.
            airConditionHandler.switchAir(
                getVehicleSn(),
                !(autoStatus?.isAirOn ?: false),
                isConnect
            )
        }
    }

    private fun sendAirSwitchOrEngineCommand(sn: String?, isConnect: Boolean) {
        if (sn == null) {
            return
        }
        // The condition key comes from the engine part's action, and an empty alias skips the
        // check.
        val actionCommand = UIPartStateSet.engine.createActionCommand(sn, null)
        val actionAlias = actionCommand.actionAlias
        if (actionAlias.isNotEmpty()) {
            val results = infoState.checkConditions(actionAlias)
            if (results.isNotEmpty()) {
                showErrorResult(ConditionResultFormatter.toErrorMessage(results))
                // A failed check interrupts the air switch, not the engine part, since the air
                // switch is the part marked as executing.
                UIPartStateSet.airSwitch.onActionInterrupt()
                return
            }
        }
        // Set before sending so that the event returned for the engine command can match
        // commandState in checkDependCommand, which then sends the air-on command.
        commandState = DependCommandState(true, 0, 8, 1, 0)
        if (isConnect) {
            val command = actionCommand.toQuaririaCommand(sn)
            DiTingUtil.logVehicleCommand(command)
            // Over BLE the result is not awaited here; it arrives as a CommandEvent through the
            // global listener.
            XKeyApiWrapper.BleKey.sendVehicleCommand(command)
        } else {
            // On the remote path, false selects the engine-start command, which is sent with
            // switch = true.
            sendAirConditionCommand(false)
        }
    }

    /**
     * 车内空调开关
     */
    fun switchAirConditioner(isOn: Boolean) {
        airConditionHandler.switchAir(
            getVehicleSn(),
            isOn,
            VehicleStateManager.getInstance().getConnectedCapability().supportBle()
        )
    }

    fun isAirConditionerWorking(): Boolean? {
        return airConditionHandler.stateLiveData.value?.isAirOn
    }

    fun loadVehicleItem() {
        launchGo({
            val sn = App.getDefaultVehicleSn()
            // With no default SN, the default vehicle is loaded from the repository and its config
            // is read by that vehicle's SN.
            if (null == sn) {
                val vehicleItemBean =
                    repository.loadDefaultVehicle()
                vehicleItemLiveData.setValueData(vehicleItemBean)
                loadLocalConfig(getVehicleSn())
            } else {
                loadLocalVehicleDetail(sn)
                loadLocalConfig(sn)
            }
            // 注意顺序
            UIPartStateSet.initParts(vehicleItemLiveData.value, vehicleSettingConfigLiveData.value)
            airConditionHandler.setVehicle(vehicleItemLiveData.value)
            refreshConditions()
            GlobalEventDispatcher.getInstance().bindVehicle(getVehicleSn())

            if (isBleSupport(getVehicleSn())) {
                // A failed gateway condition request is swallowed, so it never reaches the error
                // callback below.
                runCatching {
                    VehicleConditionSender.gatewaySendConditionsCommand(getVehicleSn())
                }
            }
        }, { responseThrowable: ResponseThrowable ->
            showErrorResult(responseThrowable.description)
        })
    }

    private fun refreshConditions() {
        infoState.initVehicle(vehicleItemLiveData.value)
        val sn = vehicleItemLiveData.getSn()
        val connect = App.instance().lastConditionEventMap[sn]
        val autoStatus = App.instance().lastAutoConditionEventMap[sn]
        val initiativeCondition = App.instance().lastInitiativeConditionEventMap[sn]
        // Cached events are applied in this order, and a missing event passes null data. Observers
        // are notified once, after all three.
        infoState.updateConditions(connect?.data)
        infoState.updateConditions(autoStatus?.data)
        infoState.updateConditions(initiativeCondition?.data)

        infoState.notifyChanged()
    }

    val leftSeatBackgroundLiveData = LeftSeatBackgroundLiveData()


    val rightSeatBackgroundLiveData = RightSeatBackgroundLiveData()

    /**
     * 是否支持空调自动关闭设置
     */
    fun isAirAutoCloseSupported(): Boolean {
        // A config that is not loaded yet gives false.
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
        onAirQuickCoolOrHotAction(UIPartStateSet.quickCoolHot)
    }

    /**
     * 快速制热执行操作
     */
    fun quickAirActionSecondary() {
        onAirQuickCoolOrHotAction(UIPartStateSet.quickCoolHotExtra)
    }

    /**
     * 便捷制冷制热操作合并
     */
    private fun onAirQuickCoolOrHotAction(liveData: UIPartStateLiveData) {
        LogUtils.logi(TAG, "onAirQuickCoolOrHotAction(${liveData.value?.partName}) start")
        launchGo({
            val executeTimePair = calculateTimeoutPair(liveData)
            LogUtils.logi(
                TAG,
                "onAirQuickCoolOrHotAction executeTimePair $executeTimePair"
            )
            liveData.setExecuteTime(executeTimePair.first, executeTimePair.second)
            // Taken after the timeouts are set, so the air stage can subtract the time spent on
            // the engine stage from the second timeout.
            val startTime = System.currentTimeMillis()

            val isNeedPowerOnForAir = vehicleItemLiveData.value.isNeedPowerOnForAir()
            // Stage one runs only when the quick part is off, the vehicle needs ignition for air,
            // and the engine reads off.
            if (liveData.isOffState() && isNeedPowerOnForAir && UIPartStateSet.engine.isOffState()) {// 引擎未开, 先开引擎
                sendEngineCommand(liveData, Command0040ActionType.OPEN)
                val commandTag = if (isBleSupport(getVehicleSn())) "ble" else "remote"
                val maxLoadingTime = CommandTimeConfig.getInstance().getMaxLoadingTime("startEngine", commandTag)
                LogUtils.logi(TAG, "onAirQuickCoolOrHotAction maxLoadingTimeForOpenEngine:$maxLoadingTime")
                // 每500ms检查一次引擎是否已开启
                val waitCount = executeTimePair.second.coerceAtMost(maxLoadingTime) / 500
                // Runs waitCount + 1 passes and never breaks out. Once the engine reads on, or the
                // part stops executing, the remaining passes skip the delay. Example: min(8000,
                // maxLoadingTime) = 8000 gives 16, so at most 17 half-second sleeps, about 8.5 s.
                for (index in 0L..waitCount) {
                    if (liveData.isExecuting() && !UIPartStateSet.engine.isOnState()) {
                        delay(500L)
                    }
                }
                // The following stages each require liveData.isExecuting().
                if (UIPartStateSet.engine.isOffState()) {// 引擎仍未开启，停止处理
                    LogUtils.logi(
                        TAG,
                        "onAirQuickCoolOrHotAction(${liveData.value?.partName}) UIPartStateSet.engine.isOff liveData.onActionInterrupt"
                    )
                    liveData.onActionInterrupt()
                }
            }

            if (liveData.isExecuting() && liveData.isOffState() && UIPartStateSet.airSwitch.isOffState()) {// 执行中，未开，空调未开
                sendAirSwitchCommand(liveData, Command0040ActionType.OPEN)
                val commandTag = if (!isBleSupport(getVehicleSn())) "remote" else "ble"
                val maxLoadingTime = CommandTimeConfig.getInstance().getMaxLoadingTime("openAirConditioner", commandTag)
                LogUtils.logi(TAG, "onAirQuickCoolOrHotAction maxLoadingTimeForOpenAirConditioner:$maxLoadingTime")
                // 每500ms检查一次空调是否已开启
                val waitCount = (executeTimePair.second - (System.currentTimeMillis() - startTime))
                    .coerceAtMost(maxLoadingTime) / 500
                // The budget here is what remains of the second timeout after the engine stage. If
                // the elapsed time already exceeds it, the quotient can be negative: -600 / 500 =
                // -1 makes 0..-1 empty, so there is no wait. -300 / 500 = 0 still gives one pass.
                for (index in 0L..waitCount) {
                    if (liveData.isExecuting() && !UIPartStateSet.airSwitch.isOnState()) {
                        delay(500L)
                    }
                }
                if (UIPartStateSet.airSwitch.isOffState()) {// 空调未开，停止处理
                    LogUtils.logi(
                        TAG,
                        "onAirQuickCoolOrHotAction(${liveData.value?.partName}) UIPartStateSet.airSwitch.isOff liveData.onActionInterrupt"
                    )
                    liveData.onActionInterrupt()
                }
            }

            // 空调开启成功，发升/降温指令
            val uiPartState = UIPartStateSet
            // With the part off and the air on, cooling drives to the minimum temperature (18 if
            // unknown) and the extra part to the maximum (30 if unknown).
            if (liveData.isExecuting() && liveData.isOffState() && uiPartState.airSwitch.isOnState()) { // 执行中 & 未开 & 空调已开
                if (liveData == uiPartState.quickCoolHot) { // 最小温度
                    val vehicleInfo = App.instance().currentVehicle.value
                    val minTemperature = vehicleInfo?.airCondition?.minTemperature ?: 18f
                    sendAirTempCommand(liveData, minTemperature)
                } else if (liveData == uiPartState.quickCoolHotExtra) {// 最大温度
                    val vehicleInfo = App.instance().currentVehicle.value
                    val maxTemperature = vehicleInfo?.airCondition?.maxTemperature ?: 30f
                    sendAirTempCommand(liveData, maxTemperature)
                }
            } else if (liveData.isExecuting() && liveData.isOnState() && uiPartState.airSwitch.isOnState()) {// 执行中 & 已开 & 空调已开，此时发起关闭空调指令
                sendAirSwitchCommand(liveData, Command0040ActionType.CLOSE)
            } else {
                LogUtils.logw(
                    TAG,
                    "onAirQuickCoolOrHotAction ignore liveData.isExecuting:${liveData.isExecuting()} liveData.isOffState:${liveData.isOffState()} airSwitch.isOnState:${UIPartStateSet.airSwitch.isOnState()}"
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
        val isBleSupport = isBleSupport(getVehicleSn())
        // The temperature is sent as twice its value so half-degree steps survive the Int
        // conversion: 18f gives 36, 22.5f gives 45, 30f gives 60. Anything finer than a half
        // degree is truncated.
        val command: IBleCommand0040 = BleCommand004007(getVehicleSn(), (2 * newTemp).toInt().toByte())
        val result = if (isBleSupport) {
            BleCommandSender().sendCommand(command)
        } else {
            val reqBody = RemoteCommandRequestBean.init(command.buildRCommandBean())
            val traceId = StringUtils.randomUUID().traceIdToSpanId()
            val spanId = traceId.traceIdToSpanId()
            val baseDataResultBean = repository.sendRemoteCommand(traceId, spanId, reqBody)
            val info = CommandEvent.fromRemoteResult(baseDataResultBean.data)
            PartStateUpdater.updateByStage(data, info.stage)
            repository.parseCommandResult(baseDataResultBean)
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
        val isBleSupport = isBleSupport(getVehicleSn())
        // 车辆是否需要点火才能开空调
        val needPowerOnForAir = vehicleItemLiveData.value.isNeedPowerOnForAir()
        val state = UIPartStateSet
        // 执行指令的关键字
        val actionKey =
            if (state.airSwitch.isOnState()) "closeAirConditioner" else "openAirConditioner"
        val commandTag =
            if (isBleSupport) "ble" else "remote"

        // 指令发送时间统计
        val executeTime = if (data.isOnState()) {
            CommandTimeConfig.getInstance()
                .getExecuteTime("closeAirConditioner", commandTag)
        } else if (state.airSwitch.isOnState()) {
            DEFAULT_ACK_TIME
        } else if (needPowerOnForAir && !state.engine.isOnState()) {
            // 未点火时，需要加上启动引擎的时间
            DEFAULT_ACK_TIME +
                    CommandTimeConfig.getInstance().getExecuteTime("startEngine", commandTag) +
                    CommandTimeConfig.getInstance().getExecuteTime(actionKey, commandTag)
        } else {
            DEFAULT_ACK_TIME +
                    CommandTimeConfig.getInstance().getExecuteTime(actionKey, commandTag)
        }

        // 状态到达的统计时间
        val consumeTime = if (data.isOnState()) {
            CommandTimeConfig.getInstance()
                .getMaxLoadingTime("closeAirConditioner", commandTag)
        } else if (state.airSwitch.isOnState()) {
            TIME_OUT_TIME_5S
        } else if (needPowerOnForAir && !state.engine.isOnState()) {
            CommandTimeConfig.getInstance().getMaxLoadingTime("startEngine", commandTag) +
                    CommandTimeConfig.getInstance().getMaxLoadingTime(actionKey, commandTag) +
                    TIME_OUT_TIME_5S
        } else {
            CommandTimeConfig.getInstance().getMaxLoadingTime(actionKey, commandTag) +
                    TIME_OUT_TIME_5S
        }

        // The first value is the send window, executeTime + 2000 kept within 3000..5000 ms. For
        // example, with the air already on it is 2000 + 2000 = 4000. The second is the wait for
        // the state change and is never below 8000, so 5000 is raised to 8000.
        return Pair(
            (executeTime + 2000).coerceAtLeast(3000L).coerceAtMost(5000L),
            consumeTime.coerceAtLeast(8000L)
        )
    }

    private fun getVehicleSn() = vehicleItemLiveData.getSn()

    /**
     * 车辆是否是vw车型
     */
    private fun isVwVehicle() = vehicleItemLiveData.value.isVW()

    companion object {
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
