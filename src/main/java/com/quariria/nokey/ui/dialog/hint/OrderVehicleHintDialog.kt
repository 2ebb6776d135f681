package com.quariria.nokey.ui.dialog.hint

import android.os.Bundle
import com.blankj.utilcode.util.j_2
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

        // The title stroke is 2f, thicker than the 1.6f used for the content text.
        mBinding?.tvDialogTitle?.setTextStroke(2f)
        mBinding?.tvDialogContent?.setTextStroke(1.6f)
        mBinding?.tvDialogKnow?.setOnClickListener {
            // Dismiss happens only when j_2.b(it) returns true.
            if (j_2.b(it).not()) {
                return@setOnClickListener
            }
            dismiss()
        }
    }
}
