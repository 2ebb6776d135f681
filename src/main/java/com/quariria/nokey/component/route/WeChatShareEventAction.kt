/*
 * Shares a web page to WeChat using values from the route data and reports through the callback
 * whether the share was started. If WeChat is not installed, it shows a toast and reports false.
 */
package com.quariria.nokey.component.route

import android.content.Context
import com.quariria.android.log.LogUtils
import com.quariria.nokey.architecture.utils.showToast
import com.quariria.nokey.utils.WeChatUtil

class WeChatShareEventAction: IEventAction<Boolean> {
    private val tag = "WeChatShareEventAction"
    override fun handle(context: Context?, data: Map<String, String?>, callback: (Boolean?) -> Unit) {

        if (!WeChatUtil().isWeChatInstalled()) {
            context?.showToast("请先安装微信")
            callback.invoke(false)
            return
        }

        val url = data["url"]
        val title = data["title"]
        val subTitle = data["subTitle"]
        // A missing or non-numeric scene falls back to 0, so "abc" becomes 0.
        val scene = data["scene"]?.toIntOrNull() ?: 0
        if (url != null && title != null) {
            WeChatUtil().shareWebPageToWeChat(title, subTitle, url, scene)
            // True is reported straight after the share call, without waiting for any result from
            // WeChat.
            callback.invoke(true)
        } else {
            LogUtils.loge(tag, "title or webPageUrl is null")
            callback.invoke(false)
        }
    }
}
