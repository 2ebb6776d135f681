/*
 * Shows a message in a dialog styled as a large toast. The custom layout is inflated and its text
 * set, and the window background is made transparent so only the layout's own drawing shows.
 * Tapping outside dismisses it.
 */
package com.quariria.nokey.architecture.utils

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.quariria.nokey.R

object BigToast {

    fun show(context: Context, msg: String) {
        Dialog(context).apply {
            val view = View.inflate(Utils.getApp(), R.layout.layout_custom_toast, null)
            view.findViewById<TextView>(R.id.tvMessage).text = msg
            setContentView(view)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setCanceledOnTouchOutside(true)
            show()
        }
    }
}
