/*
 * Holds the QuaririaWebView a JS API is bound to; get returns null until init is called.
 */
package com.quariria.android.webview

/**
 *
 * @className: BaseJSApi
 */
open class BaseJSApi {

    private var baseWebView: QuaririaWebView? = null

    fun init(view: QuaririaWebView) {
        this.baseWebView = view
    }

    fun get(): QuaririaWebView? {
        return baseWebView
    }
}
