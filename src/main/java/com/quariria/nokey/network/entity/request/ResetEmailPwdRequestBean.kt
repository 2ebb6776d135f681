/*
 * Carries an email, a captcha and a new password as one value.
 */
package com.quariria.nokey.network.entity.request

data class ResetEmailPwdRequestBean(
    val email: String, val captcha: String, val password: String
)
