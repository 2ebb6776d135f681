/*
 * Holds one list row: itemType 1 goes with year and type 2 with model, and select can be changed
 * in place.
 */
package com.quariria.nokey.ui.bind

import com.quariria.nokey.network.entity.VehicleModelModelBean
import com.quariria.nokey.network.entity.VehicleModelYearBean
import com.chad.library.adapter.base.entity.MultiItemEntity

data class VehicleModelEntity(
    override val itemType: Int,
    val model: VehicleModelModelBean? = null,
    val year: VehicleModelYearBean? = null,
    var select: Boolean = false
) : MultiItemEntity
