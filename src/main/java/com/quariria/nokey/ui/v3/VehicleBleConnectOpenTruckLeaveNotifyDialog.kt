/*
 * Shows a notice when the user leaves the open-truck page, with the app title worked into its
 * content text. The OK button dismisses the dialog and then runs the optional callback. Each time
 * the fragment resumes, refreshBleStatus re-reads three states from the system: whether Bluetooth
 * is on, whether BLE permission and location are both available, and whether the current vehicle's
 * MAC is bonded. It writes a status text and a clickable flag into the matching row for each.
 * Every binding access is null-safe, so a null mBinding turns these writes into no-ops.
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
import com.quariria.nokey.databinding.DialogVehicleBleConnectOpenTruckPageLeaveNotifyBinding
import com.quariria.nokey.utils.XKeyApiExtend

/**
 * Leave-page notice. The callback, if set, runs only from the OK button, so closing the dialog
 * any other way never triggers it.
 */
class VehicleBleConnectOpenTruckLeaveNotifyDialog(private val callback: (() -> Unit)? = null) :
    AppCenterBaseDialogFragment<AppViewModel, DialogVehicleBleConnectOpenTruckPageLeaveNotifyBinding>() {

    override fun layoutId(): Int {
        return R.layout.dialog_vehicle_ble_connect_open_truck_page_leave_notify
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // dismiss() is called before the callback, so the callback runs while the dialog is
        // already closing.
        mBinding?.tvOk?.setOnClickListener {
            dismiss()
            callback?.invoke()
        }

        // The title string is used three times: as the format argument, and as the text given to
        // both span helpers. All three must use the same resource, or the helpers will not find
        // their target in the formatted content.
        mBinding?.tvContent?.text = 
            (id2String(R.string.app_digitalkey_dialog_vehicle_ble_connect_open_truck_leave_content,
                    id2String(R.string.app_digitalkey_title))).covertBoldSpan( id2String(R.string.app_digitalkey_title)).covertHighlightSpan(
            id2String(R.string.app_digitalkey_title), id2Color(R.color.AA))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }

    /**
     * Each row's if/else sets a status text and calls enableClickViewEx50, passing true only in
     * the positive case.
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

        // The permission row counts as granted only when both checks pass. For example, if
        // permission is granted but location is off, the row still shows the no-permission text.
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
                // If currentVehicle has no value, the safe call passes a null MAC address to
                // isBonded.
                if (XKeyApiExtend.isBonded(
                        EnvironmentService.appContext,
                        App.instance().currentVehicle.value?.macAddress
                    )
                ) {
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
     * Refreshing here, not in initView, re-reads every state each time the fragment returns to the
     * foreground, not only once at creation.
     */
    override fun onResume() {
        super.onResume()
        refreshBleStatus()
    }

}
