package com.quariria.nokey.ui.v3

/**
 * 说明：空调温度范围及步长
 *
 * Immutable value type; equality covers start, end and step.
 */
internal data class AirTempRange(
    val start: Float,
    val end: Float,
    val step: Float
)
