/*
 * Shares content to WeChat for a route caller. If WeChat is not installed, it shows a toast and
 * reports false. Otherwise it shares a non-empty shareUrl as a web page. If there is no URL, it
 * decodes a non-empty singleImg base64 string and shares that as an image. With neither, nothing
 * is shared and the callback gets false.
 */
package com.quariria.nokey.component.route

import android.content.Context
import android.graphics.Bitmap
import com.quariria.nokey.architecture.utils.showToast
import com.quariria.nokey.utils.MediaImageUtils
import com.quariria.nokey.utils.WeChatUtil

class DoShareEventAction : IEventAction<Boolean> {

    override fun handle(
        context: Context?,
        data: Map<String, String>,
        callback: (Boolean) -> Unit
    ) {
        // 检查是否安装微信
        val isInstalled: Boolean = WeChatUtil().isWeChatInstalled()
        if (!isInstalled) {
            context?.showToast("请先安装微信")
            callback.invoke(false)
            return
        }
        val title = if (data.containsKey("shareString")) data.getValue("shareString") else ""
        val desc = if (data.containsKey("shareDesc")) data.getValue("shareDesc") else ""
        val url = if (data.containsKey("shareUrl")) data.getValue("shareUrl") else ""
        val type = if (data.containsKey("shareType")) data.getValue("shareType") else ""
        // 1 shares to moments, anything else to a chat
        val scene =
            if (type == "wechatFriend") 0 else if (type == "wechatMoment") 1 else 0
        val singleImg =
            if (data.containsKey("singleImg")) data.getValue("singleImg") else ""
        // 链接
        if (url.isNotEmpty()) {
            WeChatUtil().shareWebPageToWeChat(title, desc, url, scene)
            // true is sent as soon as the share call returns, without any result coming back from
            // WeChat.
            callback.invoke(true)
        } else if (singleImg.isNotEmpty()) {
            val bitmap: Bitmap? = MediaImageUtils.decodeBase64Image(singleImg)
            bitmap?.let {
                WeChatUtil().shareImageToWeChat(it)
            }
            // A base64 string that fails to decode shares nothing and reports false.
            callback.invoke(bitmap != null)
        } else {
            callback.invoke(false)
        }
    }
}
