package com.quariria.nokey.network.entity.response

/**
 * 钥匙
 */
data class VehicleTrustKeyBean(
    val keyMetaData: String
)
