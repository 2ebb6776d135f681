/*
 * Holds a user's login identity, ticket, tokens and sign key; accessToken and refreshToken are var
 * so they can be replaced on an existing instance.
 */
package com.quariria.jsbridge.bean.net.response

import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * isValid is true only when all five fields are non-empty, so the default instance is invalid.
 */
data class LoginBean(@PrimaryKey val userId: String = "",
                     val userTicket: String = "",
                     var accessToken: String = "",
                     var refreshToken: String = "",
                     val signKey: String = ""): Serializable {

    /**
     * 是否有效
     */
    val isValid: Boolean
        get() = (userId.isNotEmpty() && userTicket.isNotEmpty()
                && refreshToken.isNotEmpty() && accessToken.isNotEmpty()
                && signKey.isNotEmpty())
}
