package com.quariria.nokey.network.entity.request

/**
 * TIKA - 子账号获取短信验证码请求参数
 * @param captchaType 验证码类型
 * @param channel 短信渠道
 */

data class SendSelfSmsTikaRequestBean(
        val captchaType: String,
        val channel: String
)
