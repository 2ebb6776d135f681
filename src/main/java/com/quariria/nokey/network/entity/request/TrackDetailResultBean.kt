package com.quariria.nokey.network.entity.request

/** One trip: its totals, its start and end places and its points. */
data class TrackDetailResultBean(
    val distance: Double?,
    val speed: Double?,
    val time: Long?,
    val startTime: Long?,
    val endTime: Long?,
    val startPosition: TrackPositionBean?,
    val endPosition: TrackPositionBean?,
    val trackInfos: List<LatLngInfoBean>?
)

/** A place of a trip with its address text. */
data class TrackPositionBean(
    val latitude: Double?,
    val longitude: Double?,
    val address: String?
)
