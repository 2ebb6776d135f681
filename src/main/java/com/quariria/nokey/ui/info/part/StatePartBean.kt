/*
 * Copies the value text and state from a vehicle info item and returns this. A null item returns
 * null and changes nothing.
 */
package com.quariria.nokey.ui.info.part

import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokey.ui.info.part.base.PartBean

class StatePartBean(key: String) : PartBean(key) {


    fun updateFromItem(item: VehicleInfoItem?) : StatePartBean? {
        return item?.let {
            value = it.value.toString()
            state = it.state
            this
        }
    }
}
