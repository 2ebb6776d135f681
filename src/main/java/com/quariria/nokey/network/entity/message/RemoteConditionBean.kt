/*
 * Holds a message id, vehicle sn and base64 vehicle status that is decoded on demand.
 */
package com.quariria.nokey.network.entity.message

import com.quariria.nokey.architecture.utils.getBase64Decode

data class RemoteConditionBean(
    var messageId: String = "",//消息id
    var sn: String = "",//车辆sn
    var vehicleStatusData: String = ""//vehicle status数据（base64）
) {

    //获取vehicleStatus数据byteArray
    fun getVehicleStatusBytes(): ByteArray {
        // Empty data returns a zero-length array without decoding, and each call decodes again.
        return if (vehicleStatusData.isEmpty()) ByteArray(0) else vehicleStatusData.getBase64Decode()
    }
}
