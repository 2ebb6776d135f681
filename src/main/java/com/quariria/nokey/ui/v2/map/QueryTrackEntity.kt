package com.quariria.nokey.ui.v2.map

import com.quariria.nokey.network.entity.request.QueryTrackItem
import p2.a_2

/**
 * Implements itemType of a_2; item and pinnedHeaderName may each be null.
 */
data class QueryTrackEntity(
    override val itemType: Int,
    val item: QueryTrackItem?,
    val pinnedHeaderName: String?
) : a_2
