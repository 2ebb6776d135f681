/*
 * Shows a centered guide dialog listing what smart lock needs: Bluetooth switched on, Bluetooth
 * permission with location enabled, and a bond with the current vehicle. Each requirement row gets
 * a status text and a true or false flag passed to enableClickViewEx50. refreshBleStatus computes
 * these on every onResume, so changes made elsewhere show up when the dialog is visible again. The
 * two buttons each dismiss the dialog and report the user's choice through the callback.
 */
package com.quariria.nokey.ui.v3

import android.content.DialogInterface
import android.os.Bundle
import com.quariria.android.utils.id2String
import com.quariria.environment.EnvironmentService
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppCenterBaseDialogFragment
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.utils.enableClickViewEx50
import com.quariria.nokey.architecture.utils.isBleEnable
import com.quariria.nokey.component.BleReconnectedManager
import com.quariria.nokey.databinding.DialogSmartlockRequirementGuideBinding
import com.quariria.nokey.utils.XKeyApiExtend

/**
 * The callback receives false from the later button and true from the complete button; no other
 * path in this class invokes it.
 */
class SmartLockRequireGuideDialog(private val callback : (isOk : Boolean) -> Unit)
    : AppCenterBaseDialogFragment<AppViewModel, DialogSmartlockRequirementGuideBinding>() {
    override fun layoutId(): Int {
        return R.layout.dialog_smartlock_requirement_guide
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)

        mBinding?.tvToLater?.setOnClickListener { view ->
            dismiss()
            callback.invoke(false)
        }

        // Both buttons dismiss first and then call back, so whatever the callback starts begins
        // after the dialog has been asked to close.
        mBinding?.tvToComplete?.setOnClickListener { view ->
            dismiss()
            callback.invoke(true)
        }


    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        refreshBleStatus()
    }

    /**
     * The three rows are rewritten on every call, and every branch sets both the text and the
     * enableClickViewEx50 flag, so no value from a previous resume is left behind.
     */
    private fun refreshBleStatus() {
        if (EnvironmentService.appContext.isBleEnable()) {
            mBinding?.bleEnableState?.text = id2String(R.string.app_common_status_opened)
            mBinding?.bleEnableLayout?.let {
                it.enableClickViewEx50(true)
            }
        } else {
            mBinding?.bleEnableState?.text = id2String(R.string.app_common_status_un_open)
            mBinding?.bleEnableLayout?.let {
                it.enableClickViewEx50(false)
            }
        }


        if (BleReconnectedManager.hasBlePermission() && BleReconnectedManager.isLocationEnabled()) {
            mBinding?.blePermissionState?.text = id2String(R.string.app_common_status_grant_permission)
            mBinding?.blePermissionLayout?.let {
                it.enableClickViewEx50(true)
            }

        } else {
            mBinding?.blePermissionState?.text = id2String(R.string.app_common_status_no_permission)
            mBinding?.blePermissionLayout?.let {
                it.enableClickViewEx50(false)
            }

        }

        // Example: with Bluetooth on and permission held but location off, this shows
        // need-permission without calling isBonded. The bond lookup runs only when all three
        // conditions hold.
        if (EnvironmentService.appContext.isBleEnable()) {
            val isBle = (BleReconnectedManager.hasBlePermission() && BleReconnectedManager.isLocationEnabled())
            if (isBle) {
                // isBonded gets the app context and the current vehicle's MAC address, which is
                // null when no vehicle is selected.
                val isBonded = XKeyApiExtend.isBonded(
                    EnvironmentService.appContext,
                    App.instance().currentVehicle.value?.macAddress
                )
                if (isBonded) {
                    mBinding?.bleBondState?.text = id2String(R.string.app_common_status_bonded)
                    mBinding?.bleBondLayout?.let {
                        it.enableClickViewEx50(true)
                    }
                } else {
                    mBinding?.bleBondState?.text = id2String(R.string.app_common_status_un_bond)
                    mBinding?.bleBondLayout?.let {
                        it.enableClickViewEx50(false)
                    }

                }
            } else {
                mBinding?.bleBondState?.text =
                    id2String(R.string.app_digitalkey_msg_state_need_permission)
                mBinding?.bleBondLayout?.let {
                    it.enableClickViewEx50(false)
                }

            }
        } else {
            mBinding?.bleBondState?.text =
                id2String(R.string.app_digitalkey_msg_state_need_open_ble)
            mBinding?.bleBondLayout?.let {
                it.enableClickViewEx50(false)
            }

        }


    }

}
