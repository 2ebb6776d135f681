/*
 * Immutable tip holding display text and an integer action type that defaults to zero.
 */
package com.quariria.nokey.ui.v2.control.livedata

data class VehicleCenterTips(
    val label: CharSequence,
    val actionType: Int = 0
) {
}
