/*
 * Shows centered toasts built from a custom layout, with the message placed in that layout's
 * tvMessage text view. Callers go through show, which drops empty messages and one fixed
 * connection-abort text, then posts the rest to the main looper. On the main thread, showToastMsg
 * suppresses quick repeats and builds the toast. Instances made with create use the given context,
 * and others fall back to the application context.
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

import com.blankj.utilcode.util.Utils
import com.quariria.android.log.LogUtils
import com.quariria.nokey.R

class XToast {

    companion object {

        fun create(context: Context): XToast {
            val toast = XToast()
            toast.context = context
            return toast
        }
    }

    /**
     * create replaces this value; otherwise the app context from Utils is used both to build the
     * Toast and to inflate the layout.
     */
    private var context: Context = Utils.getApp()
    private var toast: Toast? = null
    private var lastMessage: String? = null
    private var lastTime: Long = 0L
    private val handler = Handler(Looper.getMainLooper())
    private var textView: TextView? = null

    private fun showToastMsg(msg: String, duration: Int = Toast.LENGTH_SHORT) {
        LogUtils.logd("Toast", msg)
        // Repeat guard: if a text is shown at 0 ms, the same text is skipped at 1500 ms but shown
        // again at 2100 ms, because lastTime moves only when a toast is actually shown.
        if (System.currentTimeMillis() - lastTime < 2000 && lastMessage == msg) {
            return
        }
        // Below Android P the single Toast is reused; from P on, the previous toast is cancelled
        // and a new Toast is made each time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            if (toast == null) {
                toast = Toast(context)
            }
        } else {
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
        toast!!.show()
        lastMessage = msg
        lastTime = System.currentTimeMillis()
    }

    fun cancelToast() {
        toast?.cancel()
        toast = null
    }

    fun show(msg: String, duration: Int = Toast.LENGTH_SHORT) {
        if (!TextUtils.isEmpty(msg) && msg != "Software caused connection abort")
            handler.post {
                showToastMsg(msg, duration)
            }
    }
}
