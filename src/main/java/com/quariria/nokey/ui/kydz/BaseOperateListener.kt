/*
 * Turns device operation callbacks into a KeyStatus and hands it to notifyState, which each
 * subclass implements. Every callback first logs its byte arguments as hex, inside a try/catch, so
 * that a failure while logging still lets the status be sent. Close results report close, open
 * results report open, and any error reports unknown. Read results report close for 0x00 and open
 * for any other byte. Key events are only logged.
 */
package com.quariria.nokey.ui.kydz

import com.example.kydzremotegenerator.callback.OperateListener
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.toHexString

/**
 * 记录操作回调结果并通知状态
 */
abstract class BaseOperateListener : OperateListener {

    private val tag = "kydzOpenPke"
    override fun OnClosePkeResult(result: Byte) {
        // The try/catch covers both the hex conversion and the logging, so notifyState below runs
        // even if either throws.
        try {
            LogUtils.logi(tag, "OnClosePkeResult ${result.toHexString()}")
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
        // The result byte is only logged and never checked, so any close reply reports close.
        notifyState(KeyStatus.close)
    }

    override fun OnOpenPkeResult(result: Byte) {
        try {
            LogUtils.logi(tag, "OnOpenPkeResult ${result.toHexString()}")
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
        notifyState(KeyStatus.open)
    }

    override fun OnCloseImmoResult(result: Byte) {
        try {
            LogUtils.logi(tag, "OnCloseImmoResult ${result.toHexString()}")
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
        notifyState(KeyStatus.close)
    }

    override fun OnOpenImmoResult(result: Byte) {
        try {
            LogUtils.logi(tag, "OnOpenImmoResult ${result.toHexString()}")
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
        notifyState(KeyStatus.open)
    }

    /**
     * Whatever the operation and error bytes are, the status becomes unknown.
     */
    override fun OnOperateError(operation: Byte, error: Byte) {
        try {
            LogUtils.logi(tag, "OnOperateError ${operation.toHexString()} ${error.toHexString()}")
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
        notifyState(KeyStatus.unknown)
    }

    override fun OnReadPkeResult(result: Byte) {
        try {
            LogUtils.logi(tag, "OnReadPkeResult ${result.toHexString()}")
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
        // Only an exact zero counts as closed. For example, 0x00 gives close, while 0x01 or 0xFF
        // gives open.
        if (result == 0x00.toByte()) {
            notifyState(KeyStatus.close)
        } else {
            notifyState(KeyStatus.open)
        }
    }

    override fun OnReadImmoResult(result: Byte) {
        try {
            LogUtils.logi(tag, "OnReadImmoResult ${result.toHexString()}")
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
        if (result == 0x00.toByte()) {
            notifyState(KeyStatus.close)
        } else {
            notifyState(KeyStatus.open)
        }
    }

    /**
     * No notifyState call is made here, so key presses never change the reported status.
     */
    override fun OnKeyEvent(key: Byte, action: Byte) {
        try {
            LogUtils.logi(tag, "OnKeyEvent ${key.toHexString()} ${action.toHexString()}")
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
    }

    /**
     * 通知状态
     */
    abstract fun notifyState(status: KeyStatus)
}
