/*
 * Serializable maximum, minimum and step values, all kept as strings.
 */
package com.quariria.nokey.network.entity

import java.io.Serializable

data class RangeBean(
    val maxValue: String,
    val minValue: String,
    val step: String
):Serializable
