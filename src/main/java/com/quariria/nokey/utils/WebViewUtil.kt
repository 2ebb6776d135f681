/*
 * Adds an app tag of the form name/version to a WebView's user agent, choosing the tag by the
 * running environment. WebViewUtil exposes the same call to Java as a static method.
 */
package com.quariria.nokey.utils

import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.environment.isPaton
import com.quariria.environment.isTika
import com.quariria.environment.isVwSdk
import com.quariria.nokey.component.sdk.QuaririaSDKManager

fun WebView.setUserAgent() {
    // NoKey and Tika both use Nokey with the app version name, and VwSdk and the fallback both use
    // Nokey with the SDK version. Only Paton gets its own name.
    val VERSION = if (EnvironmentService.isNoKey()) {
        "Nokey/" + EnvironmentService.getVersionName()
    } else if (EnvironmentService.isTika()) {
        "Nokey/" + EnvironmentService.getVersionName()
    } else if (EnvironmentService.isPaton()) {
        "Paton/" + EnvironmentService.getVersionName()
    } else if (EnvironmentService.isVwSdk()) {
        "Nokey/" + QuaririaSDKManager.getSDKVersion()
    } else {
        "Nokey/" + QuaririaSDKManager.getSDKVersion()
    }

    val oldUa = settings.userAgentString;
    if (oldUa.isNullOrEmpty()) {
        settings.userAgentString = VERSION
    } else {
        // The contains check keeps repeated calls from appending the tag twice. An agent that
        // already holds Paton/<version> is left as it is; one without it gets a space and the tag
        // appended.
        if (!oldUa.contains(VERSION)) {
            settings.userAgentString = "${oldUa} $VERSION"
        }
    }
}

private val chromeClient = object : WebChromeClient() {

}

// 在webView内加载
private val webViewClient = object : WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val url: String = request.url.toString()
        // Every navigation is loaded again in the same view and true is returned, so no url is
        // handed out of the WebView.
        view.loadUrl(url)
        return true
    }
}

object WebViewUtil {

    /**
     * JvmStatic lets Java callers use WebViewUtil.setUserAgent without going through the object
     * instance.
     */
    @JvmStatic
    fun setUserAgent(webView: WebView) = webView.setUserAgent()
}
