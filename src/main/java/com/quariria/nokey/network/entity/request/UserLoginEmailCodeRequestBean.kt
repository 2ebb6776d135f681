package com.quariria.nokey.network.entity.request

/** Login with email and the code sent to it. */
data class UserLoginEmailCodeRequestBean(
    val email: String,
    val code: String
)
