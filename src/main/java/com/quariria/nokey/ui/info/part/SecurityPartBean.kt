/*
 * Holds the arming state from one vehicle info item, and getPartValue shows the raw value text. A
 * null item empties unit and value, while support keeps its last value.
 */
package com.quariria.nokey.ui.info.part

import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokey.architecture.utils.toInt
import com.quariria.nokey.ui.info.part.base.PartGroupBean

/**
 * Desc 设防状态
 *
 */
class SecurityPartBean(key: String = "设防状态") : PartGroupBean(key) {

    fun updateFromItem(item: VehicleInfoItem?) : SecurityPartBean {
        item?.let {
            support = it.support
            value = it.getStringValueText("")
        } ?: run {
            unit = ""
            value = ""
        }
        return this
    }

    override fun getPartValue(): String {
        return value
    }

    /**
     * 解除设防
     * true表示解除设防
     */
    fun isDisarmed(): Boolean {
        // An unsupported part is never treated as disarmed; a supported one is disarmed only when
        // value parses to 0.
        return if (!support) {
            false
        } else {
            value.toInt() == 0
        }
    }


    companion object
}
