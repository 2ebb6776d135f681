/*
 * Recolors a dialog's buttons by finding the OK and cancel text views in its root view. The OK
 * button gets title_hint_color and cancel gets AA, so the dialog layout must contain both IDs.
 */
package com.quariria.nokey.ui.setting

import android.widget.TextView
import com.quariria.android.utils.id2Color
import com.quariria.nokey.R
import com.afollestad.materialdialogs.MaterialDialog

/**
 * 对话框按钮颜色设置
 */
internal object DialogButtonColorizer : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.view.findViewById<TextView>(R.id.optional_dialog_ok)
            .setTextColor(R.color.title_hint_color.id2Color())
        dialog.view.findViewById<TextView>(R.id.optional_dialog_cancel)
            .setTextColor(R.color.AA.id2Color())
    }
}
