/*
 * A vehicle series that holds years, each of which holds models; every field is nullable.
 */
package com.quariria.nokey.network.entity

data class VehicleSeriesBean(
    val id: String?,
    val mergeYear: Boolean?,
    val name: String?,
    val years: List<VehicleModelYearBean>?
)
