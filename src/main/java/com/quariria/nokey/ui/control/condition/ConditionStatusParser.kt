package com.quariria.nokey.ui.control.condition

import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.condition.ConditionRegulation
import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokeeu.key.config.vehicleinfo.convert.Regulation
import com.quariria.nokey.architecture.utils.isAutoStatusVersion
import com.quariria.nokey.architecture.utils.isInitiativeStatusVersion
import java.util.concurrent.ConcurrentHashMap

/**
 * 车况解析：按车辆下发的规则（uiDisplayRelation、低频 vehicleStatusLowFrequency、
 * 高频 vehicleStatusHighFrequency）把车况帧解析为显示项。
 *
 * Base frames use the primary rule, initiative-status frames the low-frequency rule and
 * auto-status frames the high-frequency rule.
 */
object ConditionStatusParser {

    private class Regulations(
        val primary: Regulation?,
        val secondary: Regulation?,
        val auxiliary: Regulation?,
    )

    private val regulationMap = ConcurrentHashMap<String, Regulations>()

    /**
     * Parses and keeps the three rules of [vehicle] for later frames of its sn.
     */
    fun parseVehicleConditions(vehicle: VehicleDetailBean?) {
        vehicle ?: return
        regulationMap[vehicle.sn] = Regulations(
            getPrimaryRegulation(vehicle),
            getSecondaryRegulation(vehicle),
            getAuxiliaryRegulation(vehicle)
        )
    }

    fun getPrimaryRegulation(vehicle: VehicleDetailBean?): Regulation? =
        ConditionRegulation.parseToRegulation(vehicle?.uiDisplayRelation)

    fun getSecondaryRegulation(vehicle: VehicleDetailBean?): Regulation? =
        ConditionRegulation.parseToRegulation(vehicle?.vehicleStatusLowFrequency)

    fun getAuxiliaryRegulation(vehicle: VehicleDetailBean?): Regulation? =
        ConditionRegulation.parseToRegulation(vehicle?.vehicleStatusHighFrequency)

    /**
     * Empty when no rules were parsed for [sn] yet.
     */
    fun parseStatus(sn: String, data: ByteArray): Map<String, VehicleInfoItem> {
        val regulations = regulationMap[sn] ?: return emptyMap()
        val regulation = when {
            data.isAutoStatusVersion() -> regulations.auxiliary
            data.isInitiativeStatusVersion() -> regulations.secondary
            else -> regulations.primary
        }
        return ConditionRegulation.convert(regulation, data)
    }
}
