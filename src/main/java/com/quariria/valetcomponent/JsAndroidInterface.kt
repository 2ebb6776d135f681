package com.quariria.valetcomponent

import android.webkit.JavascriptInterface

/**
 * The JS object "android" of the valet page; each call is passed to the listener (on the bridge
 * thread).
 */
class JsAndroidInterface(private val listener: JsAndroidInterfaceListener) {

    @JavascriptInterface
    fun setStatusBarStyle(s: String?) {
        listener.setStatusBarStyle(s)
    }

    @JavascriptInterface
    fun finishActivity() {
        listener.finishActivity()
    }

    @JavascriptInterface
    fun playImMessageSound() {
        listener.playImMessageSound()
    }

    @JavascriptInterface
    fun toPay(targetUrl: String?) {
        listener.toPay(targetUrl)
    }
}
