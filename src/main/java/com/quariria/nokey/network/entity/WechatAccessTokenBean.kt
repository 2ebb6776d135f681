/*
 * Holds an openid, a unionid and an access token, each defaulting to an empty string.
 */
package com.quariria.nokey.network.entity

data class WechatAccessTokenBean(var openid: String = "",
                                 var unionid: String = "",
                                 var accessToken:String = "")
