/*
 * Shows centered toasts from the same custom layout, with the message and a drawable above the
 * text in its tvMessage view. show drops empty messages and posts the rest to the main looper.
 * showToastMsg then skips the last text if it repeats within 2000 ms, so a repeat with a different
 * icon is skipped too. It reuses or recreates the Toast depending on the platform version and
 * records the text and the time.
 */
package com.quariria.nokey.architecture.widget

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes

import com.blankj.utilcode.util.Utils
import com.quariria.android.log.LogUtils
import com.quariria.nokey.R

class XToastWithIcon {

    companion object {

        fun create(context: Context): XToastWithIcon {
            val toast = XToastWithIcon()
            toast.context = context
            return toast
        }
    }

    private var context: Context = Utils.getApp()
    private var toast: Toast? = null
    private var lastMessage: String? = null
    private var lastTime: Long = 0L
    private val handler = Handler(Looper.getMainLooper())
    private var textView: TextView? = null

    /**
     * Toast.setView and Toast.view are deprecated on newer platform versions, so those warnings
     * are silenced here.
     */
    @Suppress("DEPRECATION")
    private fun showToastMsg(msg: String, @DrawableRes iconRes: Int, duration: Int = Toast.LENGTH_SHORT) {
        LogUtils.logd("Toast", msg)
        if (System.currentTimeMillis() - lastTime < 2000 && lastMessage == msg) {
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            if (toast == null) {
                toast = Toast(context)
            }
        } else {
            // From Android P on, the previous toast is cancelled before a fresh one is made, so an
            // older toast is hidden when a new one appears.
            toast?.cancel()
            toast = null
            toast = Toast(context)
        }
        val view = View.inflate(context, R.layout.layout_custom_toast, null)
        toast!!.apply {
            setView(view)
            setDuration(duration)
            setGravity(Gravity.CENTER, 0, 0)
        }
        this.textView = toast!!.view?.findViewById(R.id.tvMessage)
        textView?.text = msg
        // Puts the icon in the top slot above the text; an iconRes of 0 leaves that slot without a
        // drawable.
        textView?.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
        toast!!.show()
        lastMessage = msg
        lastTime = System.currentTimeMillis()
    }

    fun cancelToast() {
        toast?.cancel()
        toast = null
    }

    fun show(msg: String, @DrawableRes iconRes: Int, duration: Int = Toast.LENGTH_SHORT) {
        if (TextUtils.isEmpty(msg)) {
            return
        }
        handler.post {
            showToastMsg(msg, iconRes, duration)
        }
    }
}
