/*
 * Request naming a vehicle sn and its vehicle role roleId, both non-null.
 */
package com.quariria.jsbridge.bean.net.request

data class VehicleRevokeApplyRequestBean(
    val sn: String,
    val roleId: String //车辆角色
)
