/*
 * Exposes the App's connection and vehicle state as LiveData that callers cannot set, and keeps
 * the latest vehicle condition for one vehicle.
 */
package com.quariria.nokey.component.sdk

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.quariria.android.utils.setValueData
import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokey.app.App

object GlobalStatusManager {

    private const val TAG = "StatusManager"

    /**
     * Each identity map yields a read-only view. These fields call App.instance() when this object
     * is first accessed.
     */
    val networkState = App.instance().networkState.map { it }

    val mqttApiConnectState = App.instance().mqttApiConnectState.map { it }

    val bleOnlineState = App.instance().bleOnlineState.map { it }

    val remoteOnlineState = App.instance().remoteOnlineState.map { it }

    val hasVehicleData = App.instance().hasVehicleData.map { it }

    val currentVehicleLiveData = App.instance().currentVehicle.map { it }

    val currentSnLiveData = currentVehicleLiveData.map { it?.sn }

    /**
     * 车况实时修改
     */
    val conditionLiveData = MutableLiveData<VehicleConditionInfo>()

    fun updateConditionInfo(sn: String, map: Map<String, VehicleInfoItem>) {
        // Builds on the stored condition only when its sn matches. Moving from vehicle A to B
        // drops A's data and starts from a fresh record for B.
        val vehicleCondition = conditionLiveData.value?.takeIf { it.sn == sn } ?: VehicleConditionInfo().setSn(sn)
        val conditionInfo = vehicleCondition.covert(map)
        conditionLiveData.setValueData(conditionInfo)
    }
}
