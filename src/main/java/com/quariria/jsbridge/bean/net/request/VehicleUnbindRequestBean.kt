/*
 * Carries an sn, an smsCode defaulting to empty and an smsType defaulting to null.
 */
package com.quariria.jsbridge.bean.net.request

data class VehicleUnbindRequestBean(
    val sn: String,
    val smsCode: String = "",
    val smsType: String? = null,
) {
    /**
     * Only sn is checked; an empty smsCode and a null smsType still count as valid.
     */
    val isValid: Boolean
        get() {
            return !(sn.isEmpty())
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleUnbindRequestBean) return false

        if (sn != other.sn) return false
        if (smsCode != other.smsCode) return false
        if (smsType != other.smsType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sn.hashCode()
        result = 31 * result + smsCode.hashCode()
        // A null smsType adds 0 here; equals still separates it from any real value.
        result = 31 * result + (smsType?.hashCode() ?: 0)
        return result
    }

    companion object {
        const val SmsTypeVW = "vw"
    }
}
