/*
 * Drives the smart lock home screen: vehicle data, its config bean, the smart lock state byte and
 * the range text are exposed as LiveData, and user actions change vehicle settings. Every setter
 * follows one pattern: if BLE is connected to the sn, send the BLE command first and mirror the
 * value to the server only when that succeeds; otherwise write to the server alone with state = 2.
 * loadVehicleConfig reads vehicleItem for the owner and love key checks, and syncVehicleConfig
 * needs vehicleItem.value?.sn, so loadVehicle should have filled vehicleItem first. The show flag
 * checks all read whatever vehicleConfig last received.
 */
package com.quariria.nokey.ui.v2.control.smart

import kotlin.experimental.or
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.environment.EnvironmentService
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.jsbridge.utils.toHexString
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.command.BleCommand0032
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.CommandAction
import com.quariria.nokey.command.cmd00D3.BleCommand00D309
import com.quariria.nokey.command.cmd00D3.BleCommand00D30B
import com.quariria.nokey.common.Constant
import com.quariria.nokey.component.BleReconnectedManager
import com.quariria.nokey.component.keepAlive.KeepAliveService
import com.quariria.nokey.network.entity.RangeResultBean
import com.quariria.nokey.network.entity.getShowFlag
import com.quariria.nokey.network.entity.isPEUnlockAreaSetSupport
import com.quariria.nokey.network.entity.isSmartLockPESupport
import com.quariria.nokey.ui.control.SmartLockConfig
import com.quariria.nokey.ui.setting.base.BaseVehicleConfigSettingViewModel
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.ui.v2.control.bean.VehicleItemLiveData
import com.quariria.nokey.ui.v2.control.smart2.QuestionItem
import com.quariria.nokey.ui.v3.FGSConfigSetActivity
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.utils.AppInfoUtils
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.XKeyApiExtend
import com.jeremyliao.liveeventbus.LiveEventBus

class VehicleSmartLockHomeViewModel : BaseVehicleConfigSettingViewModel() {

    // 智能进出车数据
    val smartLockState = CustomMutableLiveData<Byte>()

    var configBytes: ByteArray = ByteArray(5)
        private set

    // 车辆信息
    val vehicleItem = VehicleItemLiveData()

    // 车辆 配置信息
    val vehicleConfig = CustomMutableLiveData<VehicleSettingConfigBean>()

    // 续驶里程
    val rangeData = MutableLiveData<String>()

    /**
     * A null state also passes the first check, since null != 0. Example: state 0x01 with BLE
     * ready and bonded gives true && (false || false) = false.
     */
    fun canUseSmartLock() : Boolean {
        // 状态为0或蓝牙已就绪且已绑定时不可用
        return smartLockState.value != 0.toByte()
                && (!BleReconnectedManager.isBleReady() || !XKeyApiExtend.isBonded(
            EnvironmentService.getAppContext(),
            vehicleItem.macAddress
        ))
    }

    fun getSmartQuestions(): List<QuestionItem> {
        // An unloaded state means no questions at all.
        val state = smartLockState.value ?: return emptyList()

        // The first matching branch wins, so a state for which both isPeMode and isUnlocked report
        // true still gets an empty list.
        return when {
            SmartLockConfig.isPeMode(state) -> emptyList()

            // Four questions, each pairing a string resource with its help URL, and only when
            // AppInfoUtils.isSmartQuestionSupported is set.
            SmartLockConfig.isUnlocked(state) -> if (AppInfoUtils.isSmartQuestionSupported) {
                listOf(
                    QuestionItem(
                        id2String(R.string.app_smartLock_question0),
                        Constant.URL.getIntelligentUnlockingUrl()
                    ),
                    QuestionItem(
                        id2String(R.string.app_smartLock_question1),
                        Constant.URL.smartQ1()
                    ),
                    QuestionItem(
                        id2String(R.string.app_smartLock_question2),
                        Constant.URL.smartQ2()
                    ),
                    QuestionItem(
                        id2String(R.string.app_smartLock_question3),
                        Constant.URL.smartQ3()
                    ),
                )
            } else {
                emptyList()
            }

            // This case reuses question2 and its URL from the full list above.
            SmartLockConfig.isRemoteLockMatch(state) -> if (AppInfoUtils.isSmartQuestionSupported) {
                listOf(
                    QuestionItem(
                        id2String(R.string.app_smartLock_question2),
                        Constant.URL.smartQ2()
                    ),
                )
            } else {
                emptyList()
            }

            else -> emptyList()
        }
    }


