/*
 * Carries an sn, a roleId and a status that defaults to 1, with equality and hashing over all
 * three fields.
 */
package com.quariria.jsbridge.bean.net.request

data class VehicleRevokeConfirmRequestBean(
    val sn: String,
    val roleId: String,
    val status: Int = 1
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleRevokeConfirmRequestBean) return false

        if (sn != other.sn) return false
        if (roleId != other.roleId) return false
        return status == other.status
    }

    /**
     * Folds the fields in declaration order with multiplier 31, so equal beans always hash equal.
     */
    override fun hashCode(): Int {
        var result = sn.hashCode()
        result = 31 * result + roleId.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

}
