/*
 * Carries an sn and mobile, a note defaulting to empty, and startTime and endTime values.
 */
package com.quariria.jsbridge.bean.net.request

data class VehicleShareRequestBean(
    val sn: String,
    val mobile: String,
    val note: String = "",
    val startTime: Long,
    val endTime: Long,
) {
    /**
     * True only when both sn and mobile are non-empty, e.g. sn "X1" with mobile "" gives false;
     * note and the two times are not checked, so an endTime before startTime still passes.
     */
    val isValid: Boolean
        get() {
            return !(sn.isEmpty()
                    || mobile.isEmpty())
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleShareRequestBean) return false

        if (sn != other.sn) return false
        if (mobile != other.mobile) return false
        if (note != other.note) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sn.hashCode()
        result = 31 * result + mobile.hashCode()
        result = 31 * result + note.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        return result
    }

}
