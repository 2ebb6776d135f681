/*
 * Pairs an integer icon value with a display name for navigation.
 */
package com.quariria.nokey.network.entity

data class InteligentNavigateBean(
    var icon: Int,
    var name: String
)
