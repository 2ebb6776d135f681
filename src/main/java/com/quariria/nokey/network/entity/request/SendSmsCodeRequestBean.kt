/*
 * Bundles countryCode, mobile, captchaType and templateCode as four required strings, with the
 * country code kept apart from the mobile.
 */
package com.quariria.nokey.network.entity.request

data class SendSmsCodeRequestBean(
    val countryCode: String,
    val mobile: String,
    val captchaType: String,
    val templateCode: String
)
