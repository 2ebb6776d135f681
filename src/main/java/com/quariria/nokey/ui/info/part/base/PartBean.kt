/*
 * Mutable display model for one vehicle part, holding a key, a label resource, a text value with
 * its unit, an on/off state and layout flags. Subclasses can override how the name and value are
 * rendered.
 */
package com.quariria.nokey.ui.info.part.base

import androidx.annotation.StringRes
import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem

open class PartBean(
    var key: String = "",
    @StringRes val labelRes: Int = 0,
    var value: String = "",
    var unit: String = "",
    var state: VehicleInfoItem.PartState = VehicleInfoItem.PartState.NO_STATE,
    var topMargin: Boolean = false,
    var support: Boolean = true,
    var isPercent: Boolean = false
) {

    open fun getPartName(): String? {
        return key
    }

    open fun getPartValue(): String? {
        // Joins the two with no separator, so value "12" and unit "V" give "12V".
        return value + unit
    }

    open fun isOn(): Boolean = state == VehicleInfoItem.PartState.ON_STATE

    /**
     * Unlike isOn, this ignores state and is true only when value plus unit is exactly "ON".
     */
    open fun isOnSate(): Boolean = "ON" == getPartValue()
}
