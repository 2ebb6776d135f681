/*
 * Holds a remote condition report made of a message id, an sn and Base64 vehicle status data that
 * can be decoded into bytes.
 */
package com.quariria.jsbridge.bean.mqtt

import android.util.Base64

data class RemoteConditionBean(
    var messageId: String = "",
    var sn: String = "",
    var vehicleStatusData: String = ""
) {
    fun isValid(): Boolean {
        // All three fields must be non-empty, while OnlineStatusBean checks only sn.
        return sn.isNotEmpty() && messageId.isNotEmpty() && vehicleStatusData.isNotEmpty()
    }

    fun getVehicleStatusBytes(): ByteArray {
        // Empty data returns an empty array and skips the decoder.
        if (vehicleStatusData.isEmpty()) {
            return ByteArray(0)
        } else {
            return Base64.decode(vehicleStatusData, Base64.NO_WRAP)
        }
    }

}
