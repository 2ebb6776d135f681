/*
 * Follow-up hint dialog fragment, opened from OrderHintDialog's stop button. It shows a stroked
 * title and stroked content, and its single acknowledge button closes it.
 */
package com.quariria.nokey.ui.dialog.hint

import com.blankj.utilcode.util.DebouncingUtils
import android.os.Bundle
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppCenterBaseDialogFragment
import com.quariria.nokey.databinding.DialogVehicleHintTextBinding
import com.quariria.nokey.utils.setTextStroke

class OrderVehicleHintDialog :
    AppCenterBaseDialogFragment<OrderHintViewModel, DialogVehicleHintTextBinding>() {
    override fun layoutId(): Int {
        return R.layout.dialog_vehicle_hint_text
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.model = viewModel
        mBinding?.page = this

        // The title gets a wider stroke (2f) than the content (1.6f).
        mBinding?.tvDialogTitle?.setTextStroke(2f)
        mBinding?.tvDialogContent?.setTextStroke(1.6f)
        mBinding?.tvDialogKnow?.setOnClickListener {
            // Dismiss happens only when DebouncingUtils.isValid(it) returns true.
            if (DebouncingUtils.isValid(it).not()) {
                return@setOnClickListener
            }
            dismiss()
        }
    }
}
