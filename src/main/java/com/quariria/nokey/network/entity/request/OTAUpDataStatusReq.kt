package com.quariria.nokey.network.entity.request

import java.io.Serializable

/**
 * OTA升级状态上报
 */
data class OTAUpDataStatusReq(val sn: String, val taskId: Int, val status: Int) : Serializable
