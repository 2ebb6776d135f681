/*
 * Serializable event record with id, time and network type; result, ext, sn and vin may be null.
 */
package com.quariria.nokey.component.log.server

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EventLog2023(
    val eventId: String,
    val eventResult: String?,
    val eventTime: Long,
    val ext: String?,
    val netType: Int,
    val sn: String?,
    val vin: String?
) : Serializable
