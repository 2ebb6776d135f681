package com.quariria.nokey.network.entity.request

import java.io.Serializable

/**
 * OTA升级请求
 */
data class OTAUpgradeReq(val sn: String) : Serializable
