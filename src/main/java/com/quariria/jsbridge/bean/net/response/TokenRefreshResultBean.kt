/*
 * Holds the refreshed token pair; the result is invalid if either token is null or empty.
 */
package com.quariria.jsbridge.bean.net.response

/**
 * 刷新token结果
 */
data class TokenRefreshResultBean(

    val accessToken: String?,

    val refreshToken: String?

) {
    fun isInvalid(): Boolean {
        return accessToken.isNullOrEmpty() || refreshToken.isNullOrEmpty()
    }
}
