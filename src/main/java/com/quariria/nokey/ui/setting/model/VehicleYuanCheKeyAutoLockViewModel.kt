/*
 * Turns one vehicle setting (config item 27) on or off and keeps a LiveData copy of that vehicle's
 * locally stored settings current. Both public methods take the sn of the current vehicle, then
 * read its config through VehicleConfigManager.loadConfigByLocal. Before that read, the change
 * method writes the new value. If the key is connected it goes over Bluetooth and then to the
 * server; if not, it goes straight to the server. Local config is published again only after that
 * write succeeds, and the UI observes getConfigLiveData for the result.
 */
package com.quariria.nokey.ui.setting.model

import androidx.lifecycle.MutableLiveData
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.CommandAction
import com.quariria.nokey.command.cmd00D3.BleCommand00D30E
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.KeyUtils

class VehicleYuanCheKeyAutoLockViewModel: AppViewModel() {
    private val configLiveData = MutableLiveData<VehicleSettingConfigBean>()


    fun getConfigLiveData(): MutableLiveData<VehicleSettingConfigBean> {
        return configLiveData
    }
    /**
     * 设置-更改配置（配置项写死 27）
     */
    fun changeYuanCheKeyAutoLockState(isEnable: Boolean) = launchGo({
        // Without a current vehicle sn, nothing is written and no error is shown. The coroutine
        // only logs and returns.
        val sn = App.instance().currentVehicle.value?.sn
        if (sn == null) {
            LogUtils.logi(getTAG(), "changeYuanCheKeyAutoLockState sn is null, return")
            return@launchGo
        }

        // 是否有效
        var isSuccess: Boolean
        //0：关闭
        //1：打开
        val configValue = if (isEnable) {
            "1"
        } else {
            "0"
        }
        if (!KeyUtils.isVehicleConnected(sn)) {
            //车钥匙未连接 进行联网操作
            isSuccess = VehicleConfigManager.setConfigToServer(sn, 27, configValue, 2)
        } else {
            val bleResult =
                BleCommandSender().sendCommand(
                    BleCommand00D30E(
                        sn,
                        if (isEnable) CommandAction.OPEN else CommandAction.CLOSE
                    )
                )

            // The Result must succeed and also hold true. A successful Result holding false or
            // null counts as a failure and skips the server write.
            isSuccess =
                if (bleResult.isSuccess && bleResult.getOrNull() == true) {
                    VehicleConfigManager.setConfigToServer(sn, 27, configValue)
                } else {
                    //失败
                    false
                }
        }

        //出错 显示错误提示
        if (!isSuccess) {
            showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
            return@launchGo
        }

        //请求成功 从本地读取配置
        val vehicleSettingConfigBean = VehicleConfigManager.loadConfigByLocal(sn)
        // Observers get whatever VehicleConfigManager now has stored locally, not a value built
        // from isEnable.
        getConfigLiveData().setValueData(vehicleSettingConfigBean)
    })

    /**
     * Refreshes from local storage with launchGo told not to show a dialog. With no sn, the
     * LiveData keeps its previous value.
     */
    fun loadLocalData() = launchGo({
        val sn = App.instance().currentVehicle.value?.sn
        if (sn != null) {
            val vehicleSettingConfigBean = VehicleConfigManager.loadConfigByLocal(sn)
            getConfigLiveData().setValueData(vehicleSettingConfigBean)
        }
    }, isShowDialog = false)
}
