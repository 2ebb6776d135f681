/*
 * Turns on JavaScript and DOM storage and registers a single dispatcher under "_dsbridge". The
 * dispatcher looks up the registered object by the namespace part of the dotted name, then finds
 * its two-parameter @JavascriptInterface method by reflection. The call returns a small JSON
 * status at once: code 0 when the method was invoked, or -1 with a message when no method matched
 * or the invocation threw. Results reach the page later through a CompletionHandler, whose script
 * always runs on the main thread.
 */
package com.quariria.android.webview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import com.quariria.android.log.LogUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * WebView with the app's JS bridge. Java objects are registered under a namespace; the page calls
 * `_dsbridge.call("namespace.method", '{"data": ..., "_dscbstub": "callbackName"}')`, the object's
 * @JavascriptInterface method (arg, CompletionHandler) runs, and complete() calls
 * `window.callbackName(result)` in the page.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
class QuaririaWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private val tag = "QuaririaWebView"

    /**
     * One object per namespace; registering another object under the same namespace replaces the
     * earlier one.
     */
    private val javaScriptObjects = HashMap<String, Any>()

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        addJavascriptInterface(BridgeInterface(), BRIDGE_NAME)
    }

    /**
     * The default namespace "" serves method names without a dot, so "foo" is looked up in the
     * object added here with no namespace.
     */
    fun addJavascriptObject(obj: Any, namespace: String = "") {
        if (obj is BaseJSApi) {
            // BaseJSApi objects are given this view through init before they can receive calls.
            obj.init(this)
        }
        javaScriptObjects[namespace] = obj
    }

    fun setWebViewEventListener(listener: WebViewEventListener) {
        // QuaririaJSApi goes into the default namespace, so it replaces any object already
        // registered there.
        addJavascriptObject(QuaririaJSApi(listener))
    }

    fun setWebAppInterfaceImpl(impl: IWebAppInterface) {
        val webAppInterface = WebAppInterface(this)
        webAppInterface.setWebAppInterfaceImpl(impl)
        // Registered directly under "android" rather than through the _dsbridge dispatch, so the
        // page calls its methods by name on that object.
        addJavascriptInterface(webAppInterface, WEB_APP_INTERFACE_NAME)
    }

    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(WebViewLifecycleObserver(this))
    }

    /**
     * Runs the script on the main thread; calls from the JS bridge thread are posted there.
     */
    fun evaluateJavascript(script: String) {
        // WebView methods must run on the UI thread, while @JavascriptInterface methods run on a
        // WebView background thread. Completions arriving from that thread are therefore posted to
        // the view.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null)
        } else {
            post { evaluateJavascript(script, null) }
        }
    }

    /**
     * Builds a JavaScript literal: JSON objects and arrays, numbers and booleans pass through as
     * their text, and anything else is quoted. For example, 5 gives 5 and ok gives "ok".
     * JSONObject.NULL matches none of these types, so it goes out as the quoted string "null".
     */
    private fun toJsValue(value: Any?): String = when (value) {
        null -> "null"
        is JSONObject, is JSONArray, is Number, is Boolean -> value.toString()
        else -> JSONObject.quote(value.toString())
    }

    private inner class BridgeInterface {

        @JavascriptInterface
        fun call(methodName: String, argStr: String?): String {
            // Splits at the last dot: "a.b.get" gives namespace "a.b" and name "get". With no dot,
            // dot is -1, so the namespace is "" and the name is the whole string.
            val dot = methodName.lastIndexOf('.')
            val namespace = if (dot >= 0) methodName.substring(0, dot) else ""
            val name = methodName.substring(dot + 1)
            val target = javaScriptObjects[namespace]
            // Takes the first public method, inherited ones included, whose name matches, that has
            // exactly two parameters and carries the annotation.
            val method = target?.javaClass?.methods?.firstOrNull {
                it.name == name && it.parameterTypes.size == 2 &&
                    it.isAnnotationPresent(JavascriptInterface::class.java)
            }
            if (method == null) {
                LogUtils.logw(tag, "no bridge method $methodName")
                return JSONObject().put("code", -1).put("data", "method $methodName not found").toString()
            }
            // A missing or unparsable argument becomes an empty object. Then data is
            // JSONObject.NULL and optString returns an empty callback name.
            val args = runCatching { JSONObject(argStr ?: "{}") }.getOrElse { JSONObject() }
            val data: Any = args.opt("data") ?: JSONObject.NULL
            val callbackName = args.optString("_dscbstub")
            val handler = object : CompletionHandler<Any?> {
                override fun complete(retValue: Any?) {
                    // The callback name is pasted straight into script text, so nothing runs
                    // unless it passes isPlainIdentifier.
                    if (!isPlainIdentifier(callbackName)) {
                        return
                    }
                    // The && guard skips the call if the page has no such function. Deleting it
                    // afterwards means a second complete() finds nothing to call.
                    evaluateJavascript(
                        "window.$callbackName && window.$callbackName(${toJsValue(retValue)});" +
                            "delete window.$callbackName;"
                    )
                }
            }
            // Code 0 means only that the method was invoked, since it may call complete later. Any
            // exception from invoke, including one thrown by the method itself or a parameter type
            // that does not accept data and handler, gives code -1.
            return try {
                method.invoke(target, data, handler)
                JSONObject().put("code", 0).toString()
            } catch (e: Exception) {
                LogUtils.logw(tag, "bridge call $methodName failed", e)
                JSONObject().put("code", -1).put("data", e.toString()).toString()
            }
        }
    }

    companion object {
        const val BRIDGE_NAME = "_dsbridge"
        const val WEB_APP_INTERFACE_NAME = "android"

        /**
         * Applies to every WebView in the app process, not just this one.
         */
        fun setWebContentsDebuggingEnabled(enabled: Boolean) {
            WebView.setWebContentsDebuggingEnabled(enabled)
        }
    }
}
