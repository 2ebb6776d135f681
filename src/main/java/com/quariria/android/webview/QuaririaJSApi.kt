/*
 * Exposes JavaScript-callable methods for the web view bridge. Each method reads its argument,
 * forwards the request to the optional WebViewEventListener, and answers through the
 * CompletionHandler with a JSBaseResponse converted to a JSONObject via Gson. Success uses code
 * 200; gotoPage and handleEvent answer with code 3000 when the payload yields no usable url.
 */
package com.quariria.android.webview

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.GsonUtils
import com.quariria.android.log.LogUtils
import org.json.JSONObject

/**
 *
 * @className: QuaririaJSApi
 */
class QuaririaJSApi(private val mEventListener: WebViewEventListener?) : BaseJSApi() {

    private val TAG = QuaririaJSApi::class.java.name


    /**
     * Returns null instead of throwing when Gson cannot parse the message, logging the raw text as
     * a warning.
     */
    private fun <T> deserializationForJS(msg: String, cls: Class<T>): T? {
        return try {
            GsonUtils.fromJson(msg, cls)
        } catch (e: Exception) {
            LogUtils.logw(TAG, "deserialization error: $msg")
            null
        }
    }

    @SuppressLint("InlinedApi")
    private fun genErrorResponse(): JSONObject {
        // Code 3000 with a fixed message and null data, sent whenever a payload gives no url.
        val response = JSBaseResponse(3000, "非法参数", null)
        return JSONObject(GsonUtils.toJson(response))
    }

    @SuppressLint("InlinedApi")
    @JavascriptInterface
    fun closeWindow(close: Any, handler: CompletionHandler<JSONObject>) {
        // The reply is sent whether or not a listener is set, so the JS call is always completed.
        mEventListener?.closeWindow()
        val response = JSBaseResponse(200, "", null)
        handler.complete(JSONObject(GsonUtils.toJson(response)))
    }


    @SuppressLint("InlinedApi")
    @JavascriptInterface
    fun gotoPage(data: Any, handler: CompletionHandler<JSONObject>) {
        // The argument's string form is parsed as JSON; a malformed payload, a missing url and an
        // empty url all lead to the error reply.
        val result = deserializationForJS(data.toString(), UrlDataBean::class.java)?.url

        if (result.isNullOrEmpty()) {
            handler.complete(genErrorResponse())
            return
        }

        mEventListener?.gotoPage(result)

        val response = JSBaseResponse(200, "", null)
        handler.complete(JSONObject(GsonUtils.toJson(response)))
    }

    @SuppressLint("InlinedApi")
    @JavascriptInterface
    fun handleEvent(data: Any, handler: CompletionHandler<JSONObject>) {
        val result = deserializationForJS(data.toString(), UrlDataBean::class.java)?.url

        if (result.isNullOrEmpty()) {
            handler.complete(genErrorResponse())
            return
        }

        // The success reply is sent only when the listener invokes the callback, carrying its
        // value as data; with no listener this method does not complete the handler.
        mEventListener?.handleEvent(result) {
            val response = JSBaseResponse(200, "", it)
            handler.complete(JSONObject(GsonUtils.toJson(response)))
        }

    }


}
