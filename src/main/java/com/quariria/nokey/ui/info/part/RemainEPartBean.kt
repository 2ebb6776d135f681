/*
 * Holds the remaining battery percentage from one vehicle info item and shows it only when the
 * item is both supported and valid. init copies unit, support, valid, value and state. A null item
 * empties unit and value and clears support, but leaves valid as it was.
 */
package com.quariria.nokey.ui.info.part

import androidx.annotation.Keep
import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokeeu.key.tools.DKString
import com.quariria.nokey.ui.info.part.base.PartBean

/**
 * Description: remaining battery percentage
 *
 */
@Keep
class RemainEPartBean(key: String = "电量百分比") : PartBean(key) {

    var valid: Boolean = false

    override fun getPartValue(): String {
        return value!!
    }

    fun init(item: VehicleInfoItem?): RemainEPartBean {
        item?.let {
            unit = it.unit
            support = it.support
            valid = it.valid
            value = it.getStringValueText("")
            state = it.state
        } ?: run {
            unit = ""
            value = ""
            support = false
        }
        return this
    }

    fun getShowValue(): String {
        return if (isSupportAndValid()) {
            // Joins the raw value and unit, e.g. "80" and "%" give "80%".
            value + unit
        } else {
            "- -"
        }
    }

    fun getProgressValue(): Int {
        return if (isSupportAndValid()) {
            // Gives the value parsed as an int for a progress display, and 0 whenever
            // isSupportAndValid is false.
            DKString.toInt(value)
        } else {
            0
        }
    }

    fun isSupportAndValid(): Boolean = support && valid
    fun isSupport() = support
    fun isValid() = valid
}
