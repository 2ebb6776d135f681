/*
 * Serializable immutable record of sn, stageTime and updateStage; the numeric fields default to
 * zero.
 */
package com.quariria.jsbridge.bean.net.request

import java.io.Serializable

data class UpdateBurningStatusReq(
    val sn: String? = null,
    val stageTime: Long = 0L,
    val updateStage: Int = 0
) : Serializable
