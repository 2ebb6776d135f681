/*
 * Asks for confirmation before an open-trunk command when KeyUtils reports the vehicle as not
 * connected. isNeedShow builds the command from partState, actionAlias and forceCheck. It needs
 * the dialog only when the command opens the trunk and the trunk state reads off. showWarning
 * suspends until the user picks open (true) or cancel (false).
 */
package com.quariria.nokey.ui.dialog

import com.afollestad.materialdialogs.MaterialDialog
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.ui.control.command.UIPartStateLiveData
import com.quariria.nokey.ui.dialog.controlCheck.ControlCheck
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.showOptionalDialogById
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ControlWarningForTrunk(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val sn: String,
    private val partState: UIPartStateLiveData,
    private val actionAlias: String?,
    private val forceCheck: Boolean
) : ControlCheck {

    override suspend fun isNeedShow(): Boolean {
        // A connected vehicle skips the check and returns false.
        val enabled = KeyUtils.isVehicleConnected(sn)
        if (!enabled) {
            val command = partState.generateCommand(sn, actionAlias, forceCheck)
            if (command.partName == "trunk_open" && command.actionAlias == "openTrunk") {//检测是否为打开后备厢操作
                val trunkOpenState = partState.value
                // A null state, such as no value posted yet, means no dialog.
                return trunkOpenState != null && trunkOpenState.isOffState()
            }
        }
        return false
    }

    /**
     * The dialog is not cancelable, so it stays until a button is pressed.
     */
    override suspend fun showWarning(): Boolean = suspendCoroutine { continuation ->
        MaterialDialog(context).showOptionalDialogById(
            title = id2String(R.string.app_home_trunk_open_dialog_title),
            message = id2String(R.string.app_home_trunk_open_dialog_content),
            positiveText = R.string.app_home_trunk_open_dialog_open,
            onPositiveClick = {
                continuation.resume(true)
            },
            negativeText = R.string.app_common_dialog_cancel,
            onNegativeClick = {
                continuation.resume(false)
            },
            cancelable = false,
            lifecycleOwner = lifecycleOwner
        )
    }
}
