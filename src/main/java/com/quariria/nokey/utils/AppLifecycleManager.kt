/*
 * Passes app foreground and background changes reported by AppUtils on to every registered
 * AppStatusListener. Listeners sit in an insertion-ordered set, so adding the same one twice has
 * no effect and they are called in the order added. Nothing is delivered until registerLifecycle()
 * has handed the shared callback to AppUtils.
 */
package com.quariria.nokey.utils


import com.blankj.utilcode.util.AppUtils
import android.app.Activity
import com.blankj.utilcode.util.Utils
import com.quariria.android.log.LogUtils

/**
 * @name   AppLifecycleManager
 * @introduce Application 前后台状态监听
 */
object AppLifecycleManager {

    // 定义前后台变化的回调接口
    interface AppStatusListener {
        fun onForeground2()
        fun onBackground2()
    }
    // 存储所有的监听者
    // 使用 LinkedHashSet 保证添加顺序，且防止重复添加
    private val listeners = mutableSetOf<AppStatusListener>()

    fun addListener(listener: AppStatusListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: AppStatusListener) {
        listeners.remove(listener)
    }

    // 监听应用前后台切换
    private val lifecycleCallback = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity) {
            notifyForeground()
        }

        override fun onBackground(activity: Activity) {
            notifyBackground()
        }
    }

    /**
     * A throw from one listener is logged and ends this pass, so listeners after it miss this
     * event.
     */
    private fun notifyBackground() {
        runCatching {
            listeners.forEach { it.onBackground2() }
        }.onFailure { LogUtils.logw("TAG", "runCatchingAndLog", it) }

    }

    private fun notifyForeground() {
        runCatching {
            listeners.forEach { it.onForeground2() }
        }.onFailure { LogUtils.logw("TAG", "runCatchingAndLog", it) }
    }

    fun registerLifecycle() {
        AppUtils.registerAppStatusChangedListener(lifecycleCallback)
    }
}
