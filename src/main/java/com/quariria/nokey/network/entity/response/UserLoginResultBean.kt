package com.quariria.nokey.network.entity.response

/**
 * Login response; every field, including userId, is declared as a non-null String.
 */
data class UserLoginResultBean (
    /**
     * userTicket : 用户凭证
     * accessToken : 云端服务授权id
     * refreshToken : 更新accessToken id
     * signKey ：用于后台验签的key
     */
    val userId: String,
    val userTicket: String,
    val accessToken: String,
    val refreshToken: String,
    val signKey:String
)
