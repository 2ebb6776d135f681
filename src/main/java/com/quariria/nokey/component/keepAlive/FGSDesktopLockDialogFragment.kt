/*
 * Bottom sheet that guides the user about the desktop lock-screen notification. The close icon,
 * cancel button and continue button all do the same thing: they dismiss the sheet and trigger
 * nothing else.
 */
package com.quariria.nokey.component.keepAlive

import android.os.Bundle
import android.view.View
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.Base2BottomSheetFragment

/**
 *  Desc:桌面锁屏通知引导弹窗
 *
 */
class FGSDesktopLockDialogFragment :
    Base2BottomSheetFragment(R.layout.nokey_dialog_fgs_desktop_lock) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dismissAllowingStateLoss does not throw if the host's state has already been saved. The
        // two buttons below repeat this same handling.
        view.findViewById<View>(R.id.closeImg).setOnDoubleCheckClick {
            dismissAllowingStateLoss()
        }

        view.findViewById<View>(R.id.btnCancel).setOnDoubleCheckClick {
            dismissAllowingStateLoss()
        }

        view.findViewById<View>(R.id.btnContinue).setOnDoubleCheckClick {
            dismissAllowingStateLoss()
        }
    }
}
