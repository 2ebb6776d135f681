/*
 * Holds the power state from one vehicle info item and turns its number into a label.
 * updateFromItem sets topMargin on every call, whether or not an item is given, and a null item
 * empties unit and value. isOn treats ACC, ON and START as on, and isPowerOff checks for OFF.
 */
package com.quariria.nokey.ui.info.part

import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokeeu.key.tools.DKString
import com.quariria.nokey.ui.info.part.base.PartGroupBean

/**
 * Desc 电源状态
 */
class PowerStatePartBean(key: String = "电源状态") : PartGroupBean(key) {

    fun updateFromItem(item: VehicleInfoItem?) : PowerStatePartBean {
        topMargin = true

        item?.let {
            support = it.support
            // A null or empty item unit is stored as an empty string.
            unit = if (it.unit.isNullOrEmpty()) "" else it.unit
            value = it.value.toString()
        } ?: run {
            unit = ""
            value = ""
        }
        return this
    }

    override fun getPartValue(): String {
        if (value.isEmpty()) {
            return "- -"
        } else {
            // 0 maps to OFF, 1 to ACC, 2 to ON and 3 to START; anything else shows "- -", just as
            // an empty value does.
            return when (DKString.toInt(value)) {
                0 -> {
                    "OFF"
                }
                1 -> {
                    "ACC"
                }
                2 -> {
                    "ON"
                }
                3 -> {
                    "START"
                }
                else -> {
                    "- -"
                }
            }
        }
    }

    fun isPowerOff(): Boolean {
        // Value 0 makes this true while isOn is false; a value outside 0 to 3, such as 5, makes
        // both false.
        return DKString.toInt(value) == 0
    }

    // ACC、ON、START 均视为开启
    override fun isOn(): Boolean {
        val powerValue = DKString.toInt(value)
        return powerValue == 1 || powerValue == 2 || powerValue == 3
    }

}
