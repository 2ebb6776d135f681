/*
 * Holds the token pair returned by a token refresh.
 */
package com.quariria.nokey.network.entity.response

/**
 * Token刷新 返回实体类
 */
data class TokenRefreshResultBean(val accessToken:String?, val refreshToken:String?){

    /**
     * Invalid when either token is null or empty.
     */
    fun isInvalid() = accessToken.isNullOrEmpty() || refreshToken.isNullOrEmpty()
}
