/*
 * Builds key ids and asks the BLE key wrapper whether a vehicle is connected.
 */
package com.quariria.nokey.utils

import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.nokey.data.LoginUserStore

/** 判断当前车辆是否连接 */
fun isVehicleConnected(vin: String?): Boolean {
    // A null or empty vin returns false without a query; otherwise only status code 0 counts as
    // connected.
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

/**
 * Key and connection helpers for a vehicle.
 */
object KeyUtils {

    /** 获取key id */
    fun buildKeyId(sn: String): String {
        // Each part keeps at most five characters: sn "ABCDEFG" with user id "1234567" gives
        // "ABCDE_12345", and shorter values are used whole.
        val first = if (sn.length > 5) {
            sn.substring(0, 5)
        } else sn
        val currentUserId = LoginUserStore.getUserId()
        val second = if (currentUserId.length > 5) {
            currentUserId.substring(0, 5)
        } else currentUserId
        return "${first}_$second"
    }

    @JvmStatic
    fun isVehicleConnected(vin: String?): Boolean = com.quariria.nokey.utils.isVehicleConnected(vin)
}
