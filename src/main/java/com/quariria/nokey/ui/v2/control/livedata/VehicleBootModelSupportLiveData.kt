/*
 * Publishes the list of boot modes the current vehicle offers, rebuilt whenever the current
 * vehicle or the supplied setting config emits. Each rebuild starts from an empty list and adds
 * Normal, Strict and AntiTheft in that fixed order.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokey.app.App
import com.quariria.nokey.common.Constant
import com.quariria.nokey.network.entity.isBootModeNormalShow
import com.quariria.nokey.network.entity.supportAntiTheftMode
import com.quariria.nokey.network.entity.supportBootMode

class VehicleBootModelSupportLiveData(vehicleSettingConfigData: LiveData<VehicleSettingConfigBean>) : MediatorLiveData<List<Constant.BootMode>>() {

    /**
     * Stored so each refresh reads the latest value of the same LiveData registered as a source.
     */
    private val settingConfigData: LiveData<VehicleSettingConfigBean> = vehicleSettingConfigData

    init {

        addSource(App.instance().currentVehicle) { bean ->
            refreshSupportedModes()
        }

        addSource(vehicleSettingConfigData) { bean ->
            refreshSupportedModes()
        }
    }

    /**
     * Example: an owner with Normal shown in config and boot mode support but no anti-theft gets
     * [Normal, Strict].
     */
    private fun refreshSupportedModes() {
        val supportedModes = mutableListOf<Constant.BootMode>()
        val vehicle = App.instance().currentVehicle.value
        val bootModelConfig = settingConfigData.value

        // A null vehicle or a non-owner still emits an empty list rather than skipping the update.
        if (vehicle?.isValidVehicleOwner() == true) {
            // Before the config has a value, Normal is left out while Strict and AntiTheft still
            // follow the vehicle.
            if (bootModelConfig?.isBootModeNormalShow() == true) {
                supportedModes.add(Constant.BootMode.Normal)
            }
            if (vehicle.supportBootMode()) {
                supportedModes.add(Constant.BootMode.Strict)
            }
            if (vehicle.supportAntiTheftMode()) {
                supportedModes.add(Constant.BootMode.AntiTheft)
            }
        }

        setValueData(supportedModes)
    }

}
