/*
 * Presents total mileage from a VehicleInfoItem, with "km" as the fallback unit. The stored value
 * may be empty after a null item, or "- -" as the fallback text from getStringValueText.
 * getPartValue turns both into "- -" for display.
 */
package com.quariria.nokey.ui.info.part

import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokey.ui.info.part.base.PartGroupBean

/**
 * 描述：总里程
 *
 */
class OdometerPart(key: String = "总里程") : PartGroupBean(key = key) {

    fun updateFrom(item: VehicleInfoItem?): OdometerPart {
        if (item == null) {
            this.unit = "km"
            this.value = ""
        } else {
            support = item.support
            this.unit = item.getUnitText("km")
            this.value = item.getStringValueText("- -")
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

    override fun getPartValue(): String = if (value.isNotEmpty() && value != "- -") {
            value
        } else {
            "- -"
        }

    /**
     * Only "- -" is mapped to empty here. An empty value from a null item splits into one empty
     * piece, so it also returns "". A value such as "12345.6" gives "12345".
     */
    fun getIntegerPart(): String {
        if (value == "- -") {
            return ""
        }

        val valueStrings = value.split(".")

        return valueStrings[0]
    }

}
