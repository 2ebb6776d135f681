/*
 * Reports a vehicle's online state (only status 1 is online) and decodes its base64 vehicle status
 * into bytes on each read, with empty text giving an empty array.
 */
package com.quariria.nokey.network.entity.message

import com.quariria.nokey.architecture.utils.getBase64Decode

data class OnlineStatusBean(
    var sn: String = "",//车辆sn
    var status: Int = 0,//状态，在线 1
    var vehicleStatusData: String = ""//vehicleStatus数据（base64）
) {
    //判断是否在线
    val isOnline get() = status == 1

    //获取vehicleStatus数据byteArray
    val vehicleStatusBytes: ByteArray
        get() = if (vehicleStatusData.isEmpty()) ByteArray(0) else vehicleStatusData.getBase64Decode()
}
