/*
 * Pairs an sn with a vmiId, both of which decide equality and the hash.
 */
package com.quariria.jsbridge.bean.net.request

data class VehicleSnVmiIdRequestBean(val sn: String, val vmiId: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleSnVmiIdRequestBean) return false

        if (sn != other.sn) return false
        if (vmiId != other.vmiId) return false

        return true
    }

    /**
     * Uses the 31-multiplier fold, so swapping the two values usually changes the hash.
     */
    override fun hashCode(): Int {
        var result = sn.hashCode()
        result = 31 * result + vmiId.hashCode()
        return result
    }

}
