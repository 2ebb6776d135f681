/*
 * Holds remaining mileage for display and is filled from one vehicle info item. With no item, unit
 * falls back to "km" and value to empty, which getPartValue then shows as "- -". The name gains
 * the unit in parentheses, e.g. key(km). support and isPercent change only when an item is given.
 */
package com.quariria.nokey.ui.info.part

import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokey.ui.info.part.base.PartGroupBean

/**
 * Description: remaining mileage
 */
class MileagePartBean(key: String = "剩余里程") : PartGroupBean(key) {

    override fun getPartName(): String {
        return if (unit.isEmpty()) {
            key
        } else {
            "$key($unit)"
        }
    }

    override fun getPartValue(): String {
        return if (value.isEmpty()) {
            "- -"
        } else {
            value
        }
    }

    fun updateFromItem(item: VehicleInfoItem?) : MileagePartBean {
        item?.let {
            support = it.support
            unit = it.getUnitText("km")
            value = it.getStringValueText("- -")
            isPercent = it.isPercent
        } ?: run {
            unit = "km"
            value = ""
        }
        return this
    }

}
