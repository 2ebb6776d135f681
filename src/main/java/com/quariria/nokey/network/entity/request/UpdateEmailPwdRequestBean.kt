package com.quariria.nokey.network.entity.request

/** New password of an email account, authorised by the token of the reset step. */
data class UpdateEmailPwdRequestBean(
    val token: String,
    val password: String
)
