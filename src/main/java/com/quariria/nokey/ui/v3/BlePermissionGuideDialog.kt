/*
 * Centred dialog that lists four Bluetooth prerequisites: the Bluetooth switch, the nearby-device
 * permission, the location permission and the location switch. Each row's state is passed to
 * enableClickViewEx50. The rows are refreshed on every onResume, so returning from system settings
 * shows the current state. The cancel and open buttons dismiss the dialog and report false or true
 * to the optional callback.
 */
package com.quariria.nokey.ui.v3

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.Utils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppCenterBaseDialogFragment
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.utils.enableClickViewEx50
import com.quariria.nokey.architecture.utils.isBleEnable
import com.quariria.nokey.component.BleReconnectedManager
import com.quariria.nokey.component.permission.PermissionUtils
import com.quariria.nokey.databinding.DialogBlePermissionGuideBinding

class BlePermissionGuideDialog(private val onResultCallback: ((openNow: Boolean) -> Unit)? = null) :
    AppCenterBaseDialogFragment<AppViewModel, DialogBlePermissionGuideBinding>() {

    private fun onCancelClick(it: View) {
        dismiss()
        onResultCallback?.invoke(false)
    }

    private fun onOpenClick(it: View) {
        dismiss()
        onResultCallback?.invoke(true)
    }

    override fun layoutId(): Int {
        return R.layout.dialog_ble_permission_guide
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.tvCancel?.setOnClickListener {
            onCancelClick(it)
        }
        mBinding?.tvOpenNow?.setOnClickListener {
            onOpenClick(it)
        }
        // Without a callback neither button can report a result, so the dialog logs a warning and
        // closes itself right after wiring its buttons.
        if (onResultCallback == null) {
            LogUtils.logw("BlePermissionGuideDialog", "callback is null and dismiss")
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        refreshPermissionItems()
    }

    private fun refreshPermissionItems() {
        mBinding?.bleEnableLayout?.apply {
            tvLabel.text = id2String(R.string.app_home_dialog_ble_permission_switch)
            img.setImageResource(R.drawable.icon_ble_24)
            root.enableClickViewEx50(Utils.getApp().isBleEnable())
        }

        mBinding?.blePermissionLayout?.apply {
            tvLabel.text = id2String(R.string.app_home_dialog_ble_permission_neary)
            img.setImageResource(R.drawable.icon_nearby_24)
            // Nearby-device Bluetooth permissions exist only from Android 12 (VERSION_CODES.S, API
            // 31), so on older versions the row is hidden rather than shown as unmet.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Each permission is checked with utilcode's PermissionUtils, and the row counts
                // as met only when all of them are granted. all() on an empty list returns true,
                // so an empty permission list marks the row as met.
                val list = PermissionUtils.getBluetoothPermissions().map {
                    com.blankj.utilcode.util.PermissionUtils.isGranted(it)
                }
                root.enableClickViewEx50(list.all { it })
            } else {
                root.gone()
            }

        }

        mBinding?.locationLayout?.apply {
            tvLabel.text = id2String(R.string.app_home_dialog_ble_permission_location_permission)
            img.setImageResource(R.drawable.icon_location_24)
            // The rule is the same as for the nearby row: for example, one granted and one denied
            // permission map to [true, false], and all() gives false.
            val list = PermissionUtils.getLocationPermissions().map {
                com.blankj.utilcode.util.PermissionUtils.isGranted(it)
            }
            root.enableClickViewEx50(list.all { it })
        }

        mBinding?.gpsLayout?.apply {
            tvLabel.text = id2String(R.string.app_home_dialog_ble_permission_location_switch)
            img.setImageResource(R.drawable.icon_gps_24)
            // This row reflects the system location switch as reported by BleReconnectedManager,
            // which is separate from the location permission row above.
            root.enableClickViewEx50(BleReconnectedManager.isLocationEnabled())
        }
    }

}
