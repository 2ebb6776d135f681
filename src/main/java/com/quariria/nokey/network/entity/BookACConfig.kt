package com.quariria.nokey.network.entity

/**
 * @param maxNum 预约的最大次数
 * @param hour 预约设置的小时
 * @param minute 预约设置的分钟
 * @param temp 预约设置的温度
 */

data class BookACConfig(
    val maxNum: Int = 5,
    val hour: Int = 12,
    val minute: Int = 0,
    val temp: Int = 50
)
