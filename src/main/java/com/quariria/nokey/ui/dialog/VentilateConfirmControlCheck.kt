/*
 * Shows a confirmation dialog before a window-ventilate command and suspends the caller until the
 * user taps cancel or OK. isNeedShow decides whether the prompt is needed: only for the
 * windowVentilate part state, only while that state is off, and only if the stored "ignore" flag
 * is not set. The ignore toggle is a local flag shared by the ignore-row listener and the OK
 * listener, and it is written to XConfig only on OK.
 */
package com.quariria.nokey.ui.dialog

import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.MaterialDialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import com.quariria.nokey.R
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.ui.control.command.UIPartStateLiveData
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.control.command.isOff
import com.quariria.nokey.ui.dialog.controlCheck.ControlCheck
import com.quariria.nokey.utils.DialogUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class VentilateConfirmControlCheck(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val uiPartState: UIPartStateLiveData?
) : ControlCheck {


    /**
     * The coroutine resumes only from the cancel or OK listeners, each of which dismisses the
     * dialog first; cancel yields false and OK yields true.
     */
    override suspend fun showWarning(): Boolean = suspendCoroutine { continuation ->

        var ignoreNotice = false
        val dialog = DialogUtils.showLayoutDialog(
            MaterialDialog(context),
            R.layout.dialog_window_ventilate_confirm,
            null,
            false,
            lifecycleOwner
        )
        val view = dialog.getCustomView()

        val mTvCancel = view.findViewById<AppCompatTextView>(R.id.optional_dialog_cancel)
        mTvCancel?.setOnClickListener {
            dialog.dismiss()
            continuation.resume(false)
        }

        val mTvOk = view.findViewById<AppCompatTextView>(R.id.optional_dialog_ok)
        mTvOk?.setOnClickListener {
            dialog.dismiss()
            if (ignoreNotice) {
                // The flag is persisted only on OK, so ticking the box and then cancelling still
                // shows the prompt next time.
                XConfig.saveValue("ignore_WindowVentilateFirst", true)
            }
            continuation.resume(true)
        }

        val mTvIgnoreImg = view.findViewById<ImageView>(R.id.ignoreImg)
        view.findViewById<View>(R.id.ignoreLayout)?.setOnClickListener {
            // Each tap on the row flips the flag and swaps the checkbox image to match it.
            ignoreNotice = !ignoreNotice
            if (ignoreNotice) {
                mTvIgnoreImg.setImageResource(R.drawable.ic_checkbox_checked)
            } else {
                mTvIgnoreImg.setImageResource(R.drawable.ic_checkbox_checked_un)
            }
        }
    }

    override suspend fun isNeedShow(): Boolean {
        // The conditions short-circuit in order, so XConfig is read only for the ventilate part,
        // and isOff is checked last.
        return uiPartState == VehiclePartStateManager.windowVentilate
                && !XConfig.getBoolean("ignore_WindowVentilateFirst", false)
                && uiPartState.isOff()
    }
}
