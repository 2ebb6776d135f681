/*
 * Carries an sn, mobileNo and authCode, plus ext and templateCode that default to empty strings.
 */
package com.quariria.jsbridge.bean.net.request

data class VehicleTransferRequestBean(
    val sn: String,
    val mobileNo: String,
    val authCode: String,
    val ext: String = "",
    val templateCode: String = "",
) {
    /**
     * All five fields must match, so two beans differing only in authCode are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleTransferRequestBean) return false

        if (sn != other.sn) return false
        if (mobileNo != other.mobileNo) return false
        if (authCode != other.authCode) return false
        if (ext != other.ext) return false
        if (templateCode != other.templateCode) return false

        return true
    }

    /**
     * Multiplies the running value by 31 before adding each next field's hash; Int overflow wraps
     * silently.
     */
    override fun hashCode(): Int {
        var result = sn.hashCode()
        result = 31 * result + mobileNo.hashCode()
        result = 31 * result + authCode.hashCode()
        result = 31 * result + ext.hashCode()
        result = 31 * result + templateCode.hashCode()
        return result
    }

}
