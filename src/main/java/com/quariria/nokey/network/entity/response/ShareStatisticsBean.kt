package com.quariria.nokey.network.entity.response

import androidx.annotation.Keep

/**
 * 车主、关联人 个数
 */
@Keep
data class ShareStatisticsBean(
    val usingAmount: Int = 0,
    val recFaceUrlList: List<String>? = null,
    val kinshipAmount: Int = 0,
    val kinshipFaceUrlList: List<String>? = null)
