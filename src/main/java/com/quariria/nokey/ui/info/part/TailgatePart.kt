/*
 * Shows the tailgate as closed or open from the item's raw value, which updateFrom copies along
 * with its state and support flag. getPartValue maps 0 to "关闭", 1 to "开启" and any other number to
 * "--". isOpen checks only for 1.
 */
package com.quariria.nokey.ui.info.part

import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokeeu.key.tools.DKString
import com.quariria.nokey.architecture.utils.toInt
import com.quariria.nokey.ui.info.part.base.PartGroupBean

/**
 * 描述：尾门
 *
 */
class TailgatePart(key: String = "尾门") : PartGroupBean(
    key = key
) {

    fun updateFrom(item: VehicleInfoItem?): TailgatePart {
        if (item == null) {
            this.unit = ""
            this.value = ""
        } else {
            support = item.support
            this.value = item.value.toString()
            this.state = item.state
        }
        return this
    }

    override fun getPartValue(): String {
            // The value is the raw text of item.value, so the label depends only on its integer
            // parse, not on support.
            return when (DKString.toInt(value)) {
                0 -> {
                    "关闭"
                }
                1 -> {
                    "开启"
                }
                else -> {
                    "--"
                }
            }
        }

    /**
     * Like getPartValue, this does not look at the support flag.
     */
    fun isOpen(): Boolean {
        return value.toInt() == 1
    }

}
