/*
 * Holds the maximum purchase quantity as a non-null Int.
 */
package com.quariria.nokey.network.entity

data class KinshipConfigBean(
    val maximumPurchaseQuantity: Int
)
