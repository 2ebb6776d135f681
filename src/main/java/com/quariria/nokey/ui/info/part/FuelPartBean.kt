/*
 * Holds remaining fuel for display and is filled from one vehicle info item by updateFromItem.
 * With no item, unit falls back to "L" and value to "- -", while support and isPercent keep their
 * earlier values. The name gains the unit in parentheses, e.g. key(L), and an empty value is shown
 * as "- -".
 */
package com.quariria.nokey.ui.info.part

import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokey.ui.info.part.base.PartGroupBean

/**
 * Description: remaining fuel
 */
class FuelPartBean(key: String = "剩余油量") : PartGroupBean(key) {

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

    fun updateFromItem(item: VehicleInfoItem?) : FuelPartBean {
        item?.let {
            support = it.support
            unit = it.getUnitText("L")
            value = it.getStringValueText("- -")
            isPercent = it.isPercent
        } ?: run {
            unit = "L"
            value = "- -"
        }
        return this
    }

}
