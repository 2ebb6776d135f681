package com.quariria.android.webview

import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import com.blankj.utilcode.util.GsonUtils
import com.quariria.android.log.LogUtils

/** A callback name the page passes must be a plain script identifier before it is run as script. */
internal fun isPlainIdentifier(name: String): Boolean =
    Regex("[A-Za-z_\\$][A-Za-z0-9_\\$]*").matches(name)

/**
 * 供 H5 页面调用的 JavaScriptInterface 接口，方法需添加 @android.webkit.JavascriptInterface 注解
 * 目前提供 closeWindow, gotoPage, handleEvent 3个接口
 */
class WebAppInterface(private val webView: QuaririaWebView) {
    private var iWebAppInterface: IWebAppInterface? = null

    private val logTag = "WebAppInterface";

    /**
     * H5 请求关闭当前 webview
     * @param data  H5 传入的数据字符串，仅用于日志
     * @param callbackName  回调方法名称 H5 在调用 APP 接口后，想获取执行结果需要 APP 回调
     */
    @JavascriptInterface
    fun closeWindow(data: String?, callbackName: String?) {
        LogUtils.logi(logTag ,"closeWindow $data $callbackName")
        iWebAppInterface?.closeWindow()
        if (!callbackName.isNullOrEmpty() && isPlainIdentifier(callbackName)) {
            val formatData = String.format("window.${callbackName} && window.${callbackName}(%s)", GsonUtils.toJson(
                JSBaseResponse(200, "", true)))

            webView.evaluateJavascript(formatData)
        }
    }

    /**
     * H5 请求变更 webview url
     * @param data UrlDataBean 的 json 字符串
     * @param callbackName 回调方法名称 H5 在调用 APP 接口后，想获取执行结果需要 APP 回调
     */
    @JavascriptInterface
    fun gotoPage(data: String?, callbackName: String?) {
        LogUtils.logi(logTag ,"gotoPage $data $callbackName")
        val urlDataBean: UrlDataBean = GsonUtils.fromJson(data, UrlDataBean::class.java)
        iWebAppInterface?.gotoPage(urlDataBean.url, object : ValueCallback<Boolean> {
            override fun onReceiveValue(value: Boolean?) {
                if (!callbackName.isNullOrEmpty() && isPlainIdentifier(callbackName)) {
                    val formatData = String.format(
                        "window.${callbackName} && window.${callbackName}(%s)", GsonUtils.toJson(
                            JSBaseResponse(200, "", value)))

                    webView.evaluateJavascript(formatData)
                }
            }
        })
    }

    /**
     * H5 请求 APP 处理数据
     * @param data  UrlDataBean 的 json 字符串
     * @param callbackName  回调方法名称 H5 在调用 APP 接口后，想获取执行结果需要 APP 回调
     *
     */
    @JavascriptInterface
    fun handleEvent(data: String?, callbackName: String?) {
        LogUtils.logi(logTag ,"handleEvent $data $callbackName")
        val urlDataBean: UrlDataBean = GsonUtils.fromJson(data, UrlDataBean::class.java)
        iWebAppInterface?.handleEvent(urlDataBean.url, object : ValueCallback<Any?> {
            override fun onReceiveValue(value: Any?) {
                if (!callbackName.isNullOrEmpty() && isPlainIdentifier(callbackName)) {
                    val formatData = String.format(
                        "window.${callbackName} && window.${callbackName}(%s)", GsonUtils.toJson(
                            JSBaseResponse(200, "", value)))

                    webView.evaluateJavascript(formatData)
                }
            }
        })
    }

    fun setWebAppInterfaceImpl(iWebAppInterface: IWebAppInterface) {
        this.iWebAppInterface = iWebAppInterface
    }
}
