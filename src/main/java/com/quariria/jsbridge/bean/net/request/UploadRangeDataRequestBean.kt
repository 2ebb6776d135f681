/*
 * Immutable payload: sn is required, the phone and range fields are nullable, and osType defaults
 * to 2.
 */
package com.quariria.jsbridge.bean.net.request

data class UploadRangeDataRequestBean constructor(
    val sn : String,
    val phoneBrand : String ?,
    val phoneModel : String ? ,
    val userRangeData : String ? ,
    val osType: Int = 2
)
