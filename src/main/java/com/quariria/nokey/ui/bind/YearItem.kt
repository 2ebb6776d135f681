/*
 * Pairs one model year with a selected flag that can change in place.
 */
package com.quariria.nokey.ui.bind

import com.quariria.nokey.network.entity.VehicleModelYearBean

data class YearItem(val year: VehicleModelYearBean, var select: Boolean)
