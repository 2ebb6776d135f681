/*
 * Holds the gear reading from one vehicle info item, keeping its support flag, value text and
 * state. A null item clears value and unit and marks the part unsupported. isOn is true only when
 * the part is supported and value parses to 1.
 */
package com.quariria.nokey.ui.info.part

import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokey.architecture.utils.toInt
import com.quariria.nokey.ui.info.part.base.PartGroupBean

/**
 * Desc 档位
 */
class GearPartBean(key: String = "档位") : PartGroupBean(key) {

    fun updateFromItem(item: VehicleInfoItem?): GearPartBean {
        item?.let {
            support = it.support
            value = it.getStringValueText("")
            state = it.state
        } ?: run {
            unit = ""
            value = ""
            support = false
        }
        return this
    }

    override fun isOn(): Boolean {
        if (!support) {
            return false
        }
        return value.toInt() == 1
    }

    /**
     * 是否P档
     */
    fun isParked(): Boolean {
        // Reads value alone, without the support check that isOn applies, so an unsupported item
        // whose value parses to 0 still counts as parked.
        return value.toInt() == 0
    }


    companion object {}

    override fun getPartValue(): String {
        return value!!
    }
}
