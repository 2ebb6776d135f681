/*
 * Holds a nullable sn and a nullable list of config type codes.
 */
package com.quariria.jsbridge.bean.net.request

/***
 * 车辆设置类用户多场景
 */
data class VehicleSetConfigRequestBean(
    val sn:String?,
    val configType: MutableList<Int>?
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleSetConfigRequestBean) return false

        if (sn != other.sn) return false
        if (configType != other.configType) return false

        return true
    }

    override fun hashCode(): Int {
        // A null sn or list hashes to 0; the list's hash follows its elements, so editing the list
        // later changes the hash.
        var result = sn.hashCode()
        result = 31 * result + configType.hashCode()
        return result
    }
}
