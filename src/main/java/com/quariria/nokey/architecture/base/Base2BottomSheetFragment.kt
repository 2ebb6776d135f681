/*
 * Inflates the constructor's layout id as a Material bottom sheet's content and clears the sheet
 * container's background, so only the layout's own background shows.
 */
package com.quariria.nokey.architecture.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 用于fragment只有xml时使用
 */
abstract class Base2BottomSheetFragment(private val layoutId: Int) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val newDialog = dialog
        // The container lookup only runs once the dialog exists; if dialog is null, nothing is
        // changed.
        newDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.setBackgroundResource(
            android.R.color.transparent
        )
    }

}
