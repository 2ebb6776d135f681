package com.quariria.nokey.ui.v2.control.model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.log.LogUtils
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.command.cmd0040.Command0040ActionType
import com.quariria.nokey.component.ConditionInfoStore
import com.quariria.nokey.component.VehicleStatusHelper
import com.quariria.nokey.component.globalListener.ForegroundTracker
import com.quariria.nokey.component.log.DiTingEventLogger
import com.quariria.nokey.network.entity.HomeDisplayInfoBean
import com.quariria.nokey.network.entity.VehicleLocationBean
import com.quariria.nokey.network.entity.isNeedPowerOnForAir
import com.quariria.nokey.ui.control.command.UIPartStateLiveData
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.control.command.isOff
import com.quariria.nokey.ui.control.command.isOn
import com.quariria.nokey.ui.control.command.CommandTimeManager
import com.quariria.nokey.ui.global.VehicleConditionRequestManager
import com.quariria.nokey.ui.v2.control.bean.VehicleItemLiveData
import com.quariria.nokey.ui.v2.control.livedata.ProBleModelStatusLiveData
import com.quariria.nokey.ui.v2.control.livedata.VIPEntryShowLiveData
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.data.LocationRepository
import com.quariria.nokey.ui.info.VehicleStatusManager
import kotlinx.coroutines.delay

class VehicleViewModel : AppViewModel() {

    private var flag = false

    val dataRepository: VehicleRepository by lazy { VehicleRepository.getInstance() }
    private val vipProScoreRepository: LocationRepository by lazy { LocationRepository() }

    // 车辆状态
    private val mVehicleStatusHelper = VehicleStatusManager()

    // 车辆item
    val vehicleItemData = VehicleItemLiveData()

    val vehicleKeyLiveData = CustomMutableLiveData<String>()

    // 车辆sn
    val vehicleSnLiveData = CustomMutableLiveData<String>()

    // 车辆位置
    val vehicleLocalLiveData = CustomMutableLiveData<VehicleLocationBean>()

    val vehicleEnabledLiveData = CustomMutableLiveData<HomeDisplayInfoBean>()

    // 钥匙无效
    val vehicleUnEnabledLiveData = CustomMutableLiveData<Boolean>()

    // 添加钥匙状态
    val addLoadingLiveData = MutableLiveData<Boolean>()

    val errorResultLiveData = CustomMutableLiveData<String>()

    // 车辆BLE状态
    val vehicleBleStatus = CustomMutableLiveData<Boolean>()

    // 上一次成功指令时间
    val updateGroupCommandTimeLiveData = MutableLiveData<Boolean>()

    val proBleModelStatusLiveData = ProBleModelStatusLiveData(this)

    val vipEntryShowLiveData = VIPEntryShowLiveData(this)

    /**
     * Engine, then air switch, then temperature: each step runs only while the part is still
     * executing, and each wait polls every 500 ms.
     */
    private fun onAirQuickCoolOrHotAction(liveData: UIPartStateLiveData) {
        LogUtils.logi(TAG, "onAirQuickCoolOrHotAction(${liveData.value?.partName}) start")
        launchGo(block = {
            val executeTimePair = getExecuteTimePair(liveData)
            LogUtils.logi(TAG, "onAirQuickCoolOrHotAction executeTimePair $executeTimePair")
            liveData.startCommand(executeTimePair.first.toLong(), executeTimePair.second.toLong())
            val startTime = System.currentTimeMillis()
            // 空调先判断下车辆信息，据此决定是否发送打开发动机指令，再操作空调
            val isNeedPowerOnForAir =
                vehicleItemData.value?.isNeedPowerOnForAir() ?: true
            val interval = 500L
            if (liveData.isOff() && isNeedPowerOnForAir &&
                VehiclePartStateManager.engine.isOff()
            ) {
                sendEngineCommand(liveData, Command0040ActionType.OPEN)
                val tag = if (KeyUtils.isVehicleConnected(vehicleId)) "ble" else "remote"
                val executeTimeOfOpenEngine = CommandTimeManager.instance().getTime("startEngine", tag)
                // 确保等待时长不少于发动机指令执行时间
                val commonExecuteTimeOfOpenEngine = executeTimePair.second.toLong().coerceAtLeast(executeTimeOfOpenEngine)
                // Loop runs count + 1 times, e.g. 3000 ms / 500 = 6 gives 7 passes and at most
                // 3500 ms of waiting. Once the engine is on or the part stops executing, the
                // remaining passes skip the delay.
                val closedTimeLoopIndex = commonExecuteTimeOfOpenEngine / interval
                if (closedTimeLoopIndex >= 0) {
                    for (i in 0..closedTimeLoopIndex) {
                        if (liveData.isExecuting() && !VehiclePartStateManager.engine.isOn()) {
                            delay(interval)
                        }
                    }
                }
                // Engine still off after waiting, so the part's state is reverted instead of going
                // on to the air switch.
                if (VehiclePartStateManager.engine.isOff()) {
                    LogUtils.logi(TAG, "onAirQuickCoolOrHotAction(${liveData.value?.partName}) UIPartStateSet.engine.isOff liveData.onActionInterrupt")
                    liveData.revertState()
                }
            }

            val airSwitch = VehiclePartStateManager.airSwitch
            if (liveData.isExecuting() && liveData.isOff() && airSwitch.isOff()) {
                sendAirSwitchCommand(liveData, Command0040ActionType.OPEN)
                val tag = if (!KeyUtils.isVehicleConnected(vehicleId)) "remote" else "ble"
                val executeTimeOfOpenAir = CommandTimeManager.instance().getTime(
                        "openAirConditioner", tag)
                // Air-switch wait is the time left in the overall budget, but never less than the
                // air-open command time. E.g. budget 10000 ms, 4000 ms already spent, open time
                // 3000 ms gives 6000 ms; with 9000 ms spent it gives 3000 ms.
                val commonExecuteTimeOfOpenAir = (executeTimePair.second.toLong() - (System.currentTimeMillis() - startTime)).coerceAtLeast(executeTimeOfOpenAir)
                val closedTimeLoopIndexForAirSwitch = commonExecuteTimeOfOpenAir / interval
                if (closedTimeLoopIndexForAirSwitch >= 0) {
                    for (i in 0..closedTimeLoopIndexForAirSwitch) {
                        if (liveData.isExecuting() && !airSwitch.isOn()) {
                            delay(interval)
                        }
                    }
                }
                if (airSwitch.isOff()) {
                    LogUtils.logi(TAG, "onAirQuickCoolOrHotAction(${liveData.value?.partName}) UIPartStateSet.airSwitch.isOff liveData.onActionInterrupt")
                    liveData.revertState()
                }
            }

            if (liveData.isExecuting() && liveData.isOff() && airSwitch.isOn()) {
                if (liveData == VehiclePartStateManager.airQuickCool) {
                    // 18 and 30 are used only when the current vehicle has no air-condition
                    // limits.
                    val targetTemperature = App.instance().currentVehicle.value?.airCondition?.minTemperature ?: 18f
                    sendAirTemperatureCommand(liveData, targetTemperature)
                } else if (liveData == VehiclePartStateManager.airQuickHot) {
                    val targetTemperature = App.instance().currentVehicle.value?.airCondition?.maxTemperature ?: 30f
                    sendAirTemperatureCommand(liveData, targetTemperature)
                }
            } else if (liveData.isExecuting() && liveData.isOn() && airSwitch.isOn()) {
                sendAirSwitchCommand(liveData, Command0040ActionType.CLOSE)
            } else {
                LogUtils.logw(TAG, "onAirQuickCoolOrHotAction ignore liveData.isExecuting:${liveData.isExecuting()} " +
                        "liveData.isOffState:${liveData.isOff()} airSwitch.isOnState:${airSwitch.isOn()}")
            }
        }, complete = {
            LogUtils.logi(TAG, "onAirQuickCoolOrHotAction(${liveData.value?.partName}) complete")
        }, isShowDialog = false)
    }

