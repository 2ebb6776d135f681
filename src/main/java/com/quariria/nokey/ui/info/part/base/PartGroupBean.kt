/*
 * Part bean that also holds child part beans. Its own fields go up to PartBean by position, so
 * support and isPercent keep their defaults.
 */
package com.quariria.nokey.ui.info.part.base

import androidx.annotation.StringRes
import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem

open class PartGroupBean(
    key: String = "",
    @StringRes labelRes: Int = 0,
    value: String = "",
    unit: String = "",
    state: VehicleInfoItem.PartState = VehicleInfoItem.PartState.NO_STATE,
    open val subItems: ArrayList<PartBean> = arrayListOf(),
    topMargin : Boolean = false
) : PartBean(key, labelRes, value, unit, state, topMargin) {

    //添加子控件
    fun addSubItem(partBean: PartBean) {
        // Appends to the list given to the constructor, so a caller's list is changed too.
        // Duplicates are not checked.
        subItems.add(partBean)
    }
}
