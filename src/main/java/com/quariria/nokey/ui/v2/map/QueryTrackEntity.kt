package com.quariria.nokey.ui.v2.map

import com.quariria.nokey.network.entity.request.QueryTrackItem
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Implements itemType of MultiItemEntity; item and pinnedHeaderName may each be null.
 */
data class QueryTrackEntity(
    override val itemType: Int,
    val item: QueryTrackItem?,
    val pinnedHeaderName: String?
) : MultiItemEntity
