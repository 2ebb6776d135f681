package com.quariria.nokey.ui.setting

import dialog.OptionalDialog

/**
 * 回调调用器
 */
internal class CallbackInvoker(private val callback: () -> Unit) : (OptionalDialog) -> Unit {
    /**
     * Ignores the dialog argument and just runs the callback.
     */
    override fun invoke(dialog: OptionalDialog) {
        callback()
    }
}
