/*
 * Pairs a row type for the multi-type key adapter with its optional key record.
 */
package com.quariria.nokey.ui.share.adapter

import com.quariria.nokey.network.entity.response.KeyItemBean
import com.chad.library.adapter.base.entity.MultiItemEntity

data class KeyItemEntity(override val itemType: Int, val keyItem: KeyItemBean?) :
    MultiItemEntity
