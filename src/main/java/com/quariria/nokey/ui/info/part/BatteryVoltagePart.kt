/*
 * Holds battery voltage text taken from a VehicleInfoItem, with "V" as the fallback unit and "- -"
 * as the placeholder value. updateFrom sets the fields the getters read. getVoltage parses that
 * text, so isSupportAndValid can require a positive reading as well as the support flag.
 */
package com.quariria.nokey.ui.info.part

import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokeeu.key.tools.DKString
import com.quariria.nokey.ui.info.part.base.PartGroupBean

/**
 * 描述：电瓶电压
 *
 */
class BatteryVoltagePart(key: String = "电瓶电压") : PartGroupBean(key = key) {

    fun updateFrom(item: VehicleInfoItem?): BatteryVoltagePart {
        if (item == null) {
            this.unit = "V"
            this.value = "- -"
        } else {
            support = item.support
            this.unit = item.getUnitText("V")
            this.value = item.getStringValueText("- -")
            // Only a real item turns on the top margin. A null item leaves the margin as it was.
            topMargin = true
        }
        return this
    }

    override fun getPartName(): String {
            return if (unit.isEmpty()) {
                key
            } else {
                "$key($unit)"
            }
        }

    override fun getPartValue(): String = value

    fun getVoltage(): Float {
        return DKString.toFloat(value)
    }

    fun getValueOrEmpty(): String {
        if (value == "- -") {
            return ""
        }
        return value
    }


    /**
     * 电瓶电压支持并且有效
     */
    fun isSupportAndValid(): Boolean {
        // Returns false when the parsed voltage is zero or below, even if support is true.
        return support && getVoltage() > 0
    }

}
