/*
 * Template for two-button dialogs. start() either builds and shows a MaterialDialog or, when
 * needsDialog is false, reports straight to the callback as if OK was chosen. Subclasses supply
 * the layout or view, the button ids and texts, and bindView. Building runs onDialogCreated before
 * the content is set, then bindView, then wires the buttons. Each callback call passes needsDialog
 * first, then whether OK was pressed.
 */
package com.quariria.nokey.component.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.utils.PairConsumer

abstract class BaseDialog(
    val context: Context,
    private val needsDialog: Boolean,
    private val callback: PairConsumer<Boolean, Boolean>?
) {

    private fun buildDialog() {
        val dialog = MaterialDialog(context)
        onDialogCreated(dialog)
        dialog.customView(
            viewRes = layoutId,
            view = customView,
            scrollable = true,
            noVerticalPadding = true,
            horizontalPadding = false
        )
            .cancelable(isDialogCancelable())
            .cancelOnTouchOutside(isDialogCancelable())
            .cornerRadius(res = R.dimen.quariria_dialog_radius)
        val dialogView = dialog.getCustomView()
        bindView(dialogView)
        // A null okId leaves the OK button unwired. A null or empty okText hides the button but
        // still attaches its listener.
        okId?.let { id ->
            val okView: AppCompatTextView = dialogView.findViewById(id)
            okText?.let { text ->
                if (text.isNotEmpty()) {
                    okView.visible(true)
                    okView.setText(text)
                } else {
                    okView.visible(false)
                }
            } ?: {
                okView.visible(false)
            }()
            // The callback runs before cancel(), so it sees (true, true) while the dialog is still
            // open.
            okView.setOnClickListener {
                callback?.accept(needsDialog, true)
                dialog.cancel()
            }
        }
        cancelId?.let { id ->
            val cancelView: AppCompatTextView = dialogView.findViewById(id)
            cancelText?.let { text ->
                if (text.isNotEmpty()) {
                    cancelView.visible(true)
                    cancelView.setText(text)
                } else {
                    cancelView.visible(false)
                }
            } ?: {
                cancelView.visible(false)
            }()
            // Cancel reports false as the second argument, and closes the dialog the same way OK
            // does.
            cancelView.setOnClickListener {
                callback?.accept(needsDialog, false)
                dialog.cancel()
            }
        }
        dialog.show()
    }

    fun start() {
        if (needsDialog) {
            buildDialog()
        } else {
            // With no dialog, the callback gets (false, true) at once, so callers treat a skipped
            // dialog as confirmed.
            callback?.accept(needsDialog, true)
        }
    }

    /**
     * This is not open, so every subclass dialog ignores back presses and outside touches and
     * closes only through its buttons.
     */
    fun isDialogCancelable(): Boolean {
        return false
    }

    abstract val layoutId: Int?
    abstract val customView: View?
    abstract val okText: String?
    abstract val cancelText: String?

    abstract val okId: Int?
    abstract val cancelId: Int?
    abstract fun bindView(view: View)
    abstract fun onDialogCreated(dialog: MaterialDialog)
}
