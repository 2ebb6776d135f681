package com.quariria.nokey.network.entity.request

/** Login with email and password. */
data class UserLoginEmailRequestBean(
    val email: String,
    val password: String
)
