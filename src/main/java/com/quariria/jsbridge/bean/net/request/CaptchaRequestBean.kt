package com.quariria.jsbridge.bean.net.request

/**
 * 介绍:发送验证码请求bean
 */
data class CaptchaRequestBean(
    val mobile: String,
    val captchaType: String,
    val templateCode: String
)
