/*
 * Builds a VehicleStatusManager for one vehicle from its detail record plus status byte frames,
 * then answers simple questions such as engine state or a display label. The suspend path loads
 * the detail from the vehicle repository and replays the last base, auto and initiative condition
 * events cached on App. buildVehicleCondition does the same work from bytes the caller supplies.
 */
package com.quariria.nokey.ui.global

import com.quariria.android.utils.id2String
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.ui.global.event.condition.ConditionEvent
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.utils.RepositoryProvider

object VehicleConditionUtil {

    suspend fun isEnginOn(sn: String): Boolean {
        return getVehicleCondition(sn).isEngineRunning()
    }

    suspend fun getVehicleStatus(sn: String): String {
        val vehicleStatusManager = getVehicleCondition(sn)
        // Branch order sets priority: vehicle mode on gives the local-mode label even when ready
        // to drive, and a running engine that is not ready to drive is labelled parking.
        return when {
            vehicleStatusManager.isVehicleModeOn() -> id2String(R.string.app_condition_localMode)

            vehicleStatusManager.isReadyToDrive() -> id2String(R.string.app_condition_driving)

            vehicleStatusManager.isEngineRunning() -> id2String(R.string.app_condition_parking)

            else -> id2String(R.string.app_condition_parked)
        }
    }

    private suspend fun getVehicleCondition(sn: String): VehicleStatusManager {
        val vehicleStatusManager = VehicleStatusManager()
        vehicleStatusManager.setVehicle(fetchVehicleDetail(sn))
        // Updates are applied base, then auto, then initiative. A map entry that is missing or is
        // not a ConditionEvent passes null.
        vehicleStatusManager.run {
            updateStatus((App.instance().lastConditionEventMap[sn] as? ConditionEvent)?.data)
            updateStatus((App.instance().lastAutoConditionEventMap[sn] as? ConditionEvent)?.data)
            updateStatus((App.instance().lastInitiativeConditionEventMap[sn] as? ConditionEvent)?.data)
        }
        return vehicleStatusManager
    }

    fun buildVehicleCondition(
        vehicle: VehicleDetailBean?,
        baseBytes: ByteArray?,
        autoBytes: ByteArray?,
        initiativeBytes: ByteArray?,
    ): VehicleStatusManager {
        return VehicleStatusManager().apply {
            setVehicle(vehicle)
            updateStatus(baseBytes)
            updateStatus(autoBytes)
            updateStatus(initiativeBytes)
        }
    }

    private suspend fun fetchVehicleDetail(sn: String): VehicleDetailBean? {
        return RepositoryProvider.vehicleRepository.getVehicleDetail(sn)
    }
}
