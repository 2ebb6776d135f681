/*
 * Fills a small-battery charge part from a VehicleInfoItem and shows its label as the key followed
 * by the unit in parentheses. Call updateFrom before the getters, because they read the unit and
 * value it sets. A null item leaves a "%" unit and the "- -" placeholder.
 */
package com.quariria.nokey.ui.info.part

import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokey.ui.info.part.base.PartGroupBean

/**
 * 描述：小电瓶电量
 *
 */
class BatteryChargePart(key: String = "小电瓶电量") : PartGroupBean(
    key = key
) {

    fun updateFrom(item: VehicleInfoItem?): BatteryChargePart {
        if (item == null) {
            this.unit = "%"
            this.value = "- -"
        } else {
            support = item.support
            this.unit = item.unit
            this.value = item.getStringValueText("")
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

    /**
     * Returns the text before the first dot, so "87.5" gives "87". A value with no dot comes back
     * whole, and the "- -" placeholder gives an empty string.
     */
    fun getIntegerPart(): String {
        if (value == "- -") {
            return ""
        }

        val valueStrings = value.split(".")

        return valueStrings[0]
    }

}
