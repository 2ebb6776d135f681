/*
 * Vehicle condition display values; text fields start as a "- -" placeholder.
 */
package com.quariria.nokey.network.entity

data class BasicConditionBean(
    var tInside: String = "- -",
    var remainValue: String = "- -",
    var remainTitle: String = "剩余里程(km)",
    var lock: Boolean = false,
    var power: Boolean = true
)
