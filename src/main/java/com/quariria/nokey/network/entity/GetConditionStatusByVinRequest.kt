package com.quariria.nokey.network.entity

/**
 * @description: 入参
 */
data class GetConditionStatusByVinRequest(val vin: String)
