/*
 * Holds the steering-wheel heating state from one vehicle info item. isOn is true only when the
 * part is supported and value parses to 1, so any other level, such as 2, reads as off. A null
 * item empties unit and value and leaves support as it was.
 */
package com.quariria.nokey.ui.info.part

import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokey.architecture.utils.toInt
import com.quariria.nokey.ui.info.part.base.PartBean

/**
 * Desc 方向盘加热状态，值为1时表示开启
 */
class SteeringHeatPartBean(key: String = "方向盘加热状态") : PartBean(key) {

    fun updateFromItem(item: VehicleInfoItem?) : SteeringHeatPartBean{
        item?.let {
            support = it.support
            value = it.getStringValueText("")
            state = it.state
        } ?: run {
            unit = ""
            value = ""
        }
        return this
    }

    override fun isOn(): Boolean {
        if (!support) {
            return false
        }
        return value.toInt() == 1
    }

}
