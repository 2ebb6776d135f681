/*
 * A bottom-sheet fragment for entering a 17-character VIN through an edit text. Each character is
 * mirrored, uppercased, into one of seventeen display cells. Every text change refreshes the
 * cells, re-checks whether the confirm button is enabled, and passes the uppercased text to the
 * callback's onVinChanged. Confirming hides the keyboard, dismisses the sheet and hands the
 * uppercased text to onVinConfirmed. A soft-input listener registered in initView sizes a bottom
 * spacer to the keyboard height, and onDestroyView removes it.
 */
package com.quariria.nokey.ui.honda

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.FrameLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quariria.android.log.LogUtils
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.base.BaseBottomSheetFragment
import com.quariria.nokey.architecture.utils.changeHeight
import com.quariria.nokey.databinding.LayoutDialogInputVin2Binding

/**
 * The callback gets every uppercased edit while the user types, and the final value on confirm.
 */
class VinInputBottomSheetDialog(private val callback: VinInputCallback) :
    BaseBottomSheetFragment<AppViewModel, LayoutDialogInputVin2Binding>() {

    private val logTag = "VinInputBottomSheetDialog"

    override fun layoutId(): Int {
        return R.layout.layout_dialog_input_vin2
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        
        // 设置 BottomSheetDialog 透明背景
        val bottomSheetBehavior = dialog?.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        // Clearing the Material sheet container's background lets the layout's own background
        // show. The safe call skips this if the container is not found.
        bottomSheetBehavior?.setBackgroundResource(android.R.color.transparent)
        
        // 关闭按钮
        mBinding?.ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // 确认按钮
        mBinding?.tvOk?.setOnClickListener {
            LogUtils.loge(logTag, "tvOk setOnClick ${mBinding?.editText?.text?.toString()}")
            val vin = mBinding?.editText?.text?.toString()?.uppercase()
            // vin is null only when the binding or edit text is absent. Short input is not
            // rejected here, because updateConfirmButton keeps the button unclickable under 17
            // characters.
            if (vin != null) {
                // 隐藏键盘
                dismissKeyboard()
                // VIN 输入完成，关闭弹窗
                dismissAllowingStateLoss()
                // The callback runs after dismissal has been requested, so it should not depend on
                // this sheet's views.
                callback.onVinConfirmed(vin)
            }
        }
        // This runs after setOnClickListener, which makes a view clickable, so the button starts
        // disabled for empty input.
        updateConfirmButton()

        mBinding?.editText?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The cells and button state are updated before onVinChanged runs, so the UI
                    // already shows the new text when the callback fires.
                    fillInputBoxes()
                    // 更新确认按钮状态
                    updateConfirmButton()
                    // 大写化 VIN并通知回调
                    mBinding?.editText?.text.toString().uppercase().also {
                        callback.onVinChanged(it)
                    }
                }
            }
        )

        mBinding?.flexLayout1?.setOnClickListener {
            hideKeyboard()
        }

        mBinding?.flexLayout2?.setOnClickListener {
            hideKeyboard()
        }

        // The fragment must be attached here, since activity!! throws otherwise.
        KeyboardUtils.registerSoftInputChangedListener(activity!!) { keyboardHeight ->
            mBinding?.bottomSpace?.changeHeight(keyboardHeight)
            // The sheet is expanded after the spacer grows, so the taller content is shown in full
            // instead of staying at a partial height.
            getBottomSheetBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        // The listener is removed before super tears the view down, so keyboard changes no longer
        // reach this binding.
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onDestroyView()
    }

    /**
     * 获取 BottomSheetBehavior
     */
    private fun getBottomSheetBehavior(): BottomSheetBehavior<FrameLayout>? {
        // Returns null when the dialog is missing or is not a BottomSheetDialog, so callers use a
        // safe call.
        return if (dialog is BottomSheetDialog) {
            (dialog as BottomSheetDialog).behavior
        } else {
            null
        }
    }

    /**
     * 隐藏键盘（不关闭弹窗）
     */
    private fun hideKeyboard() {
        mBinding?.editText?.let {
            KeyboardUtils.hideSoftInput(it)
        }
    }

    /**
     * 关闭键盘
     */
    private fun dismissKeyboard() {
        mBinding?.editText?.let {
            KeyboardUtils.hideSoftInput(it)
        }
    }

    /**
     * 填充输入框
     */
    private fun fillInputBoxes() {
        val value = mBinding?.editText?.text.toString()
        // charAt is 1-based. For text "ab", charAt(1) is "A" and charAt(2) is "B", while charAt(3)
        // is "" because getOrNull gives null past the end.
        fun charAt(pos: Int): String = value.getOrNull(pos - 1)?.toString()?.uppercase().orEmpty()
        // All 17 cells are rewritten on each call, so deleting characters clears the trailing
        // cells. Characters past the 17th are never shown.
        for (i in 1..17) {
            val txt = charAt(i)
            when (i) {
                1 -> mBinding?.input1?.tvValue?.text = txt
                2 -> mBinding?.input2?.tvValue?.text = txt
                3 -> mBinding?.input3?.tvValue?.text = txt
                4 -> mBinding?.input4?.tvValue?.text = txt
                5 -> mBinding?.input5?.tvValue?.text = txt
                6 -> mBinding?.input6?.tvValue?.text = txt
                7 -> mBinding?.input7?.tvValue?.text = txt
                8 -> mBinding?.input8?.tvValue?.text = txt
                9 -> mBinding?.input9?.tvValue?.text = txt
                10 -> mBinding?.input10?.tvValue?.text = txt
                11 -> mBinding?.input11?.tvValue?.text = txt
                12 -> mBinding?.input12?.tvValue?.text = txt
                13 -> mBinding?.input13?.tvValue?.text = txt
                14 -> mBinding?.input14?.tvValue?.text = txt
                15 -> mBinding?.input15?.tvValue?.text = txt
                16 -> mBinding?.input16?.tvValue?.text = txt
                17 -> mBinding?.input17?.tvValue?.text = txt
            }
        }
    }

    /**
     * 更新确认按钮状态
     */
    private fun updateConfirmButton() {
        val vinLength = mBinding?.editText?.text.toString().length
        // With 16 characters the button gets the grey background and is not clickable. With 17 or
        // more it is enabled, so longer text is accepted too.
        if (vinLength >= 17) {
            mBinding?.tvOk?.setBackgroundResource(R.drawable.bg_button_selector_rect_20)
            mBinding?.tvOk?.isClickable = true
        } else {
            mBinding?.tvOk?.setBackgroundResource(R.drawable.bg_rect_d2d2d2_20)
            mBinding?.tvOk?.isClickable = false
        }
    }

}
