/*
 * Builds and shows a bottom sheet that asks the user to confirm sharing a vehicle key, as an
 * extension on VehicleShareActivity. The dialog is kept in the activity's pickerDialog field,
 * which the close button uses to dismiss it. The share button only runs the caller's shareAction
 * and leaves the sheet open. The title and expiry texts come from the activity's binding and view
 * model, and they show blank when any link in either chain is null.
 */
package com.quariria.nokey.ui.share

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quariria.android.utils.makeBackgroundTransparent
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.getShareKeyTitle

fun VehicleShareActivity.shareConfirmDialog(shareAction: () -> Unit) {
    // Each call creates a new dialog and overwrites pickerDialog, so later calls act on the newest
    // sheet.
    this@shareConfirmDialog.pickerDialog = BottomSheetDialog(this@shareConfirmDialog)
    val view = LayoutInflater.from(this@shareConfirmDialog).inflate(R.layout.layout_share_key_weixin, null)
    view.findViewById<AppCompatImageView>(R.id.iv_close).apply {
        setOnClickListener {
            this@shareConfirmDialog.pickerDialog?.dismiss()
        }
    }
    view.findViewById<AppCompatTextView>(R.id.tv_share_to_weixin).apply {
        setOnClickListener {
            // Dismissing the sheet, if needed, is left to shareAction.
            shareAction()
        }
    }
    view.findViewById<AppCompatTextView>(R.id.tv_vehicle_name).apply {
        text = this@shareConfirmDialog.mBinding?.model?.vehicleLive?.value?.getShareKeyTitle()
    }
    view.findViewById<AppCompatTextView>(R.id.tv_vehicle_end_time).apply {
        text = this@shareConfirmDialog.viewModel?.getExpireDateText()
    }
    this@shareConfirmDialog.pickerDialog?.setContentView(view)
    this@shareConfirmDialog.pickerDialog?.setOwnerActivity(this@shareConfirmDialog)
    this@shareConfirmDialog.pickerDialog?.makeBackgroundTransparent()
    this@shareConfirmDialog.pickerDialog?.show()
}
