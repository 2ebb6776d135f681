/*
 * Pairs an sn with a liteOpt value; valid only when sn is non-empty.
 */
package com.quariria.jsbridge.bean.net.request

data class LiteVehicleSnRequestBean(
    val sn: String,
    val liteOpt: Int
) {

    fun isValid(): Boolean {
        return sn.isNotEmpty()
    }
}
