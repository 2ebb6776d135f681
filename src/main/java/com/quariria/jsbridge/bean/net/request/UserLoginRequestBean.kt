package com.quariria.jsbridge.bean.net.request

import android.os.Build

/**
 * 用户登录请求参数
 */
data class UserLoginRequestBean(
    val captchaNo: String,//验证码
    val mobile: String,//手机号
    var templateCode: String = "app_login",       //验证码模板编号
    val brand: String = Build.BRAND,           //手机品牌
    val model: String = Build.MODEL,           //手机型号
    val system: String = Build.VERSION.RELEASE//手机系统版本
)
