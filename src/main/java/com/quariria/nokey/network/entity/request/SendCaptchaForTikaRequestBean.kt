package com.quariria.nokey.network.entity.request

/**
 * TIKA - 发送手机验证码获取请求参数
 * @param captchaType 验证码类型
 * @param channel 指定短信渠道
 * @param mobile 用户手机号
 * @param countryCode 国家代码
 * @param deviceId 设备ID
 */
data class SendCaptchaForTikaRequestBean(
        val captchaType: String,
        val channel: String,
        val mobile: String,
        val countryCode: String,
        val deviceId: String
)
