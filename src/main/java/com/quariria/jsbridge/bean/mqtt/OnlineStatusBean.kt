/*
 * Holds an sn's online status and a Base64 vehicle status payload that is decoded into bytes on
 * request.
 */
package com.quariria.jsbridge.bean.mqtt

import android.util.Base64

data class OnlineStatusBean(
    var sn: String = "",
    var status: Int = 0,
    var vehicleStatusData: String = ""
) {
    fun isValid(): Boolean {
        return sn.isNotEmpty()
    }

    fun isOnline(): Boolean {
        // Only status 1 means online, and 0 or any other value means offline.
        return status == 1
    }

    fun getVehicleStatusBytes(): ByteArray {
        if (vehicleStatusData.isEmpty()) {
            return ByteArray(0)
        } else {
            // Malformed Base64 makes decode throw IllegalArgumentException.
            return Base64.decode(vehicleStatusData, Base64.NO_WRAP)
        }
    }

}
