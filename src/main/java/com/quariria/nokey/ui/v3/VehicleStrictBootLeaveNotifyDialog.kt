/*
 * Shows a leave notice for the strict-boot page. Its content text embeds the app title, and its OK
 * button dismisses the dialog and then always runs the required callback. On every resume,
 * refreshBleStatus fills three status rows from live checks: Bluetooth enabled, BLE permission
 * together with location, and bonding of the current vehicle's MAC. Each row gets a text and a
 * clickable flag. The bond lookup runs only after both earlier checks pass.
 */
package com.quariria.nokey.ui.v3

import android.content.DialogInterface
import android.os.Bundle
import com.quariria.android.utils.covertBoldSpan
import com.quariria.android.utils.covertHighlightSpan
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.environment.EnvironmentService
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppCenterBaseDialogFragment
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.utils.enableClickViewEx50
import com.quariria.nokey.architecture.utils.isBleEnable
import com.quariria.nokey.component.BleReconnectedManager
import com.quariria.nokey.databinding.DialogVehicleStrictBootPageLeaveNotifyBinding
import com.quariria.nokey.utils.XKeyApiExtend

class VehicleStrictBootLeaveNotifyDialog(private val callback: () -> Unit) : AppCenterBaseDialogFragment<AppViewModel, DialogVehicleStrictBootPageLeaveNotifyBinding>() {

    override fun layoutId(): Int {
        return R.layout.dialog_vehicle_strict_boot_page_leave_notify
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The callback is non-null here, so every OK tap invokes it after dismiss(). Closing the
        // dialog any other way skips it.
        mBinding?.tvOk?.setOnClickListener {
            dismiss()
            callback()
        }

        // The same title resource serves as the format argument and as the target text for the
        // bold and highlight helpers. Changing one of these three calls alone would break the
        // match.
        mBinding?.tvContent?.text = id2String(R.string.app_digitalkey_dialog_vehicle_strict_boot_leave_content, id2String(R.string.app_digitalkey_title)).covertBoldSpan(id2String(R.string.app_digitalkey_title)).covertHighlightSpan(id2String(R.string.app_digitalkey_title), id2Color(R.color.AA))


    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }

    /**
     * The three rows are set one after another from fresh system checks. Only a positive result
     * passes true to enableClickViewEx50.
     */
    private fun refreshBleStatus() {
        //蓝牙是否开启
        if (EnvironmentService.appContext.isBleEnable()) {
            mBinding?.bleEnableState?.text = id2String(R.string.app_common_status_opened)
            mBinding?.bleEnableLayout?.let { it.enableClickViewEx50(true) }
        } else {
            mBinding?.bleEnableState?.text = id2String(R.string.app_common_status_un_open)
            mBinding?.bleEnableLayout?.let { it.enableClickViewEx50(false) }
        }

        // Both BLE permission and location must hold. If either one fails, the row shows the
        // no-permission text and is set with false.
        if (BleReconnectedManager.hasBlePermission() && BleReconnectedManager.isLocationEnabled()) {
            mBinding?.blePermissionState?.text = id2String(R.string.app_common_status_grant_permission)
            mBinding?.blePermissionLayout?.let { it.enableClickViewEx50(true) }
        } else {
            mBinding?.blePermissionState?.text = id2String(R.string.app_common_status_no_permission)
            mBinding?.blePermissionLayout?.let { it.enableClickViewEx50(false) }
        }

        //系统是否绑定
        if (EnvironmentService.appContext.isBleEnable()) {
            if (BleReconnectedManager.hasBlePermission() && BleReconnectedManager.isLocationEnabled()) {
                // A missing current vehicle means a null MAC address is passed to isBonded.
                if (XKeyApiExtend.isBonded(EnvironmentService.appContext, App.instance().currentVehicle.value?.macAddress)) {
                    mBinding?.bleBondState?.text = id2String(R.string.app_common_status_bonded)
                    mBinding?.bleBondLayout?.let { it.enableClickViewEx50(true) }

                } else {
                    mBinding?.bleBondState?.text = id2String(R.string.app_common_status_un_bond)
                    mBinding?.bleBondLayout?.let { it.enableClickViewEx50(false) }
                }
            } else {
                mBinding?.bleBondState?.text = id2String(R.string.app_digitalkey_msg_state_need_permission)
                mBinding?.bleBondLayout?.let { it.enableClickViewEx50(false) }
            }
        } else {
            mBinding?.bleBondState?.text = id2String(R.string.app_digitalkey_msg_state_need_open_ble)
            mBinding?.bleBondLayout?.let { it.enableClickViewEx50(false) }
        }
    }

    /**
     * Calling refreshBleStatus on each resume keeps the rows in step with system state, whatever
     * changed while the dialog was paused.
     */
    override fun onResume() {
        super.onResume()
        refreshBleStatus()
    }

}
