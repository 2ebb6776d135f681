package com.quariria.nokey.network.entity

/**
 * 说明:用于init引导页面展示的数据结构
 */
data class GuideFunctionPageBean(var image: Int = 0, var title: String = "", var notice: String = "")
