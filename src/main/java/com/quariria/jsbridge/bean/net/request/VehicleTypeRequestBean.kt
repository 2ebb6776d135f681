/*
 * Pairs an sn with an integer powerOfVehicle, compared and hashed on both fields.
 */
package com.quariria.jsbridge.bean.net.request

data class VehicleTypeRequestBean(val sn:String,val powerOfVehicle:Int){
    /**
     * Checks only sn for emptiness, so any powerOfVehicle, including 0 or a negative value,
     * passes.
     */
    val isValid: Boolean
        get() {
            return !(sn.isEmpty())
        }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleTypeRequestBean) return false

        if (sn != other.sn) return false
        if (powerOfVehicle != other.powerOfVehicle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sn.hashCode()
        result = 31 * result + powerOfVehicle.hashCode()
        return result
    }
}
