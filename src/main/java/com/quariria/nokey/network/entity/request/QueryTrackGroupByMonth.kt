/*
 * Holds one month's track summary: total mileage, track count and an optional list of
 * TrackInfoBean entries.
 */
package com.quariria.nokey.network.entity.request

data class QueryTrackGroupByMonth(val monthTrackMileage: Double, val trackCount: Int, val trackInfos: List<TrackInfoBean>?)
