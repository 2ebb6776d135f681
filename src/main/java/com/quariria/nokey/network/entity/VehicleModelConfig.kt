/*
 * Model settings: a colour display flag and OTA battery thresholds, defaulting to 20 and 10.
 */
package com.quariria.nokey.network.entity

data class VehicleModelConfig(
    val colorDisplay: Boolean = false,
    val batteryMinLevelForOTA: Int = 20,
    val batteryMinVoltageForOTA: Int = 10
)
