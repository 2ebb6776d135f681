/*
 * Holds one row of a multi-type list: the row type, an optional vehicle model, its manufacturer
 * and an expanded flag, with value-style equality and hashing over all four fields.
 */
package com.quariria.nokey.ui.lite

import com.quariria.jsbridge.bean.net.response.Manufacturer
import com.quariria.jsbridge.bean.net.response.VehicleModel
import com.chad.library.adapter.base.entity.MultiItemEntity

class SelectModeBean(
    override val itemType: Int,
    val vehicleModel: VehicleModel?,
    val manufacturer: Manufacturer,
    var isExpand: Boolean = false,
) : MultiItemEntity {
    override fun toString(): String {
        return "SelectModeBean(itemType=$itemType, vehicleModel=$vehicleModel, manufacturer=$manufacturer, isExpand=$isExpand)"
    }

    @Override
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectModeBean) return false

        if (itemType != other.itemType) return false
        if (vehicleModel != other.vehicleModel) return false
        if (manufacturer != other.manufacturer) return false
        // Because isExpand is a var that takes part in equals and hashCode, toggling it makes the
        // same instance unequal to earlier copies and moves it in any hash-based collection.
        if (isExpand != other.isExpand) return false

        return true
    }

    @Override
    override fun hashCode(): Int {
        var result = itemType
        result = 31 * result + vehicleModel.hashCode()
        result = 31 * result + manufacturer.hashCode()
        result = 31 * result + if (isExpand) 1 else 0
        return result
    }
}
