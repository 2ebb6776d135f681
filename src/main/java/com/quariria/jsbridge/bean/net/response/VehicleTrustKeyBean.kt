/*
 * Holds trust-key metadata as a single string, which defaults to empty.
 */
package com.quariria.jsbridge.bean.net.response

data class VehicleTrustKeyBean(
    val keyMetaData: String = ""
)
