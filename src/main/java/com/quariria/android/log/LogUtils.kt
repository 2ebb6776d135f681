/*
 * Forwards every log call to the single ILog set through init; until init runs, each call is
 * silently dropped because the delegate is null.
 */
package com.quariria.android.log

object LogUtils : ILog {

    private var log: ILog? = null

    /**
     * Replaces any earlier logger, so later calls go only to the new one.
     */
    fun init(log: ILog) {
        LogUtils.log = log
    }

    override fun loge(tag: String, msg: String) {
        log?.loge(tag, msg)
    }

    override fun logw(tag: String, msg: String) {
        log?.logw(tag, msg)
    }

    override fun loge(tag: String, msg: String, e: Throwable) {
        log?.loge(tag, msg, e)
    }

    override fun logw(tag: String, msg: String, e: Throwable) {
        log?.logw(tag, msg, e)
    }

    override fun logd(tag: String, msg: String) {
        log?.logd(tag, msg)
    }

    override fun logi(tag: String, msg: String) {
        log?.logi(tag, msg)
    }

    override fun logv(tag: String, msg: String) {
        log?.logv(tag, msg)
    }
}