    fun applyVehicleCondition(vehicleSN: String?, scene: Long) {
        // A null sn does nothing.
        if (vehicleSN == null) return
        launchGo(block = {
            val loadF3Condition = ConditionInfoStore.loadF3Condition(vehicleSN)
            ConditionInfoStore.saveCondition(vehicleSN, loadF3Condition)
        }, isShowDialog = false)
    }

    fun applyVehicleConditionBy4G(sn: String) {
        // Checked before debouncing, so a call made without MQTT does not use up the debounce
        // window.
        if (!(App.instance().isMqttConnected())) {
            LogUtils.logw(TAG, "applyVehicleConditionBy4G isMqttConnected:false return")
            return
        }
        // Debounce key includes the sn, so requests for different vehicles do not block each other
        // within 1 s.
        if (!DebouncingUtils.isValid("applyVehicleConditionBy4G $sn", 1000L)) {
            return
        }
        // Recorded before the request is sent, so it is recorded even if the request fails.
        VehicleConditionRequestManager.instance().recordRequest(sn)
        launchWithoutData({
            dataRepository.requestVehicleSetting(sn).apply {
                if (this.isSuccess()) {
                    ForegroundTracker.recordBackgroundTime()
                    DiTingEventLogger.setStartTime(System.currentTimeMillis())
                }
            }
        }, {
        }, {
            // Status text is shown only on a command timeout; every failure marks the remote
            // request failed and signals command done.
            if (it.isVehicleCommandTimeOut()) VehicleStatusHelper.getVehicleStatusText()?.let { text -> showErrorResult(text) }
            ConditionInfoStore.markRemoteRequireFailed(sn)
            commandDoneLiveData.setValueData(true)
        }, isShowDialog = false)
    }

    private fun applyVehicleConditionByHttp(vehicleSN: String?, scene: Long) {
        if (vehicleSN == null) return
        if (!isVehicleUsable()) {
            return
        }
        if (!NetworkUtils.c()) {
            LogUtils.logw(TAG, "applyVehicleConditionByHttp no network; return")
            return
        }
        // 限制操作频率，
        if (!DebouncingUtils.isValid("applyVehicleConditionByHttp $vehicleSN", 2000L)) return
        launchGo(block = {
            ConditionInfoStore.loadF2Condition(vehicleSN)
        }, isShowDialog = false)
    }

    fun fetchVehicleSn(callback: (String) -> Unit) {
        // With an empty vehicleId the callback is never invoked.
        vehicleId.takeIf(String::isNotEmpty)?.let { vehicleId ->
            launchGo(block = { callback(vehicleId) }, isShowDialog = false)
        }
    }

    fun controlVehicle(hasEnabled: Boolean = false) {
        // With hasEnabled, 5L is passed as the second argument; otherwise the default is used.
        if (hasEnabled) App.instance().xPacemaker.scheduleReconnect(vehicleItemData.value, 5L)
        else App.instance().xPacemaker.scheduleReconnect(vehicleItemData.value)
    }
}
