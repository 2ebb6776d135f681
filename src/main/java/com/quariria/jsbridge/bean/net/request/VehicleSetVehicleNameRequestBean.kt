/*
 * Pairs an sn with a vehicleName; two beans are equal only when both strings match.
 */
package com.quariria.jsbridge.bean.net.request

data class VehicleSetVehicleNameRequestBean(
    val sn: String,
    val vehicleName: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleSetVehicleNameRequestBean) return false

        if (sn != other.sn) return false
        if (vehicleName != other.vehicleName) return false

        return true
    }

    /**
     * Combines the two string hashes as 31 * hash(sn) + hash(vehicleName).
     */
    override fun hashCode(): Int {
        var result = sn.hashCode()
        result = 31 * result + vehicleName.hashCode()
        return result
    }


}
