package com.quariria.nokey.network.entity

// 厂商的device能力
data class FunctionItem(
    val type: Int,
    val functionCode: String,
    val functionName: String
)
