/*
 * Shows a Material Snackbar with the given message on the given view, using the short or the long
 * built-in display duration.
 */
package com.quariria.nokey.architecture.widget

import android.view.View

import com.google.android.material.snackbar.Snackbar

object XSnackBar {

    /**
     * 短提示
     */
    fun show(rootView: View, message: String) {
        Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * 长提示
     */
    fun showLong(rootView: View, message: String) {
        Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show()
    }

}
