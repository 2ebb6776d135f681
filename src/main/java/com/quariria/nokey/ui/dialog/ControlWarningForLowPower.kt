/*
 * Gates a control action on a low-power state: isNeedShow is true only when flag is exactly false
 * and enabled is true, and showWarning shows a toast and returns false.
 */
package com.quariria.nokey.ui.dialog

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.quariria.nokey.R
import com.quariria.nokey.architecture.widget.XToast
import com.quariria.nokey.ui.dialog.controlCheck.ControlCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ControlWarningForLowPower(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val sn: String,
    val flag: Boolean?,
    val enabled: Boolean
) : ControlCheck {
    override suspend fun isNeedShow(): Boolean {
        return withContext(Dispatchers.Default) {
            // A null flag counts the same as true, so no warning is shown.
            flag == false && enabled
        }
    }

    override suspend fun showWarning(): Boolean {
        XToast.create(context).show(context.getString(R.string.app_home_msg_warn_low_power))
        return false
    }
}
