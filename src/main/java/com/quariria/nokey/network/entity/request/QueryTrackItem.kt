/*
 * Describes one track record; every field is nullable, so any may be absent, and implementing
 * java.io.Serializable lets it go through Java object serialization.
 */
package com.quariria.nokey.network.entity.request

import java.io.Serializable

data class QueryTrackItem(
    val id: String?,
    val distance: Double?,
    val endTime: Long?,
    val sn: String?,
    val speed: Double?,
    val startDate: Long?,
    val startTime: Long?,
    val time: Long?,
    val trid: String?,
    val trname: String?
) : Serializable
