/*
 * Posts a toast message on the LiveEventBus key "event_show_toast"; whatever observes that key
 * shows it.
 */
package com.quariria.nokey.utils

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Toast的事件跨组件通信
 */
object ToastPoster {
    /**
     * 显示Toast，只需要具体的Toast内容
     */
    fun showToast(message: String) {
        LiveEventBus.get("event_show_toast", String::class.java).post(message)
    }
}
