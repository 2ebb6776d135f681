/*
 * Turns device status and tag type codes, both defaulting to zero, into two recovery checks.
 */
package com.quariria.nokey.network.entity.response

data class SelectDeviceTagInfoBean(
    val deviceStatus: Int = 0,
    val tagType: Int = 0
) {
    fun isNeedRecoverDisable(): Boolean = tagType == 1 && deviceStatus == 2

    fun isNeedRecoverVip(): Boolean = deviceStatus == 4
}
