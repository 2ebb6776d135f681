/*
 * Holds one page of track items and whether more pages can be loaded.
 */
package com.quariria.nokey.ui.v2.map

import com.quariria.nokey.network.entity.request.QueryTrackItem

data class QueryTrackItemsBean(
    val list: List<QueryTrackItem>?,
    val loadMore: Boolean
)
