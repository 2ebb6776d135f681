/*
 * Implements WeChat login in three steps. sendWeChatAuthRequest asks the WeChat app for
 * authorization; getWechatAccessToken exchanges the returned code for an access token and openid;
 * getWechatUserInfoBean uses those two values to fetch the profile. Both HTTP calls run on
 * Dispatchers.IO, create a new OkHttpClient, block on execute and read values from the JSON body,
 * turning absent keys into empty strings. Only IOException is caught, so other exceptions raised
 * while reading or parsing reach the caller.
 */
package com.quariria.nokey.utils

import android.app.Activity
import com.quariria.nokey.network.entity.WechatAccessTokenBean
import com.quariria.nokey.network.entity.WechatUserInfoBean
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import org.json.JSONObject
import java.io.IOException

/**
 * A null app id stops the request silently. The activity itself is the context for the API, and
 * every request carries the same fixed state string.
 */
fun Activity.sendWeChatAuthRequest() {
  this.let {
    val wxAppId = WeChatUtil().getAppId()
    if (wxAppId == null) {
      return
    }
    val wxApi = WXAPIFactory.createWXAPI(it, wxAppId)
    val req = SendAuth.Req()
    req.scope = "snsapi_userinfo"
    req.state = "example_authreq_state"
    wxApi.sendReq(req)
  }
}

// 异步请求协程代码
suspend inline fun Activity.getWechatAccessToken(code: String): WechatAccessTokenBean? =
    withContext(Dispatchers.IO) {
      // Null comes back when the app id or secret is missing or an IOException occurs. Otherwise a
      // bean is always returned, even when the body has none of the three keys, in which case
      // every field is empty.
      val wxAppId = WeChatUtil().getAppId()
      if (wxAppId == null) {
        return@withContext null
      }
      val wxSecret = WeChatUtil().getAppSecret()
      if (wxSecret == null) {
        return@withContext null
      }
      val url =
        "https://api.weixin.qq.com/sns/oauth2/access_token?appid=$wxAppId&secret=$wxSecret&code=$code&grant_type=authorization_code"
      var result: WechatAccessTokenBean? = null
      var body: ResponseBody? = null
      val client = OkHttpClient()
      val request: Request = Request.Builder().url(url).build()
      try {
        body = client.newCall(request).execute().body
        val str = body!!.string()
        val json = JSONObject(str)
        // opt returns null for an absent key, so getString only runs for keys that exist.
        val openId = json.opt("openid")?.let { json.getString("openid") } ?: ""
        val unionId = json.opt("unionid")?.let { json.getString("unionid") } ?: ""
        val accessToken = json.opt("access_token")?.let { json.getString("access_token") } ?: ""
        result = WechatAccessTokenBean(openId, unionId, accessToken)

      } catch (e: IOException) {
        e.printStackTrace()
      }
      return@withContext result
    }

suspend inline fun Activity.getWechatUserInfoBean(
    accessToken: String,
    openId: String
): WechatUserInfoBean? =
    withContext(Dispatchers.IO) {

      val url = "https://api.weixin.qq.com/sns/userinfo?access_token=$accessToken&openid=$openId"
      var result: WechatUserInfoBean?
      var body: ResponseBody? = null
      val client = OkHttpClient()
      val request: Request = Request.Builder().url(url).build()
      try {
        body = client.newCall(request).execute().body
        val str = body!!.string()
        val json = JSONObject(str)
        val infoOpenId = json.opt("openid")?.let { json.getString("openid") } ?: ""
        val unionId = json.opt("unionid")?.let { json.getString("unionid") } ?: ""
        val nick = json.opt("nickname")?.let { json.getString("nickname") } ?: ""
        val headimgurl = json.opt("headimgurl")?.let { json.getString("headimgurl") } ?: ""
        // A profile counts only when it has both a nickname and an avatar url. If either is empty,
        // the method falls through to the null at the end, even though the call succeeded.
        if (nick.isNotEmpty() && headimgurl.isNotEmpty()) {
          result = WechatUserInfoBean(infoOpenId, unionId, nick, headimgurl)
          return@withContext result
        }
      } catch (e: IOException) {
        e.printStackTrace()

      }


      return@withContext null

    }
