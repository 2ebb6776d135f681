/*
 * A model year that holds its list of models; every field is nullable.
 */
package com.quariria.nokey.network.entity

data class VehicleModelYearBean(
    val id: String?,
    val name: String?,
    val models: List<VehicleModelModelBean>?
)
