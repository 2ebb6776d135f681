/*
 * Part bean whose key defaults to "-". It refreshes its value and state from a VehicleInfoItem and
 * reads its text value back as numbers through DKString.
 */
package com.quariria.nokey.ui.info.part.base

import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokeeu.key.tools.DKString

class DefaultPartBean(key: String = "-") : PartBean(key) {

    /**
     * A null item leaves the bean untouched and returns null. Otherwise it returns this, so calls
     * can be chained.
     */
    fun updateFrom(item: VehicleInfoItem?): DefaultPartBean? {
        item?.also {
            value = it.value.toString()
            state = it.state
        } ?: return null
        return this
    }

    val floatValue: Float
        get() = DKString.toFloat(value)

    val intValue: Int
        get() = DKString.toInt(value)
}
