/*
 * Loads the current vehicle's settings into settingData. Writes the ReKeyPair switch to the server
 * and, on success, refreshes from loadConfigByLocal.
 */
package com.quariria.nokey.ui.setting.more

import androidx.lifecycle.MutableLiveData
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.ui.vehicle.VehicleConfigManager

class VehicleMoreSetViewModel : AppViewModel() {

    val settingData = MutableLiveData<VehicleSettingConfigBean?>()

    fun loadSetting() {

        // settingData is set twice, first from loadConfig and then from loadConfigByLocal, so
        // observers see the local result last.
        launchGo(block = {
            val sn = App.instance().currentVehicle.value?.sn ?: ""
            settingData.setValueData(VehicleConfigManager.loadConfig(sn))
            settingData.setValueData(VehicleConfigManager.loadConfigByLocal(sn))
        }, isShowDialog = false)

    }

    fun updateReKeyPairSwitch(isOpen : Boolean) {

        launchGo(block = {
            val sn = App.instance().currentVehicle.value?.sn ?: ""
            val state = if (isOpen) "1" else "0"
            VehicleConfigManager.setConfigToServer(sn, 31, state)?.let {
                // A null or false result leaves settingData unchanged, so the observed switch
                // keeps its old state.
                if (it) {
                    settingData.setValueData(VehicleConfigManager.loadConfigByLocal(sn))
                }
            }
        })
    }
}
