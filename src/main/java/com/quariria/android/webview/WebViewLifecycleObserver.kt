/*
 * Forwards the owner's pause and resume to the page's JavaScript. The observer calls
 * window.quaririaJSApi.onHide on pause and onShow on resume, and the && guard skips each call when
 * the page has not defined that function.
 */
package com.quariria.android.webview

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class WebViewLifecycleObserver(private val webView: QuaririaWebView) : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        webView.evaluateJavascript("window.quaririaJSApi.onHide && window.quaririaJSApi.onHide()")
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        webView.evaluateJavascript("window.quaririaJSApi.onShow && window.quaririaJSApi.onShow()")
    }
}
