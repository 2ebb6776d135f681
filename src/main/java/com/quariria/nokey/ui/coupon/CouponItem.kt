package com.quariria.nokey.ui.coupon

import com.quariria.nokey.network.entity.response.SelectOwnerUserCouponItemBean
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType: 1/2 当前车辆的分组标题，3/4 当前车辆的优惠券，5 其他车辆的优惠券
 */
data class CouponItem(
    override val itemType: Int,
    val item: SelectOwnerUserCouponItemBean?
) : MultiItemEntity
