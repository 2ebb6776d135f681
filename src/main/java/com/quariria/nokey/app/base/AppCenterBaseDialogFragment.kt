/*
 * Base class for dialog fragments that show centered at 80% of the screen width with a transparent
 * background and no title, and that cannot be dismissed by back press or an outside touch.
 * onCreate applies the centered style. onCreateView then adjusts the dialog's window before the
 * base class builds the content view, because requestFeature has to run before any content is set
 * on the window.
 */
package com.quariria.nokey.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.BaseDialogFragment

abstract class AppCenterBaseDialogFragment<VM : AppViewModel, DB : ViewDataBinding> :
    BaseDialogFragment<VM, DB>() {
    private fun setupDialogWindow() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // The !! depends on DialogFragment having already created the dialog before onCreateView,
        // which it does when the fragment is shown as a dialog.
        dialog!!.apply {
            val window = window
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawableResource(R.color.transparent)
            val params = window?.attributes
            //设置Dialog的显示大小
            params?.width = (ScreenUtils.getScreenWidth() * 0.8).toInt()
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.attributes = params
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_fragment_center)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setupDialogWindow()
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
