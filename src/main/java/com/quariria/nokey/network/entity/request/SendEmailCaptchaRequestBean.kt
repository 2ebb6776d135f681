/*
 * Holds an email string and an integer type, both required and non-null.
 */
package com.quariria.nokey.network.entity.request

data class SendEmailCaptchaRequestBean(val email: String, val type:Int)
