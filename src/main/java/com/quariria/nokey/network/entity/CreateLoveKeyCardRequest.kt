package com.quariria.nokey.network.entity

/**
 * Only note is nullable; the other three fields must always be given.
 */
data class CreateLoveKeyCardRequest(
    //备注
    val note: String?,
    //车辆Id
    val roleId: String,
    //分配副卡的数量
    val sharePosition: Int,
    //0-主卡 1-副卡
    val vehicleKinshipCardId: Int
)
