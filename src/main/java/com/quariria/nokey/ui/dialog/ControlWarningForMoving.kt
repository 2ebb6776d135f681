/*
 * Asks the user to confirm a control action while engineOnData holds true. isNeedShow reads the
 * current LiveData value, and showWarning suspends until a dialog button is pressed, resuming with
 * true for confirm and false for cancel.
 */
package com.quariria.nokey.ui.dialog

import com.afollestad.materialdialogs.MaterialDialog
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.ui.dialog.controlCheck.ControlCheck
import com.quariria.nokey.utils.showOptionalDialogById
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ControlWarningForMoving(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val engineOnData: CustomMutableLiveData<Boolean>
) : ControlCheck {
    override suspend fun isNeedShow(): Boolean {
        // A null value is treated as false, so no dialog appears.
        return engineOnData.value ?: false
    }

    /**
     * The dialog is built with cancelable = false, so the user has to pick one of the two buttons
     * to resume the continuation.
     */
    override suspend fun showWarning(): Boolean = suspendCoroutine { continuation ->
        MaterialDialog(context).showOptionalDialogById(
            id2String(R.string.app_common_kind_tips),
            id2String(R.string.app_home_msg_vehicle_is_moving_no),
            R.string.app_common_dialog_sure,
            onPositiveClick = {
                continuation.resume(true)
            },
            R.string.app_common_dialog_cancel,
            onNegativeClick = {
                continuation.resume(false)
            },
            cancelable = false,
            lifecycleOwner = lifecycleOwner
        )
    }
}
