/*
 * Copies a VehicleInfoItem's raw value, as text, together with its state into a part that carries
 * a sort position.
 */
package com.quariria.nokey.ui.info.part

import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokey.ui.info.part.base.PartBean

class PlainValuePart(key: String, sort: Int) :
    PartBean(key, sort) {

    /**
     * Returns null for a null item so callers can skip it. Otherwise it updates and returns this
     * same instance.
     */
    fun updateFrom(item: VehicleInfoItem?): PlainValuePart? {
        if (item == null) {
            return null
        }

        value = item.value.toString()
        state = item.state

        return this
    }

}
