package com.quariria.nokey.ui.share.adapter

import com.quariria.nokey.network.entity.response.KeyItemBean
import p2.a_2

/**
 * itemType picks the row layout; a null keyItem leaves the row blank.
 */
data class KeyItemEntity(override val itemType: Int, val keyItem: KeyItemBean?) :
    a_2
