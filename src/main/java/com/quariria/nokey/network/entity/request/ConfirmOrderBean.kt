/*
 * Order confirmation body keyed by outTradeNo and payToken.
 */
package com.quariria.nokey.network.entity.request

data class ConfirmOrderBean(var outTradeNo: String = "",
                            var payToken: String = "",
                            var payType: String = "wechat",
                            var couponCode: String? = null)
