package com.quariria.android.utils

import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Clears the sheet container's own background, so the content layout's shape (for example
 * rounded top corners) is what shows. Call it after setContentView.
 */
fun BottomSheetDialog.makeBackgroundTransparent() {
    findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        ?.setBackgroundColor(Color.TRANSPARENT)
}