    /**
     * 加载车辆续驶里程
     */
    private suspend fun loadRangeDataFromBle(sn: String?) {
        // A null sn or a vehicle not connected over BLE leaves rangeData unchanged, with no error
        // shown.
        sn ?: return
        if (!KeyUtils.isVehicleConnected(sn)) return
        val bleCommand = BleCommand0032(sn)

        // A failed command gives null, but a non-null result of another type makes this cast
        // throw; loadVehicleConfig catches that around its call.
        val result = BleCommandSender().sendCommand(bleCommand).getOrNull() as RangeResultBean?
        LogUtils.logi(TAG, "loadRangeDataFromBle ${result?.parseDataToShow()}")
        result?.also {
            // The log line uses parseDataToShow, but the UI receives parseDataToShow2.
            rangeData.setValueData(result.parseDataToShow2())
        }
    }

    fun loadVehicle(sn: String?, needRefreshShare: Boolean = false) {
        sn ?: return
        // needRefreshShare only decides whether a dialog is shown; a null repository result is
        // still written into vehicleItem.
        launchGo(
            block = {
                val result = RepositoryProvider.getVehicleRepository().getVehiclePerfect(sn)
                vehicleItem.value = result
            }, isShowDialog = needRefreshShare
        )
    }

    fun loadLocalSmartLockState(sn: String?) {
        sn ?: return
        // Reads only the value SmartLockConfig keeps for this sn, with no BLE or network call.
        smartLockState.setValueData(SmartLockConfig.getConfig(sn))
        LogUtils.logd(TAG, "loadLocalSmartLockState ${smartLockState.value}")
    }

    fun loadVehicleConfig(sn: String?) {
        sn ?: return
        // The debounce key contains the sn, so calls for the same vehicle within 1000 ms are
        // dropped, while another vehicle is throttled on its own.
        if (!DebouncingUtils.isValid("requestVehicleDeviceInfo $sn", 1_000L)) return
        launchGoForConfigSetting(
            block = {
                // 1. 加载本地数据
                loadLocalVehicleConfig(sn)
                // 2. 加载服务器或BLUE数据
                val state: Byte? = if ((vehicleItem.isVehicleOwner() ||
                            (vehicleItem.isLoveKey() && vehicleConfig.value?.showFlagForNewSmartLock == true))
                    && KeyUtils.isVehicleConnected(sn)
                ) {
                    // 是车主/挚友并且BLE连接
                    val resData = XKeyApiExtend.requestVehicleDeviceInfo(sn)
                    LogUtils.logd(TAG, "Ble requestVehicleDeviceInfo resData = ${resData.toHexString()}")
                    try {
                        // A failure to parse, upload or reload the config is logged and swallowed,
                        // so the smart lock state below is still parsed from the same resData.
                        syncVehicleConfig(resData)
                    } catch (e: Throwable) {
                        LogUtils.logw("TAG", "runCatchingAndLog", e)
                    }
                    // This branch only runs after loadLocalVehicleConfig, because the love key
                    // check reads the showFlagForNewSmartLock it just set.
                    SmartLockConfig.parseSwitchFromResponse(resData)
                } else {
                    // Without owner rights or a BLE link, the state comes from the server config,
                    // and a missing newSmartLockState becomes 0.
                    val config = VehicleConfigManager.loadConfig(sn)
                    vehicleConfig.setValueData(config)
                    LogUtils.logd(TAG, "requestVehicleDeviceInfo=${config?.newSmartLockState}")
                    // 是否有新的智能开关的值，
                    (config?.newSmartLockState ?: 0).toByte()
                }

                smartLockState.setValueData(state)

                // 3. 加载续驶里程
                try {
                    // Range loading runs last and is isolated, so its failure cannot undo the
                    // state already published.
                    loadRangeDataFromBle(sn)
                } catch (e: Throwable) {
                    LogUtils.logw("TAG", "runCatchingAndLog", e)
                }
            }, showLoading = false
        )
    }

    /**
     * Publishes the cached state before the slower BLE or server load replaces it; a missing
     * config yields state 0 and a null vehicleConfig.
     */
    private suspend fun loadLocalVehicleConfig(sn: String?) {
        sn ?: return

        val config = VehicleConfigManager.loadConfigByLocal(sn)
        smartLockState.setValueData((config?.newSmartLockState ?: 0).toByte())
        vehicleConfig.setValueData(config)
    }

    /**
     * Is true only when the vehicle loads, supportRemote() holds and isVipOver() is false; a null
     * vehicle gives false.
     */
    private suspend fun isVehicleSupportRemote(sn: String) = RepositoryProvider.getVehicleRepository()
        .getVehiclePerfect(sn)?.run {
            supportRemote() && !isVipOver()
        } == true

