package com.quariria.android.log

/**
 * Logging by level, each with a tag; loge and logw also take a Throwable.
 */
interface ILog {

    fun loge(tag: String, msg: String)

    fun logw(tag: String, msg: String)

    fun loge(tag: String, msg: String, e: Throwable)

    fun logw(tag: String, msg: String, e: Throwable)

    fun logd(tag: String, msg: String)

    fun logi(tag: String, msg: String)

    fun logv(tag: String, msg: String)
}
