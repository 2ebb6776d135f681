package com.quariria.nokey.network.entity

/**
 * @ClassName: OtaTimeBean
 */
data class OtaTimeBean(
    var time: Int = 0,
    var select: Boolean = false
)
