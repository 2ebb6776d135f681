/*
 * Holds sn, mobileNo, authCode and ext as immutable, non-null strings, none of which has a
 * default.
 */
package com.quariria.nokey.network.entity.request

data class VehicleTransferRequestBean(
    val sn: String,
    val mobileNo: String,
    val authCode: String,
    val ext: String
)
