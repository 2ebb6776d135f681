/*
 * Pairs a LoveKeyItem with an adapter row type and holds a mutable user profile and lite flag.
 */
package com.quariria.nokey.ui.v2.lovekey

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.quariria.nokey.network.entity.LoveKeyItem
import com.quariria.nokey.network.entity.UserProfileBean

/**
 * MultiItemEntity gives the list adapter this itemType for each row.
 */
data class LoveKeyItemEntity(
    override val itemType: Int,
    val item: LoveKeyItem?,
    var userInfo: UserProfileBean? = null,
    var isLite: Boolean? = false
) : MultiItemEntity
