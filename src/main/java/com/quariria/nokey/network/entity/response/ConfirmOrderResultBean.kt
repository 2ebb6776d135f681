/*
 * Holds the payment parameters returned for a confirmed order, all nullable, plus an optional
 * PayPal order.
 */
package com.quariria.nokey.network.entity.response

data class ConfirmOrderResultBean(
    var appid: String?,
    var noncestr: String?,
    var packageValue: String?,
    var partnerid: String?,
    var prepayid: String?,
    var sign: String?,
    var timestamp: String?,
    var webUrl: String?,
    var payPalOrder: PayPalOrderBean?
)
