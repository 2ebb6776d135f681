/*
 * Holds one channel's runtime plus its minimum and maximum loading times.
 */
package com.quariria.nokey.network.entity.command

data class CommandTimeBean(
    var runtime: Long,  //等待车端运行时间
    var minLoadingTime: Long,//最短加载时间
    var maxLoadingTime: Long//最长加载时间
)
