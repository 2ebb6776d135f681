/*
 * Turns custom URI strings into navigation or actions by inspecting the scheme and host. open
 * tries, in order, http/https (web view activity), host "page" (activity found by path, query
 * parameters as extras), host "event" (an IEventAction found by path) and scheme "weixin" with
 * host "wap" (external view intent). route handles only event URIs and reports the outcome through
 * a callback. Both look up targets by URI path in RoutePairConstant. Parse exceptions are caught
 * and treated as "no match" or "no parameters".
 */
package com.quariria.nokey.component


import com.blankj.utilcode.util.GsonUtils
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.quariria.android.log.LogUtils
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.component.route.IEventAction
import com.quariria.nokey.component.route.RoutePairConstant
import com.quariria.nokey.ui.common.QuaririaWebViewActivity
import com.quariria.nokey.utils.safeStartActivity
import com.jeremyliao.liveeventbus.LiveEventBus

object RouterManager {

    /**
     *
     * 根据uri地址，执行匹配的eventAction
     *
     * @param uriString 路由 uri地址
     * @param callback 处理结果回调
     *
     */
    fun route(context: Context, uriString: String?, callback: (Any?) -> Unit) {
        // Only event URIs are supported here. A missing action or any other URI calls back false,
        // while a found action decides its own callback value.
        if (isEventUri(uriString)) {
            val action = findEventAction(uriString)
            if (action != null) {
                action.handle(context, getQueryParams(uriString), callback)
            } else {
                LogUtils.loge(TAG, "handle $uriString 没有找到匹配的eventAction")
                callback(false)
            }
        } else {
            LogUtils.loge(TAG, "handle $uriString 不支持的路由host")
            callback(false)
        }
    }

    /**
     *
     * 根据uri地址，跳转到不同的页面
     *
     * @param uriString 路由 uri地址
     *
     */
    fun open(context: Context?, uriString: String?) {
        // A null context makes the call a silent no-op.
        if (context == null) return
        when {
            isHttpUri(uriString) -> {
                val intent = Intent(context, QuaririaWebViewActivity::class.java)
                XActivity.IntentOptions.setWebUrl(intent, uriString)
                context.safeStartActivity(intent)
            }

            isPageUri(uriString) -> {
                val intent = createPageIntent(context, uriString)
                if (intent != null) {
                    context.safeStartActivity(intent)
                } else {
                    LogUtils.loge(
                        TAG,
                        "handle $uriString 没有找到匹配的ActivityClass"
                    )
                }
            }

            isEventUri(uriString) -> {
                val action = findEventAction(uriString)
                if (action == null) {
                    LogUtils.loge(
                        TAG,
                        "handle $uriString 没有找到匹配的eventAction"
                    )
                } else {
                    // The action's result is only logged as JSON; open has no way to report it to
                    // its caller.
                    action.handle(context, getQueryParams(uriString), { result: Any? ->
                        LogUtils.logi(TAG, "handle ${GsonUtils.toJson(result)}")
                    })
                }
            }

            isWeixinUri(uriString) -> {
                // The event is posted before the launch is attempted, so observers hear about it
                // whether or not any app handles the intent.
                LiveEventBus.get("event_call_weixin", Boolean::class.java).post(true)
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(uriString)
                }
                context.safeStartActivity(intent)
            }

            else -> {
                LogUtils.loge(TAG, "handle $uriString 不支持的路由host")
            }
        }
    }

    fun getPath2(uriString: String?) =
        uriString?.let { kotlin.runCatching { Uri.parse(it)?.path }.getOrNull() }

    fun isEventUri(uriString: String?): Boolean {
        if (uriString == null) return false
        // Any exception becomes null, and null == true is false, so a bad URI counts as not an
        // event URI.
        return runCatching { Uri.parse(uriString).host == "event" }.getOrNull() == true
    }

    fun isPageUri(uriString: String?): Boolean {
        if (uriString == null) return false
        return runCatching { Uri.parse(uriString).host == "page" }.getOrNull() == true
    }

    fun isHttpUri(uriString: String?): Boolean {
        if (uriString == null) return false
        return runCatching { Uri.parse(uriString).scheme.let { it == "http" || it == "https" } }.getOrNull() == true
    }

    fun isWeixinUri(uriString: String?): Boolean {
        if (uriString == null) return false
        return runCatching {
            Uri.parse(uriString).let { it.scheme == "weixin" && it.host == "wap" }
        }.getOrNull() == true
    }


    /**
     * Returns null, after logging, for an empty URI, an empty path, or a path with no registered
     * activity.
     */
    fun createPageIntent(context: Context, uriString: String?): Intent? {
        if (uriString.isNullOrEmpty()) {
            LogUtils.logi(TAG, "uriString is null. uriString:$uriString")
            return null
        }
        //获取路由path
        val path = getPath2(uriString)
        if (path.isNullOrEmpty()) {
            LogUtils.loge(TAG, "path is null. uriString:$uriString")
            return null
        }
        //根据path查找ActivityClass
        val activityClass = RoutePairConstant.getPageClass(path)
        if (activityClass == null) {
            LogUtils.loge(TAG, "activityClass is null. path:$path")
            return null
        }
        val intent = Intent(context, activityClass)
        //新增queryParams
        for ((key, value) in getQueryParams(uriString)) {
            // Every value goes in as a String extra: ?id=5 puts "id" as "5", so the target
            // activity reads it as a string, not an int.
            intent.putExtra(key, value)
        }
        return intent
    }

    /**
     * Non-hierarchical URIs such as mailto:x make queryParameterNames throw, and that becomes an
     * empty map through runCatching.
     */
    fun getQueryParams(uriString: String?): Map<String, String> {
        if (uriString == null) return emptyMap()
        return kotlin.runCatching {
            val uri = Uri.parse(uriString)
            uri?.let {
                val queryParameterNames = it.queryParameterNames
                val queryParams: MutableMap<String, String> = mutableMapOf()
                for (paramName in queryParameterNames) {
                    // getQueryParameter returns the first value for a name, so ?a=1&a=2 yields
                    // a=1.
                    val paramValue = it.getQueryParameter(paramName)
                    if (paramValue != null) {
                        queryParams[paramName] = paramValue
                    }
                }
                queryParams.toMap()
            }
        }.getOrNull() ?: emptyMap()

    }

    /**
     * The host is not checked here, so callers confirm isEventUri first; otherwise a page URI's
     * path would be looked up as an event.
     */
    fun findEventAction(uriString: String?): IEventAction<*>? {
        if (uriString.isNullOrEmpty()) {
            LogUtils.logi(TAG, "uriString is null. uriString:$uriString")
            return null
        }
        //获取路由path
        val path = getPath2(uriString)
        if (path.isNullOrEmpty()) {
            LogUtils.loge(TAG, "path is null. uriString:$uriString")
            return null
        }
        //根据path查找eventAction
        return RoutePairConstant.getEventAction(path)
    }

    private const val TAG = "RouterManager"
}