    /**
     * 组合两个开关状态为状态码
     */
    fun buildStateCode(isPeEnable: Boolean, isSmartEnable: Boolean): Byte {
        // Each switch picks the open or close value from its own SmartLockConfig state, and the
        // two are OR-ed into one code before toByte.
        val pe =
            if (isPeEnable) SmartLockConfig.getLockState().open else SmartLockConfig.getLockState().close
        val smart =
            if (isSmartEnable) SmartLockConfig.getUnLockState().open else SmartLockConfig.getUnLockState().close
        return (pe or smart).toByte()
    }

    /**
     * An unloaded vehicle counts as PRO, so setSmartLockState then takes the non-Lite BLE command.
     */
    fun getVehicleBizType() = vehicleItem.value?.bizType ?: KeyVersion.PRO.type

    /**
     * 设置智能开关
     */
    fun setSmartLockState(sn: String?, stateCode: Byte) {
        // Setting 12 carries the state code as its decimal string, such as "3" for 0x03.
        launchGoForConfigSetting(
            block = {
                if (sn.isNullOrEmpty()) return@launchGoForConfigSetting

                var result: Boolean
                var msg = id2String(R.string.app_common_msg_error_handle_fail)
                if (!KeyUtils.isVehicleConnected(sn)) {
                    // 如果ble未连接，需要判断车系是否支持Remote
                    val isSupportRemote = isVehicleSupportRemote(sn)
                    LogUtils.logd(TAG, "setSmartUnlock isSupportRemote: $isSupportRemote")
                    // Only this offline path changes msg; every other failure shows the generic
                    // handle-fail text.
                    if (isSupportRemote) {
                        // 车系支持remote，就开启远程的设置
                        result = VehicleConfigManager.setConfigToServer(
                            sn,
                            configId = 12,
                            configValue = stateCode.toString(),
                            state = 2
                        )
                    } else {
                        // 车系不支持remote，提示需要BLUE连接
                        msg = id2String(R.string.app_common_msg_error_need_ble_connected)
                        result = false
                    }
                } else {
                    val blueResult = if (getVehicleBizType() != KeyVersion.Lite.type) {
                        // 非Lite版本
                        XKeyApiExtend.sendCmd00D3(sn, stateCode)
                    } else {
                        // Lite版本
                        XKeyApiExtend.sendCmd0D20A(sn, stateCode)
                    }
                    LogUtils.logd(
                        TAG,
                        "Ble setSmartLockState2 stateCode = ${stateCode.toHexString()} blueResult = $blueResult"
                    )
                    // A BLE failure skips the server sync. A BLE success followed by a failed
                    // server write still counts as failure here.
                    result = false
                    // 如果BLUE成功，需要同步到服务器
                    if (blueResult) {
                        result = VehicleConfigManager.setConfigToServer(
                            sn,
                            configId = 12,
                            configValue = stateCode.toString()
                        )
                    }
                }
                LogUtils.logd(TAG, "net setConfigToServer result = $result")

                // 只要成功了就更新内存和本地数据
                if (result) {
                    // Local storage and LiveData change only after a confirmed success, so a
                    // failed attempt leaves the previous state on screen.
                    SmartLockConfig.saveConfig(sn, stateCode)
                    smartLockState.setValueData(stateCode)
                } else {
                    showErrorResult(msg)
                }
            }, showLoading = true
        )
    }

    fun changeTouchHandleMode(
        sn: String?,
        action: Byte,
        callback: ((Boolean) -> Unit)? = null
    ) {
        if (sn == null) return
        // Any action byte other than CommandAction.OPEN.value is treated as CLOSE, so it sends
        // "0".
        val lockAction = if (action == CommandAction.OPEN.value) {
            CommandAction.OPEN
        } else {
            CommandAction.CLOSE
        }

        launchGoForConfigSetting(block = {
            val value = if (lockAction == CommandAction.OPEN) "1" else "0"
            val result = if (!KeyUtils.isVehicleConnected(sn)) {
                // Offline writes go to setting 16 with state = 2; unlike setSmartLockState, there
                // is no check for remote support.
                VehicleConfigManager.setConfigToServer(
                    sn,
                    configId = 16,
                    configValue = value,
                    state = 2
                )
            } else {
                val blueResult = BleCommandSender().sendCommand(
                    BleCommand00D309(
                        sn,
                        lockAction
                    )
                ).getOrNull() == true
                // getOrNull() == true treats both an exception and a non-true result as failure.
                if (blueResult) {
                    VehicleConfigManager.setConfigToServer(
                        sn,
                        configId = 16,
                        configValue = value,
                    )
                } else {
                    false
                }
            }
            if (result) {
                // Reloading the local config also resets smartLockState from it, and the event
                // lets other screens refresh; the callback then gets the result whether or not it
                // succeeded.
                loadLocalVehicleConfig(sn)
                LiveEventBus.get("event_refresh_config", Any::class.java).post(true)
            } else {
                showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
            }
            callback?.invoke(result)
        })
    }

