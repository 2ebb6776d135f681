package com.quariria.nokey.ui.nfc

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.Base2BottomSheetFragment

/**
 * Two-button bottom sheet: tvActive reports true and tvCancel reports false through callback, if set.
 * Neither click dismisses the sheet in this class.
 */
class NfcActiveCheckSuccessDialog(
    private val lifecycleOwner: LifecycleOwner? = null,
    private val callback: ((Boolean) -> Unit)? = null,
) : Base2BottomSheetFragment(R.layout.nokey_dialog_nfc_active_checked) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tvCancel).setOnDoubleCheckClick {
            onCancelClick(it)
        }
        view.findViewById<View>(R.id.tvActive).setOnDoubleCheckClick {
            onActiveClick(it)
        }
    }

    private fun onCancelClick(view: View) {
        callback?.invoke(false)
    }

    private fun onActiveClick(view: View) {
        callback?.invoke(true)
    }
}
