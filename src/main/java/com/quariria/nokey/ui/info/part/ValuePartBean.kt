/*
 * Copies the value text and state from a vehicle info item and returns this. A null item returns
 * null and changes nothing. The index is passed straight to PartBean.
 */
package com.quariria.nokey.ui.info.part

import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokey.ui.info.part.base.PartBean

class ValuePartBean(key: String, index: Int) : PartBean(key, index) {

    fun updateFromItem(item: VehicleInfoItem?) : ValuePartBean? {
        return item?.let {
            value = it.value.toString()
            state = it.state
            this
        }
    }
}
