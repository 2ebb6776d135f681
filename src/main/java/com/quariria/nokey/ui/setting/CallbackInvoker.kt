/*
 * Wraps a no-argument callback as a dialog listener that runs it and ignores the dialog.
 */
package com.quariria.nokey.ui.setting

import com.afollestad.materialdialogs.MaterialDialog

/**
 * 回调调用器
 */
internal class CallbackInvoker(private val callback: () -> Unit) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        callback()
    }
}
