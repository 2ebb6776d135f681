/*
 * Mutable holder of a vehicle sn, operation code and roleId.
 */
package com.quariria.nokey.network.entity.message

data class VehicleOperateTypeBean(
        var sn: String = "", //车辆号 不可为空
        var operateType: Int = 0,
        var roleId: String = ""
)
