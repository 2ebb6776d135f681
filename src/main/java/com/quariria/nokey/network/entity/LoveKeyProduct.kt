/*
 * Formats a product's prices for display: sale price always, market price and percent discount
 * only when the market fee exceeds the sale fee.
 */
package com.quariria.nokey.network.entity

import com.quariria.nokey.architecture.utils.keepTwoDec
import kotlin.math.ceil

data class LoveKeyProduct(
    val productionId: Int,
    val productionName: String?,
    val saleServiceFee: Float,
    val currencySymbol: String?,
    val quantity: Int,
    val marketServiceFee: Float
) {
    fun getDiscountLabel(): String? {
        if (marketServiceFee <= saleServiceFee) {
            return null
        }
        // Rounds up: market 9.99 and sale 7.5 give (2.49*100)/9.99 ≈ 24.9, shown as 25% OFF.
        return ceil(((marketServiceFee - saleServiceFee) * 100) / marketServiceFee)
            .toInt().toString() + "% OFF"
    }

    fun getMarketPriceLabel(): String? {
        if (marketServiceFee <= saleServiceFee) {
            return null
        }
        return getCurrencySymbolShow() + " " + marketServiceFee.keepTwoDec()
    }

    fun getCurrencySymbolShow(): String {
        // A null or empty symbol falls back to ¥.
        val symbol = currencySymbol ?: ""
        return if (symbol.isEmpty()) "¥" else symbol
    }

    fun getSalePriceLabel(): String {
        return getCurrencySymbolShow() + " " + saleServiceFee.keepTwoDec()
    }
}
