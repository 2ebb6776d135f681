/*
 * The sn and pkeCode fields are required, while liteOpt defaults to 0 when left out.
 */
package com.quariria.nokey.network.entity.request

data class ProReportKeyGenerateRequest(
    val sn: String,
    val pkeCode: String,
    val liteOpt: Int = 0
)
