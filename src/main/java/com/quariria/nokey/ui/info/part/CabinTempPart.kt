/*
 * Builds the cabin temperature part from a VehicleInfoItem. The value is formatted as float text,
 * with "℃" as the fallback unit and "- -" as the placeholder.
 */
package com.quariria.nokey.ui.info.part

import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokey.ui.info.part.base.PartGroupBean

/**
 * 描述：车内温度
 *
 */
class CabinTempPart(key: String = "车内温度") : PartGroupBean(
    key = key
) {

    fun updateFrom(item: VehicleInfoItem?): CabinTempPart {
        // This is set before the null check, so both branches get the top margin.
        topMargin = true
        if (item == null) {
            this.unit = "℃"
            this.value = "- -"
        } else {
            support = item.support
            this.unit = item.getUnitText("℃")
            this.value = item.getFloatValueText("- -")
            // A value that came back as the placeholder is treated as unsupported, overriding the
            // item's own support flag.
            if (this.value == "- -"){
                support=false
            }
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

}
