/*
 * Immutable data class that pairs a mobile number with a captcha type.
 */
package com.quariria.nokey.network.entity.request

data class CaptchaRequestBean(val mobile: String, val captchaType: String)
