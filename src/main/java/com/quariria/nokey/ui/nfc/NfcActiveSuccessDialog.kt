package com.quariria.nokey.ui.nfc

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.Base2BottomSheetFragment

/**
 * Single-button bottom sheet. Tapping tvOk only calls callback, if set, and nothing in this class
 * dismisses the sheet.
 */
class NfcActiveSuccessDialog(
    private val lifecycleOwner: LifecycleOwner? = null,
    private val callback: (() -> Unit)? = null,
) : Base2BottomSheetFragment(R.layout.nokey_dialog_nfc_active_success) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tvOk).setOnDoubleCheckClick {
            onOkClick(it)
        }
    }

    private fun onOkClick(view: View) {
        callback?.invoke()
    }
}
