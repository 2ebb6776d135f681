package com.quariria.nokey.network.entity.request

/**
 * osType defaults to 1 (Android). pushType has no default, so every caller must pick one of the
 * listed channel codes (0–4).
 */
data class UserReportYouMengRequestBean(
    var deviceId: String = "",
    var deviceToken: String = "",//友盟 token
    val osType: Int = 1,//字典项：1:Android; 2:IOS
    val pushType:Int//0 小米 1 华为 2 oppo 3 vivo 4 极光
)//上报友盟token
