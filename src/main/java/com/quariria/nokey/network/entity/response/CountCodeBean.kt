/*
 * A named code with an optional short name and a mutable selected flag that defaults to false.
 */
package com.quariria.nokey.network.entity.response

data class CountCodeBean(
    val name: String,
    val code: String,
    val shortName: String?,
    var selected : Boolean = false
)
