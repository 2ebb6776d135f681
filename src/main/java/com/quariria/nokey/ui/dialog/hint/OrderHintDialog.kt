/*
 * Hint dialog fragment with a stroked text body and two buttons. The acknowledge button only
 * closes it. The stop button closes it and then opens OrderVehicleHintDialog on the parent
 * fragment manager, reusing one instance of that dialog.
 */
package com.quariria.nokey.ui.dialog.hint

import com.blankj.utilcode.util.DebouncingUtils
import android.os.Bundle
import android.text.method.LinkMovementMethod
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppCenterBaseDialogFragment
import com.quariria.nokey.databinding.DialogHintTextBinding
import com.quariria.nokey.utils.setTextStroke

class OrderHintDialog : AppCenterBaseDialogFragment<OrderHintViewModel, DialogHintTextBinding>() {

    /**
     * Created on the first stop tap and kept afterwards, so later taps reuse the same fragment.
     */
    private var vehicleHintDialog: OrderVehicleHintDialog? = null
    override fun layoutId(): Int {
        return R.layout.dialog_hint_text
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.model = viewModel
        mBinding?.page = this

        mBinding?.tvDialogHintContent?.setTextStroke(1.6f)
        // Lets clickable spans in the content text react to taps.
        mBinding?.tvDialogHintContent?.movementMethod = LinkMovementMethod.getInstance()
        mBinding?.tvDialogKnow?.setOnClickListener {
            // Nothing happens on this tap unless DebouncingUtils.isValid(it) returns true.
            if (DebouncingUtils.isValid(it).not()) {
                return@setOnClickListener
            }
            dismiss()
        }
        mBinding?.tvDialogHintStop?.setOnClickListener {
            if (DebouncingUtils.isValid(it).not()) {
                return@setOnClickListener
            }
            dismiss()
            if (vehicleHintDialog == null) {
                vehicleHintDialog = OrderVehicleHintDialog()
            }
            // Shows the follow-up only if its Dialog does not exist yet or is not showing, so
            // repeated taps do not stack copies.
            if (vehicleHintDialog?.dialog == null || vehicleHintDialog?.dialog?.isShowing == false) {
                // Uses the parent manager, the one this fragment was shown on, so the follow-up is
                // not tied to this dismissed fragment's child manager.
                vehicleHintDialog?.show(parentFragmentManager, "OrderVehicleHintDialog")
            }
        }

    }


}
