/*
 * Holds the shared vehicle settings state for setting screens: the vehicle item and its settings
 * config. It also holds derived LiveData for smart-lock availability and for whether a batch
 * config sync is needed, both built on those two sources. refreshConnectionState turns the
 * Bluetooth adapter state and the bond state of the vehicle's MAC address into a single code in
 * resultState.
 */
package com.quariria.nokey.ui.setting.base

import androidx.lifecycle.LiveData
import com.quariria.environment.EnvironmentService
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokeeu.key.tools.BleTool
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.ui.v2.control.bean.XVehicleItemLiveData
import com.quariria.nokey.ui.v2.control.livedata.NeedBatchSyncVehicleConfigLiveData
import com.quariria.nokey.ui.v2.control.livedata.SmartLockAvailableStatusLiveData
import com.quariria.nokey.utils.XKeyApiExtend

abstract class BaseVehicleSettingViewModel : BaseVehicleConfigSettingViewModel() {
    val vehicleItemLiveData = XVehicleItemLiveData()
    val vehicleSettingConfigLiveData = CustomMutableLiveData<VehicleSettingConfigBean>()
    val smartLockAvailableStatusLiveData =
        SmartLockAvailableStatusLiveData(vehicleSettingConfigLiveData)
    val needBatchSyncVehicleConfigLiveData =
        NeedBatchSyncVehicleConfigLiveData(
            vehicleItemLiveData,
            vehicleSettingConfigLiveData
        )

    /**
     * Starts at 0 before any check has run. Refreshes set 1, 2 or 3, and nothing here resets the
     * code to 0.
     */
    private val _resultState = CustomMutableLiveData<Int>(0)
    val resultState: LiveData<Int> get() = _resultState

    /**
     * 状态刷新
     */
    fun refreshConnectionState() {
        // Only a true availability proceeds, so while smart lock is unavailable or unknown, the
        // last code stays in place.
        if (smartLockAvailableStatusLiveData.value != true) {
            return
        }
        val value = vehicleItemLiveData.value ?: return
        val macAddress = value.macAddress
        when {
            BleTool.isBleEnable(EnvironmentService.appContext) -> {
                when {
                    XKeyApiExtend.isBonded(EnvironmentService.appContext, macAddress) -> {
                        //已配对
                        _resultState.value = 3
                    }
                    else -> {
                        //未配对
                        _resultState.value = 2
                    }
                }
            }
            else -> {
                //没有蓝牙
                _resultState.value = 1
            }

        }
    }

}
