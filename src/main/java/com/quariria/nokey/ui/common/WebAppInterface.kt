package com.quariria.nokey.ui.common

import android.app.Activity
import android.webkit.ValueCallback
import com.quariria.android.log.LogUtils
import com.quariria.android.webview.IWebAppInterface
import com.quariria.nokey.component.RouterManager

/**
 * 网页通过 QuaririaWebView 的 android 接口发来的关闭、跳转和事件请求，交给当前 Activity 处理
 */
class WebAppInterface(private val activity: Activity) : IWebAppInterface {

    override fun closeWindow() {
        activity.finish()
    }

    /**
     * An empty url opens nothing and reports false, as QuaririaJSApi.gotoPage answers it with an
     * error.
     */
    override fun gotoPage(url: String?, callback: ValueCallback<Boolean>) {
        if (url.isNullOrEmpty()) {
            callback.onReceiveValue(false)
            return
        }
        RouterManager.open(activity, url)
        callback.onReceiveValue(true)
    }

    override fun handleEvent(url: String?, callback: ValueCallback<Any?>) {
        try {
            RouterManager.route(activity, url) { obj -> callback.onReceiveValue(obj) }
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
            callback.onReceiveValue(e)
        }
    }
}
