/*
 * Position update for one vehicle keyed by sn, with angle, speed and update time.
 */
package com.quariria.nokey.network.entity

import java.io.Serializable

data class VehicleLocationBeanFromMqtt(
    val sn: String = "",
    val latitude: Double,
    val longitude: Double,
    val angle: Float,
    val speed: Float,
    val updateTime: Long
) : Serializable
