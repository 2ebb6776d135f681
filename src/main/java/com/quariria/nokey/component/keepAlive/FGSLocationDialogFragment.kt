/*
 * Bottom sheet for foreground location in which only the continue button reports back. Close and
 * cancel just dismiss the sheet. Continue dismisses it and then runs the optional callback passed
 * to the constructor.
 */
package com.quariria.nokey.component.keepAlive

import android.os.Bundle
import android.view.View
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.Base2BottomSheetFragment
import com.quariria.nokey.utils.ActionCallback

/**
 *  Desc:前台定位弹窗
 *
 */
class FGSLocationDialogFragment(private val callback: ActionCallback? = null) :
    Base2BottomSheetFragment(R.layout.nokey_dialog_fgs_location) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.closeImg).setOnDoubleCheckClick {
            dismissAllowingStateLoss()
        }

        view.findViewById<View>(R.id.btnCancel).setOnDoubleCheckClick {
            dismissAllowingStateLoss()
        }

        view.findViewById<View>(R.id.btnContinue).setOnDoubleCheckClick {
            dismissAllowingStateLoss()

            // The callback runs after the dismiss request, so it fires while the sheet is already
            // closing, once for each click the listener accepts.
            callback?.call()
        }
    }

}
