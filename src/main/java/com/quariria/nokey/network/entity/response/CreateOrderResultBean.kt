/*
 * The result of creating an order; timeExpire is 10 when no value is passed.
 */
package com.quariria.nokey.network.entity.response

data class CreateOrderResultBean(
    var outTradeNo: String?,//订单号
    var payToken: String?,
    var timeExpire: Int = 10
)
