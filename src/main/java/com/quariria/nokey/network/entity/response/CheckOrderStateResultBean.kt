/*
 * Serializable record of order, payment and product fields, all mutable after construction.
 */
package com.quariria.nokey.network.entity.response

import java.io.Serializable

/**
 * Every parameter has a default, so no-argument construction works; only dueDate and payTime are
 * non-null (0L), while the others are nullable and start empty or zero.
 */
data class CheckOrderStateResultBean(
    var appid: String? = "",
    var channelSource: String? = "",
    var dueDate: Long = 0L,
    var merchantId: String? = "",
    var mobile: String? = "",
    var orderStatus: Int? = 0,
    var outTradeNo: String? = "",
    var payAmount: Float? = 0.0F,
    var payStatus: Int? = 0,
    var payTime: Long = 0L,
    var payType: String? = "",
    var productDesc: String? = "",
    var productDetail: String? = "",
    var productId: Int? = 0,
    var remark: String? = "",
    var userId: String? = "",
    var imageBase64: String? = "",
    var shareIntId: Int? = 0,
    var roleId:String? = ""
) : Serializable
