/*
 * Wraps a single sn, with equality and hashing taken from that string alone.
 */
package com.quariria.jsbridge.bean.net.request

data class VehicleSnRequestBean(val sn: String) {
    /**
     * False only for an empty sn; a space-only sn still passes.
     */
    val isValid: Boolean
        get() {
            return !(sn.isEmpty())
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleSnRequestBean) return false

        if (sn != other.sn) return false

        return true
    }

    override fun hashCode(): Int {
        return sn.hashCode()
    }
}
