/*
 * Adapts a no-argument callback to a two-Boolean consumer that runs it only when the second
 * argument is true; the first is not read.
 */
package com.quariria.nokey.ui.setting

import com.quariria.nokey.utils.PairConsumer

/**
 * 确认回调，仅在确认时执行回调
 */
class ConfirmCallback(private val callback: () -> Unit) : PairConsumer<Boolean, Boolean> {
    override fun accept(confirmed: Boolean, value: Boolean) {
        if (value) {
            callback()
        }
    }
}
