/*
 * Mutable holder of one outTradeNo, defaulting to an empty string.
 */
package com.quariria.nokey.network.entity.request

data class CheckOrderStateBean(var outTradeNo: String = "")
