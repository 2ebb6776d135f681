/*
 * Bottom sheet that collects a vehicle VIN for the device given by sn and reports it for binding.
 * One edit text drives the screen. After each change, its characters are copied into seventeen
 * display boxes, and OK becomes clickable once at least 17 characters are present. OK sends the
 * uppercased text to the view model's reportVin with a BindResultCallback, which calls
 * dismissAfterBind on success. A soft-input listener registered in initView resizes a bottom
 * spacer and expands the sheet, and onDestroyView unregisters it.
 */
package com.quariria.nokey.ui.v3.lite

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.FrameLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quariria.android.log.LogUtils
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.BaseBottomSheetFragment
import com.quariria.nokey.architecture.utils.changeHeight
import com.quariria.nokey.databinding.LayoutDialogInputVinBinding

class VinInputBottomSheetDialog(private val sn: String) :
    BaseBottomSheetFragment<VinInputViewModel, LayoutDialogInputVinBinding>() {
    private val logTag = "VinInputBottomSheetDialog"

    /**
     * Called by BindResultCallback after a successful bind. The dialog closes one second later
     * through the main handler.
     */
    internal fun dismissAfterBind() {
        scheduleDismiss()
    }

    private fun scheduleDismiss() {
        // dismissAllowingStateLoss does not throw if the fragment state was saved before the
        // delayed runnable runs.
        MainHandler.getInstance().postDelayed({ dismissAllowingStateLoss() }, 1000L)
    }
    private fun fillVinCharacters() {
        val editText = mBinding?.editText?.text.toString()
        // Indices 1 to 17 map to boxes input1 to input17. Positions past the typed length get an
        // empty string. For example, with text "ab", box 1 shows A, box 2 shows B, and boxes 3 to
        // 17 are cleared.
        for (index in 1 until 18) {
            val vinEditText = editText.getOrNull(index - 1)?.toString().orEmpty()
            when (index) {
                1 -> mBinding?.input1?.tvValue?.text = vinEditText.uppercase()
                2 -> mBinding?.input2?.tvValue?.text = vinEditText.uppercase()
                3 -> mBinding?.input3?.tvValue?.text = vinEditText.uppercase()
                4 -> mBinding?.input4?.tvValue?.text = vinEditText.uppercase()
                5 -> mBinding?.input5?.tvValue?.text = vinEditText.uppercase()
                6 -> mBinding?.input6?.tvValue?.text = vinEditText.uppercase()
                7 -> mBinding?.input7?.tvValue?.text = vinEditText.uppercase()
                8 -> mBinding?.input8?.tvValue?.text = vinEditText.uppercase()
                9 -> mBinding?.input9?.tvValue?.text = vinEditText.uppercase()
                10 -> mBinding?.input10?.tvValue?.text = vinEditText.uppercase()
                11 -> mBinding?.input11?.tvValue?.text = vinEditText.uppercase()
                12 -> mBinding?.input12?.tvValue?.text = vinEditText.uppercase()
                13 -> mBinding?.input13?.tvValue?.text = vinEditText.uppercase()
                14 -> mBinding?.input14?.tvValue?.text = vinEditText.uppercase()
                15 -> mBinding?.input15?.tvValue?.text = vinEditText.uppercase()
                16 -> mBinding?.input16?.tvValue?.text = vinEditText.uppercase()
                17 -> mBinding?.input17?.tvValue?.text = vinEditText.uppercase()
            }
        }
    }

    private fun updateOkButtonState() {
        // Text of 17 or more characters enables OK. Text longer than 17 is not cut, so the boxes
        // show only its first 17.
        if (mBinding?.editText?.text.toString().length >= 17) {
            mBinding?.tvOk?.setBackgroundResource(R.drawable.bg_button_selector_rect_20)
            mBinding?.tvOk?.isClickable = true
        } else {
            mBinding?.tvOk?.setBackgroundResource(R.drawable.bg_rect_d2d2d2_20)
            mBinding?.tvOk?.isClickable = false
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val bottomSheetDialog = dialog
        val design_bottom_sheet = bottomSheetDialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        // Makes the Material sheet container transparent behind the inflated layout.
        design_bottom_sheet?.setBackgroundResource(android.R.color.transparent)

        mBinding?.ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.tvOk?.setOnClickListener {
            val inputText = mBinding?.editText?.text?.toString()
            LogUtils.loge(logTag, "tvOk setOnClick $inputText")
            // The logged text is as typed, but the value sent is uppercased.
            val vinCode = mBinding?.editText?.text?.toString()?.uppercase()
            if (vinCode != null) {
                hideKeyboard()
                viewModel.reportVin(sn, vinCode, BindResultCallback(this))
            }
        }
        // Sets the button state before the first text change arrives.
        updateOkButtonState()
        mBinding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, so the boxes and the button follow the current text.
            override fun afterTextChanged(s: Editable?) {
                fillVinCharacters()
                updateOkButtonState()
            }
        })
        mBinding?.flexLayout1?.setOnClickListener {
            hideKeyboard()
        }
        mBinding?.flexLayout2?.setOnClickListener {
            hideKeyboard()
        }
        // Requires an attached activity. Each keyboard height change is applied to bottomSpace,
        // and the sheet is expanded again.
        KeyboardUtils.registerSoftInputChangedListener(activity!!) { height ->
            mBinding?.bottomSpace?.let {
                it.changeHeight(height)
            }
            showWithMaxHeight()
        }
    }

    override fun onDestroyView() {
        // Removes the listener added in initView, which is registered on this activity's window.
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onDestroyView()
    }

    private fun showWithMaxHeight() {
        getBottomSheetBehavior()?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED  // 展开台到最大高度
        }
    }

    //隐藏键盘
    private fun hideKeyboard() {
        mBinding?.editText?.let {
            KeyboardUtils.hideSoftInput(it)
        }
    }

    private fun getBottomSheetBehavior(): BottomSheetBehavior<FrameLayout?>? {
        val bottomSheetDialog = dialog
        // Returns null when the dialog is missing or is not a BottomSheetDialog. In that case
        // showWithMaxHeight does nothing.
        return if (bottomSheetDialog is BottomSheetDialog) bottomSheetDialog.behavior else null
    }

    override fun layoutId(): Int {
        return R.layout.layout_dialog_input_vin
    }
}
