/*
 * Holds a user's openid, unionid, nickname and headimgurl, each defaulting to empty.
 */
package com.quariria.nokey.network.entity

data class WechatUserInfoBean(
    var openid: String = "",
    var unionid: String = "",
    var nickname: String = "",
    var headimgurl: String = "",
)
