package com.quariria.nokey.network.entity

/**
 * 轮询的配置
 */
data class StatePollingConfig(
    val enable: Boolean = true,//是否启用状态轮询
    val high: Int = 1000,//高频状态轮询
    val middle: Int = 3000,//中频状态轮询
    val low: Int = 10000,//低频状态轮询
)
