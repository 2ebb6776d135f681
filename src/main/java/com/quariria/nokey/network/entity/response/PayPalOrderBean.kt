package com.quariria.nokey.network.entity.response

/**
 * Every field but links may be null; links itself is non-null.
 */
data class PayPalOrderBean(
    var checkoutPaymentIntent: String?,
    var createTime: String?,
    var expirationTime: String?,
    var id: String?,
    var status: String?,
    var updateTime: String?,
    var links: MutableList<PayPalLinkItem>
)
