/*
 * Holds one seat's heating level from a vehicle info item. isOn needs support, valid and a parsed
 * value above 0. A null item empties unit and value but keeps support and valid from the last
 * update.
 */
package com.quariria.nokey.ui.info.part

import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokeeu.key.tools.DKString
import com.quariria.nokey.ui.info.part.base.PartBean

/**
 * Desc 左/右座椅加热档位
 */
class SeatHeatPartBean(key: String = "左/右座椅加热档位") : PartBean(key) {

    private var valid = false

    fun updateFromItem(item: VehicleInfoItem?):SeatHeatPartBean {
        item?.let {
            support = it.support
            valid = it.valid
            unit = it.getUnitText("")
            value = it.value.toString()
        } ?: run {
            unit = ""
            value = ""
        }
        return this
    }


    override fun isOn(): Boolean {
        return isSupportAndValid() && DKString.toInt(value)!! > 0
    }

    override fun getPartValue(): String {
        // Matches the raw string exactly: "0" gives the off text, "2" gives "加热2档", and any other
        // string, including empty, gives "- -".
        return when (value) {
            "0" -> {
                "关闭"
            }
            "1", "2", "3" -> {
                "加热${value}档"
            }
            else -> {
                "- -"
            }
        }
    }

    fun isSupportAndValid(): Boolean = support && valid
}
