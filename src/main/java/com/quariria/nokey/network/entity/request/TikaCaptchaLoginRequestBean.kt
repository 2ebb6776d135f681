/*
 * Holds captcha login parameters; brand, model and system default to the running device's build
 * values.
 */
package com.quariria.nokey.network.entity.request

import android.os.Build

/**
 * Only channel is var, so it can change after construction.
 */
data class TikaCaptchaLoginRequestBean(
        val captcha: String,
        var channel: String,
        val countryCode: String,
        val mobile: String,
        val brand: String = Build.BRAND,//品牌
        val model: String = Build.MODEL,//型号
        val system: String = Build.VERSION.RELEASE
)
