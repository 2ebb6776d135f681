package com.quariria.nokey.network.entity.request

/** One trip of a month's list. */
typealias TrackInfoBean = QueryTrackItem
