/*
 * One signal level name spanning an integer range from start to end.
 */
package com.quariria.nokey.network.entity.message

data class SignalRatioListBean(
    var level: String = "",//等级
    var start: Int = 0,//开始
    var end: Int = 0//结束
)
