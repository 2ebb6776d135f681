/*
 * Loads a vehicle's boot mode setting into bleBootMode and switches it on or off. A read tries the
 * local config first, then the BLE device-info status, and asks the remote config only when BLE
 * yields nothing. Every read path can write bleBootMode, and the config paths also replace
 * vehicleConfig, which the visibility check reads. A change goes over BLE when the vehicle is
 * connected and to the server otherwise, then reloads the local config.
 */
package com.quariria.nokey.ui.bootmodel

import androidx.lifecycle.MutableLiveData
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.environment.EnvironmentService
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.CommandAction
import com.quariria.nokey.command.CommandAction.OPEN
import com.quariria.nokey.command.cmd00D3.BleCommand00D30A
import com.quariria.nokey.component.BleReconnectedManager
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.XKeyApiExtend
import com.quariria.nokey.utils.isVehicleConnected

class VehicleBootModeViewModel : AppViewModel() {

    /**
     * Null until a load succeeds; true means the parsed status equalled OPEN or the config said
     * so.
     */
    val bleBootMode = MutableLiveData<Boolean>()

    private val vehicleConfig = MutableLiveData<VehicleSettingConfigBean?>()

    /**
     * vehicleConfig is replaced even with null, which hides the switch, while bleBootMode keeps
     * its previous value.
     */
    private suspend fun loadLocalVehicleConfig(sn: String?) {
        val config = VehicleConfigManager.loadConfigByLocal(sn)
        config?.let {
            bleBootMode.setValueData(it.bleConnectBootMode)
        }
        vehicleConfig.setValueData(config)
    }

    fun loadLocalVehicleConfigSingle(sn: String?) {
        sn ?: return

        launchGo({
            loadLocalVehicleConfig(sn)
        }, isShowDialog = false)
    }

    private suspend fun loadByRemote(sn: String) {
        val bean = VehicleConfigManager.loadConfig(sn)

        bean?.let {
            bleBootMode.setValueData(bean.bleConnectBootMode)
        }

        vehicleConfig.setValueData(bean)
    }

    fun loadData(sn: String?) {
        sn ?: return

        launchGo({
            // 从本地拿数据
            loadLocalVehicleConfig(sn)

            // 从蓝牙拿数据
            val loadBle = runCatching { loadByBle(sn) }
                .onFailure { LogUtils.logw("TAG", "runCatchingAndLog", it) }
                .getOrDefault(false)
            if (!loadBle) {
                // 请求一下云端
                loadByRemote(sn)
            }
        }, isShowDialog = false)
    }

    /**
     * 返回是否请求到数据
     */
    private suspend fun loadByBle(sn: String): Boolean {
        if (!isVehicleConnected(sn)) {
            return false
        }
        val deviceInfoWriteRes = XKeyApiExtend.requestVehicleDeviceInfo(sn)
        // Returns true only when a status could be parsed; any parsed value other than OPEN.value
        // sets the mode to false.
        val data = VehicleConfigManager.parseStatusByte(deviceInfoWriteRes)
        data?.apply {
            bleBootMode.setValueData(data == OPEN.value)
        }
        return data != null
    }

    /**
     * BLE启停开关，服务端有权限才会展示
     */
    fun shouldShowBleBootMode(): Boolean {
        return vehicleConfig.value?.showFlagForBleConnectBootMode == true
    }

    /**
     * 用来判断是否需要弹框提示已经开启了蓝牙启停，但是app未配对的情况
     */
    fun needShowRequiredGuideDialog(): Boolean {
        // A null mode, meaning nothing has loaded yet, is not treated as off, so the checks go on.
        if (bleBootMode.value == false) {
            // 未开启蓝牙启停
            return false
        }
        val vehicle = App.instance().currentVehicle.value
        val macAddress: String? = vehicle?.macAddress

        if (macAddress.isNullOrEmpty()) {
            LogUtils.logi(TAG, "isNeedShowRequiredGuideDialog macAddress isNullOrEmpty")
            return false
        }

        // Returns true only when the mode may be on, a MAC address is known, and BLE is not ready
        // or that address is not bonded.
        if (BleReconnectedManager.isBleReady() &&
            XKeyApiExtend.isBonded(EnvironmentService.getAppContext(), macAddress)
        ) {
            // 蓝牙中 且 配对成功了
            return false
        }
        return true
    }

    /**
     * @param enable  true = 打开，false = 关闭
     */
    fun changeBootMode(sn: String?, enable: Boolean, callback: (succeed: Boolean) -> Unit) {
        sn ?: return

        launchGo({
            val value = if (enable) "1" else "0"
            // When not connected, only the server is written, with an extra argument. When
            // connected, the server is written only after the BLE command returns true; a null or
            // failed result gives false without touching the server.
            val succeed = if (!isVehicleConnected(sn)) {
                // 不在蓝牙中
                VehicleConfigManager.setConfigToServer(sn, 17, value, 2)
            } else {
                val bleCommand =
                    BleCommand00D30A(sn, if (enable) OPEN else CommandAction.CLOSE)
                val kotlinResult = BleCommandSender().sendCommand(bleCommand)
                val getOrNull = kotlinResult.getOrNull()
                if (getOrNull == true) {
                    VehicleConfigManager.setConfigToServer(sn, 17, value)
                } else false
            }

            // Success reloads the local config, not the remote one; the callback runs in both
            // cases, after any error message.
            if (succeed) {
                loadLocalVehicleConfig(sn)
            } else {
                showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
            }
            callback(succeed)
        })
    }
}
