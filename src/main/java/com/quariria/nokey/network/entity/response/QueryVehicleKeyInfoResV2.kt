/*
 * Wraps optional vehicle key info with two signal integers that default to zero.
 */
package com.quariria.nokey.network.entity.response

import com.quariria.jsbridge.bean.net.response.QueryVehicleKeyInfoRes

data class QueryVehicleKeyInfoResV2(
    val keyInfo: QueryVehicleKeyInfoRes?,
    val signalFlag: Int = 0,
    val signalValue: Int = 0
) {

    /**
     * A null keyInfo makes this check and isTIType both return false.
     */
    fun isNXPType(): Boolean {
        return keyInfo?.pkeBrType == 0
    }

    fun isTIType(): Boolean {
        return keyInfo?.pkeBrType == 1
    }

}
