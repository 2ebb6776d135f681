/*
 * A bottom sheet dialog whose content, window and peek height are all pinned to the height passed
 * in, with wrap-content used when that height is zero or negative. setContentView sizes the
 * content as it is added, and onCreate then applies the peek height to the sheet's behavior and
 * resizes the window once super.onCreate has run.
 */
package com.quariria.nokey.ui.widget

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 便捷处理 BottomSheetDialog 展示高度的问题
 *
 * 这里只支持添加了 material 的 BottomSheetDialog
 */
class FixedHeightBottomSheetDialog(context: Context, private val height: Int) :
    BottomSheetDialog(context) {

    init {
        // These calls pass null through overrides that only delegate to super, so no listener is
        // present until a caller sets one, which then replaces the null.
        setOnShowListener(null)
        setOnDismissListener(null)
    }

    /**
     * Non-positive heights leave the window layout untouched; otherwise the window spans the full
     * width at the given height and is anchored to the bottom.
     */
    private fun applyHeight(newHeight: Int) {
        if (newHeight <= 0) {
            return
        }
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, newHeight)
            setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * Nothing happens if the sheet container view is not found in the window.
     */
    private fun applyPeekHeight(newHeight: Int) {
        if (newHeight <= 0) {
            return
        }
        getBottomSheetBehavior()?.apply {
            peekHeight = newHeight
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyPeekHeight(height)
        applyHeight(height)
    }

    /**
     * Only this single-argument overload is overridden, so the layout-id and layout-params
     * overloads inherited from BottomSheetDialog skip the fixed height.
     */
    override fun setContentView(view: View) {
        if (height > 0) {
            super.setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        } else {
            super.setContentView(
                view,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
    }

    private fun getBottomSheetBehavior(): BottomSheetBehavior<View>? {
        // R is the material library's R, so this id names the sheet container inside the dialog's
        // own layout.
        return window?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet)
        }
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
    }

    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        super.setOnShowListener(listener)
    }
}
