/*
 * Carries a captcha's two base64 images, token and secret key, all non-null strings.
 */
package com.quariria.nokey.network.entity

data class GetCaptchaBean(
    /**
     * 背景大图的base64
     */
    val originalImageBase64: String,
    /**
     * 正确坐标提示图标
     */
    val jigsawImageBase64: String,
    val token: String,
    /**
     * 密钥
     */
    val secretKey: String
)
