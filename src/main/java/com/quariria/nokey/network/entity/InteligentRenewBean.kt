/*
 * Holds one renewal fee option and turns it into display text: a market price with a currency
 * prefix, a sale price without one, and a title that is built from the period count and unit when
 * no product name is given.
 */
package com.quariria.nokey.network.entity

import com.quariria.nokey.architecture.utils.withoutDot

data class InteligentRenewBean(
    var feePeriod: Int,  //产品计费周期 1：年 2:月  3：周
    var feePeriodNum: Int,  // 计费周期数量
    var marketServiceFee: Float,
    var productionCode: String? = "",
    var productionId: Int, //产品Id
    var productionName: String? = "",
    var saleServiceFee: Float,
    var currencySymbol: String? = "",
    var selected: Boolean = false
) {

    fun priceSame() = marketServiceFee == saleServiceFee

    // Falls back to "¥" when no currency symbol is set
    val currencySymbolShow: String
        get() = (currencySymbol ?: "").let { if (it.isEmpty()) "¥" else it }

    val marketFee
        get() = currencySymbolShow + marketServiceFee.withoutDot()

    val saleFee
        get() = saleServiceFee.withoutDot()

    /**
     * Any feePeriod other than 1, 2 or 3 falls back to 年, just as 1 does.
     */
    private val unit: String
        get() = when (feePeriod) {
            1 -> "年"
            2 -> "月"
            3 -> "周"
            else -> "年"
        }

    /**
     * Only a null productionName triggers the fallback, so an empty name is returned as is; for
     * example, feePeriodNum 3 with feePeriod 2 gives 续费 3 月.
     */
    val renewTitle
        get() = if (productionName == null) "续费 $feePeriodNum $unit" else productionName

}
