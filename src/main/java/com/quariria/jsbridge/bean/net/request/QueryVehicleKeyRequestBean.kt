/*
 * Vehicle key query request that counts as valid whenever sn is non-empty.
 */
package com.quariria.jsbridge.bean.net.request

data class QueryVehicleKeyRequestBean(val sn: String, val liteOpt:Int, val vehicleBrandStandardId:Int, val sdkVersion: String) {
    fun isValid(): Boolean {
        return sn.isNotEmpty()
    }
}