    private suspend fun syncVehicleConfig(resData: ByteArray) {
        // The payload is parsed and converted before the sn check, so without a loaded vehicleItem
        // nothing is uploaded and vehicleConfig stays as it was.
        val config = VehicleConfigManager.parseConfigResponse(resData)

        val configList = VehicleConfigManager.toConfigMapList(config)
        val sn = vehicleItem.value?.sn ?: return
        // The config is uploaded under the sn from vehicleItem, not the one passed to
        // loadVehicleConfig, and is then reloaded through loadConfig to refresh vehicleConfig.
        VehicleConfigManager.uploadConfigList(sn, configList)

        val configResp = VehicleConfigManager.loadConfig(sn)
        vehicleConfig.setValueData(configResp)
    }


    fun changeLockRingState(sn: String, isOpen: Boolean) {
        // The checks run in order: empty sn, offline, no show flag 24, then expired subscription
        // without BLE; the first that fails shows its toast and stops.
        if (sn.isEmpty()) {
            showToast(id2String(R.string.app_common_try_again_cause_of_error))
            return
        }

        // This uses the global VehicleStateManager connection, not the per-sn BLE check used below.
        if (!VehicleStateManager.getInstance().isOnline()) {
            showToast(getString(R.string.app_common_offline))
            return
        }

        // A null vehicleConfig passes, because null == false is false; only an explicit false
        // blocks the change.
        if (vehicleConfig.value?.getShowFlag(24) == false) {
            showToast(R.string.app_common_msg_error_ota_low)
            return
        }
        // 订阅已过期且BLE未连接，提示需要BLE连接
        if (vehicleItem.value?.isVipOver() == true && !KeyUtils.isVehicleConnected(sn)) {
            showToast(id2String(R.string.app_common_msg_error_need_ble_connected))
            return
        }

        launchGoForConfigSetting(block = {
            val result = if (!KeyUtils.isVehicleConnected(sn)) {
                // ble未连接
                VehicleConfigManager.setConfigToServer(
                    sn,
                    configId = 24,
                    configValue = if (isOpen) "1" else "0",
                    state = 2
                )
            } else {
                // 发送BLUE报文
                val result = BleCommandSender().sendCommand(
                    BleCommand00D30B(
                        sn, if (isOpen) CommandAction.OPEN else CommandAction.CLOSE
                    )
                ).getOrNull() == true
                if (result) {
                    VehicleConfigManager.setConfigToServer(
                        sn, 24,
                        configValue = if (isOpen) "1" else "0"
                    )
                } else {
                    false
                }
            }
            if (result) {
                // Only vehicleConfig is reloaded here; smartLockState is left alone, unlike in
                // changeTouchHandleMode.
                vehicleConfig.setValueData(VehicleConfigManager.loadConfigByLocal(sn))
                LiveEventBus.get("event_refresh_config", Any::class.java).post(true)
            } else {
                showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
            }
        })
    }

    /**
     * Each of these flag checks returns false while vehicleConfig is null.
     */
    fun isDoorHandleModeShown(): Boolean = vehicleConfig.value?.showFlagForDoorHandleMode == true

    fun isNewSmartLockShown(): Boolean = vehicleConfig.value?.showFlagForNewSmartLock == true

    fun isPeSmartLockSupported(): Boolean = vehicleConfig.value?.isSmartLockPESupport == true

    fun isLoveKeyVehicle() =  vehicleItem.isLoveKey()

    fun isVehicleOwner() = vehicleItem.isVehicleOwner()

    fun isPeUnlockAreaSetSupported(): Boolean = vehicleConfig.value?.isPEUnlockAreaSetSupport == true

    fun refreshFGSConfigBeanFromServer(){
        // A null server config changes nothing. Otherwise it is saved, and the keep-alive service
        // runs only when enabled and the notification is shown; in every other case it is stopped.
        launchSingle {
            val config = RepositoryProvider.getDeviceRepository().getFGSConfigBeanFromServer()
            if(config != null){
                FGSConfigSetActivity.saveConfig(config)
                if(config.enable && FGSConfigSetActivity.isShowKeepNotification()){
                    KeepAliveService.start()
                }else{
                    KeepAliveService.stop()
                }
            }
        }
    }
}
