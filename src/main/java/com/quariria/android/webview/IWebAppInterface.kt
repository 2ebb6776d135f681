package com.quariria.android.webview

import android.webkit.ValueCallback

/**
 * The host side of WebAppInterface: closes the page, changes its url or handles an event url.
 */
interface IWebAppInterface {

    fun closeWindow()

    fun gotoPage(url: String?, callback: ValueCallback<Boolean>)

    fun handleEvent(url: String?, callback: ValueCallback<Any?>)
}
