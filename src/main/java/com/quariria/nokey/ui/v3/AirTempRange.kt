package com.quariria.nokey.ui.v3

/** 说明：空调温度范围及步长 */
internal class AirTempRange(
    val start: Float,
    val end: Float,
    val step: Float
)
