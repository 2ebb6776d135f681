/*
 * Centred dialog that guides the user through Bluetooth bonding, showing a vendor-specific image
 * and two buttons. The complete button dismisses the dialog and then runs the constructor
 * callback. The later button only dismisses it, so the callback runs only when the user confirms
 * completion.
 */
package com.quariria.nokey.ui.v3

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.quariria.android.utils.DeviceUtil
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppCenterBaseDialogFragment
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.databinding.DialogBleCreateBondGuideBinding

class BleCreateBondGuideDialog(
    /**
     * 已完成回调
     */
    private val onCompleteCallback: () -> Unit
) : AppCenterBaseDialogFragment<AppViewModel, DialogBleCreateBondGuideBinding>() {
    override fun layoutId(): Int {
        return R.layout.dialog_ble_create_bond_guide
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.tvToLater?.setOnClickListener {
            onLaterClick(it)
        }

        mBinding?.tvToComplete?.setOnClickListener {
            onCompleteClick(it)
        }
        // Xiaomi devices get their own guide image, and every other device, not only Huawei, gets
        // the Huawei one.
        val guideImageRes =
            if (DeviceUtil.isXiaomi()) R.drawable.img_ble_create_bond_xiaomi else R.drawable.img_ble_create_bond_huawei
        mBinding?.img?.setImageResource(guideImageRes)
    }

    private fun onCompleteClick(it: View) {
        // The dialog is closed before the callback runs, so the callback starts with the dialog
        // already dismissed.
        dismiss()
        onCompleteCallback.invoke()
    }

    private fun onLaterClick(it: View) {
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        updateState()
    }

    private fun updateState() {

    }
}
