/*
 * On each page start, reads four bridge scripts from the app's assets through the application
 * context and evaluates them in the WebView on the main thread. Request interception keeps the
 * default WebViewClient behavior.
 */
package com.quariria.android.webview

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.quariria.android.utils.MainHandlerUtil
import com.quariria.environment.EnvironmentService

/**
 * Injects the JavaScript bridge scripts from the assets each time a page starts loading
 * @className: QuaririaWebViewClient
 */
open class QuaririaWebViewClient : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // The work is posted to the main handler rather than run inline; the scripts run in the
        // listed order, base bridge first and API last, and a null view skips them.
        MainHandlerUtil.postTask {
            view?.evaluateJavascript(injectScriptFile("nokeyjs/QuaririaBaseAndroidBridge.js"), null)
            view?.evaluateJavascript(injectScriptFile("nokeyjs/QuaririaJSBridge.js"), null)
            view?.evaluateJavascript(injectScriptFile("nokeyjs/QuaririaJSWrapper.js"), null)
            view?.evaluateJavascript(injectScriptFile("nokeyjs/QuaririaJSApi.js"), null)

        }
    }

    private fun injectScriptFile(fileName: String): String =
        EnvironmentService.appContext.assets.open(fileName).use { it.readBytes() }.toString(Charsets.UTF_8)

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

}
