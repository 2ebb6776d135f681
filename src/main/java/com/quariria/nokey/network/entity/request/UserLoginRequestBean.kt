/*
 * Carries the captcha, mobile number and country code, plus an SMS template name and device fields
 * that all have defaults.
 */
package com.quariria.nokey.network.entity.request

import android.os.Build

/**
 * brand, model and system are read from android.os.Build each time an instance is built without
 * them; only templateCode can be reassigned.
 */
data class UserLoginRequestBean (
    val captchaNo: String,//验证码
    val mobile: String,//手机号
    val countryCode: String,//国家码
    var templateCode: String ="app_login",//短信模板
    val brand: String = Build.BRAND,
    val model: String = Build.MODEL,
    val system: String = Build.VERSION.RELEASE
)//请求参数
