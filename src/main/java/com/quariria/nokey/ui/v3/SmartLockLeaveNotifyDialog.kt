/*
 * Shows a centered dialog with a smart lock message and three Bluetooth status rows: switched on,
 * permission with location enabled, and bonded to the current vehicle. initView wires the OK
 * button and builds the message once. onResume calls refreshBleStatus, so the rows are recomputed
 * each time the dialog returns to the foreground, for example after the user comes back from
 * system settings. Pressing OK dismisses the dialog and then runs the callback passed in.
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
import com.quariria.nokey.databinding.DialogSmartlockPageLeaveNotifyBinding
import com.quariria.nokey.utils.XKeyApiExtend

/**
 * The callback takes no arguments and is invoked only from the OK button.
 */
class SmartLockLeaveNotifyDialog(private val callback: () -> Unit) :
    AppCenterBaseDialogFragment<AppViewModel, DialogSmartlockPageLeaveNotifyBinding>() {
    override fun layoutId(): Int {
        return R.layout.dialog_smartlock_page_leave_notify
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)

        // dismiss() is called before the callback, so the callback runs after the dismissal has
        // been requested.
        mBinding?.tvOk?.setOnClickListener { view ->
            dismiss()
            callback.invoke()
        }
        // The title string fills the placeholder of the content template, then the title text
        // within the result is made bold and highlighted with R.color.AA.
        mBinding?.tvContent?.text =  id2String(R.string.app_digitalkey_dialog_smart_lock_leave_content,id2String(R.string.app_digitalkey_title)).covertBoldSpan(id2String(R.string.app_digitalkey_title)).covertHighlightSpan(id2String(R.string.app_digitalkey_title), id2Color(R.color.AA))


    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        refreshBleStatus()
    }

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


        // The permission row counts as granted only when Bluetooth permission is held and location
        // is enabled; if either is missing, the no-permission text is shown.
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

        // The bond row is decided in order. With Bluetooth off it shows need-open-ble, and with
        // Bluetooth on but no permission or location it shows need-permission. Only when both pass
        // is the bond actually queried.
        if (EnvironmentService.appContext.isBleEnable()) {
            val isBle = (BleReconnectedManager.hasBlePermission() && BleReconnectedManager.isLocationEnabled())
            if (isBle) {
                // The MAC address is null when no current vehicle is set; it is passed to isBonded
                // unchanged.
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
