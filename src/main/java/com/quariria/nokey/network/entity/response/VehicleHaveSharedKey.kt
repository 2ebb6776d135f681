/*
 * Flags for whether other users share this vehicle's key.
 */
package com.quariria.nokey.network.entity.response

/**
 * 车辆分享钥匙 是否有其它用户 返回实体类
 */
data class VehicleHaveSharedKey(val hasKinshipKey: Boolean?, val hasSharedKey: Boolean?) {
    /**
     * A null flag counts as false.
     */
    fun hasOtherUser(): Boolean = hasKinshipKey == true || hasSharedKey == true
}
