/*
 * Request body holding a nullable serial number, a coupon type and a product id.
 */
package com.quariria.nokey.network.entity.response

data class SelectVehicleCouponRequest(
    val sn: String?,
    val couponType:Int,
    val productId:Int
)
