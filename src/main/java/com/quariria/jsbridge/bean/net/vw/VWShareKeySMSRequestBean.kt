/*
 * Request payload with a start and end time, a required mobile number and optional fields.
 */
package com.quariria.jsbridge.bean.net.vw

data class VWShareKeySMSRequestBean(
    val endTime: Long,
    val mobile: String,
    val note: String?,
    val sn: String?,
    val startTime: Long,
    val templateCode: String? =null,
    val vehicleId: String? =null
)
