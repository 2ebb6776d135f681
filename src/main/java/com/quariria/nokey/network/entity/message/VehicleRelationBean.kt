/*
 * Mutable vehicle relation message carrying sn, keyId, roleId, push flag and uri.
 */
package com.quariria.nokey.network.entity.message

data class VehicleRelationBean(
        var sn: String = "", //车辆号 不可为空
        var keyId: String = "",
        var roleId: String = "",
        var pushSelect: Boolean = true,
        var uri: String = "" //跳转地址
)
