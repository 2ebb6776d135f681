/*
 * Wraps a nullable merchant order serial number for a capture request.
 */
package com.quariria.nokey.network.entity

data class PayPalCaptureOrderRequestBean(
    //商户订单流水号
    val thirdOrderId: String?
)
