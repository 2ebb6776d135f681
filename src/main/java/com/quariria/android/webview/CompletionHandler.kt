package com.quariria.android.webview

/**
 * Answers one call from the page: complete hands the result to the page's callback.
 */
interface CompletionHandler<T> {

    fun complete(retValue: T)
}
