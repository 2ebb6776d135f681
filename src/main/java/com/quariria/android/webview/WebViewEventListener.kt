package com.quariria.android.webview

import android.webkit.ValueCallback

/**
 * What the page asks the host screen to do through QuaririaJSApi.
 */
interface WebViewEventListener {

    fun gotoPage(data: String)

    fun handleEvent(data: String, callback: ValueCallback<Any?>)

    fun closeWindow()
}
