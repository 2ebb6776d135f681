/*
 * Bridges requests from a web page to the hosting Activity: page opens and routed events go
 * through RouterManager, and close requests finish the Activity.
 */
package com.quariria.nokey.ui.common

import android.app.Activity
import android.webkit.ValueCallback

import com.quariria.android.log.LogUtils
import com.quariria.android.webview.WebViewEventListener
import com.quariria.nokey.component.RouterManager

/**
 * 把网页发来的页面跳转、事件和关闭请求交给当前 Activity 处理
 */
class ActivityWebViewEventListener(private val activity: Activity) : WebViewEventListener {

    override fun gotoPage(data: String) {
        RouterManager.open(activity, data)
    }

    override fun handleEvent(data: String, callback: ValueCallback<Any?>) {
        try {
            // The routing result is passed to the page's callback. If routing throws, the
            // exception itself is sent as the value, so the page still gets a reply.
            RouterManager.route(activity, data) { obj -> callback.onReceiveValue(obj) }
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
            callback.onReceiveValue(e)
        }
    }

    override fun closeWindow() {
        activity.finish()
    }
}
