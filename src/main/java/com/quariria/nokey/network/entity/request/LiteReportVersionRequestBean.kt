/*
 * Mutable holder whose sn defaults to an empty string and bleVer to null.
 */
package com.quariria.nokey.network.entity.request

data class LiteReportVersionRequestBean(
    var sn: String = "",
    var bleVer: String? = null

)
