package com.quariria.nokey.utils

import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.nokey.data.LoginUserStore

/** 获取key id */
fun String.buildKeyId(): String {
    // The receiver is cut to at most 5 characters. For example, "ABCDEFG" with user "u12" gives
    // "ABCDE_u12".
    val first = if (this.length > 5) {
        this.substring(0, 5)
    } else this
    val currentUserId = LoginUserStore.getCurrentUser()
    if (currentUserId.length > 5) {
        return currentUserId.substring(0, 5)
    }
    return "${first}_$currentUserId"
}

/** 判断当前车辆是否连接 */
fun isVehicleConnected(vin: String?): Boolean {
    // A null or empty vin returns false without querying. Only status code 0 counts as connected.
    if (vin.isNullOrEmpty()) {
        return false
    } else {
        val code = XKeyApiWrapper.BleKey.getVehicleConnectionStatus(vin)
        if (code == 0) {
            return true
        } else {
            return false
        }
    }
}
