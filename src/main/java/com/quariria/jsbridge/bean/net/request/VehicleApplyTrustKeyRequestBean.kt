/*
 * Request data holding a vehicle sn and a pkd string, both non-null and reassignable.
 */
package com.quariria.jsbridge.bean.net.request

data class VehicleApplyTrustKeyRequestBean(
    var sn: String,
    var pkd: String
)
