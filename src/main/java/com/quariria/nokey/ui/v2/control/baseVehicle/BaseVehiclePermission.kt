/*
 * Runs a chain of Android permission and system-switch checks on a BaseVehicleFragment that ends
 * in either onBlePermissionReady or onLocationPermissionDenied. registerPermissionLaunchers stores
 * six result launchers on the fragment. Each launcher's callback re-checks the current state and
 * starts the next step, so control moves from callback to callback rather than returning to the
 * caller. The order is: location permission, a location provider switched on, Bluetooth permission
 * on API 31 and above, then Bluetooth switched on.
 */
package com.quariria.nokey.ui.v2.control.baseVehicle

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.environment.EnvironmentService
import com.quariria.nokeeu.key.tools.BleTool
import com.quariria.nokey.R
import com.quariria.nokey.component.permission.PermissionUtils

/**
 * The result code is ignored and the provider state is read again, so a user who turned location
 * on and pressed back still goes on to the Bluetooth step.
 */
private fun onLocationSettingsResult(fragment: BaseVehicleFragment<*, *>, result: ActivityResult) {
    if (isGpsEnabled(fragment)) {
        requestBleEnable(fragment)
    } else {
        fragment.onLocationPermissionDenied()
    }
}

private fun onNearbyPermissionsResult(fragment: BaseVehicleFragment<*, *>, result: Map<String, Boolean>) {
    // An empty map is treated as a refusal, because all() alone would return true for it.
    if (result.isNotEmpty() && result.values.all { it }) {
        fragment.enableBleActivityLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    } else {
        showNearbyPermissionDialog(fragment)
    }
}

private fun onBlePermissionResult(fragment: BaseVehicleFragment<*, *>, result: ActivityResult) {
    // Permission is checked afresh on return from the app details page, since that page's result
    // code is not used to decide.
    val hasBtPermission = hasBlePermission(fragment)
    LogUtils.logi(
        "BaseVehicleFragment",
        "openBlePermissionLauncher hasBlePermission: $hasBtPermission"
    )
    if (hasBtPermission) {
        // 点击获取权限后，再次触发打开蓝牙开关
        fragment.enableBleActivityLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    } else {
        fragment.onLocationPermissionDenied()
    }
}

private fun onBleEnableResult(fragment: BaseVehicleFragment<*, *>, result: ActivityResult) {
    // Only RESULT_OK from the system Bluetooth prompt counts as success; declining or any other
    // code ends the flow as denied.
    if (result.resultCode == Activity.RESULT_OK) {
        fragment.onBlePermissionReady()
    } else {
        fragment.onLocationPermissionDenied()
    }
}

private fun onOpenLocationPermissionResult(
    fragment: BaseVehicleFragment<*, *>,
    result: ActivityResult
) {
    val hasLocationPermission = hasLocationPermission(fragment)
    LogUtils.logi(
        "BaseVehicleFragment",
        "openLocationPermissionLauncher hasLocationPermission: $hasLocationPermission"
    )
    // If the permission is still missing after the settings page, the flow stops with no second
    // dialog.
    if (hasLocationPermission) {
        // 点击获取权限后，再次触发系统开关
        checkGps(fragment)
    } else {
        fragment.onLocationPermissionDenied()
    }
}

private fun onLocationPermissionsResult(
    fragment: BaseVehicleFragment<*, *>,
    result: Map<String, Boolean>
){
    val hasLocationPermission = hasLocationPermission(fragment)
    LogUtils.logi(
        "BaseVehicleFragment",
        "locationActivityLauncher hasLocationPermission: $hasLocationPermission"
    )
    if (hasLocationPermission) {
        // 点击获取权限后，再次触发系统开关
        checkGps(fragment)
    } else {
        // A refusal here does not end the flow; it offers the app settings page, whose return is
        // handled by onOpenLocationPermissionResult.
        showLocationSettingDialog(fragment)
    }
}

/**
 * 如果未开启蓝牙，则申请打开蓝牙
 */
fun requestBleEnable(fragment: BaseVehicleFragment<*, *>) {
    val hasBlePermission = hasBlePermission(fragment)
    // Both conditions must hold to skip ahead. For example, on API 31+ with Bluetooth on but
    // permission missing, the permission request runs and onNearbyPermissionsResult then launches
    // the enable prompt.
    if (isBleEnabled(fragment) && hasBlePermission) {
        fragment.onBlePermissionReady()
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            fragment.enable31BleActivityLauncher.launch(PermissionUtils.getBluetoothPermissions())
        } else {
            // Below API 31 the enable prompt is launched directly, as hasBlePermission is always
            // true there.
            fragment.enableBleActivityLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
    }
}

/**
 * 判断是否有蓝牙权限
 */
fun hasBlePermission(fragment: BaseVehicleFragment<*, *>): Boolean {
    // Below API 31 no runtime check is made; on 31 and above, every listed permission must be
    // granted.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PermissionUtils.getBluetoothPermissions().all {
            com.blankj.utilcode.util.PermissionUtils.isGranted(it)
        }
    } else {
        true
    }
}

/**
 * 判断是否开启蓝牙
 */
fun isBleEnabled(fragment: BaseVehicleFragment<*, *>): Boolean {
    return BleTool.isBleEnable(fragment.context)
}

/**
 * 判断是否有定位权限
 */
fun hasLocationPermission(fragment: BaseVehicleFragment<*, *>): Boolean {
    // A single missing permission from the location list makes the result false.
    return PermissionUtils.getLocationPermissions().all {
        com.blankj.utilcode.util.PermissionUtils.isGranted(it)
    }
}

/**
 * 判断是否开启定位
 */
fun isGpsEnabled(fragment: BaseVehicleFragment<*, *>): Boolean {
    val context = EnvironmentService.appContext
    // Location counts as on if either the GPS or the network provider is enabled; if no
    // LocationManager is obtained, both flags fall back to false.
    val lm = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    val gpsEnabled = lm?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    val networkEnabled = lm?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
    return (gpsEnabled || networkEnabled)
}

/**
 * 注册权限API返回监听
 */
fun registerPermissionLaunchers(fragment: BaseVehicleFragment<*, *>) {
    // registerForActivityResult must run before the fragment is started, and every other function
    // here launches the properties assigned below, so this belongs in early fragment setup.
    fragment.locationActivityLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result -> onLocationPermissionsResult(fragment, result) }

    fragment.openLocationPermissionLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onOpenLocationPermissionResult(fragment, result) }

    fragment.gpsActivityLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onLocationSettingsResult(fragment, result) }

    fragment.enable31BleActivityLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result -> onNearbyPermissionsResult(fragment, result) }

    fragment.openBlePermissionLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onBlePermissionResult(fragment, result) }

    fragment.enableBleActivityLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onBleEnableResult(fragment, result) }
}

/**
 * 检查GPS系统是否打开
 */
fun checkGps(fragment: BaseVehicleFragment<*, *>) {
    // The value says whether a location provider is on, not whether a permission is held.
    val hasGpsPermission = isGpsEnabled(fragment)
    LogUtils.logi("BaseVehicleFragment", "checkGPS hasGPSPermission: $hasGpsPermission")
    if (hasGpsPermission) {
        requestBleEnable(fragment)
    } else {
        // 未开启GPS系统，请求用户开启
        fragment.showMultiDialog(
            id2String(R.string.app_common_kind_tips),
            id2String(R.string.app_ble_permission_dialog_open_location),
            R.string.app_common_dialog_go_open,
            {
                // 跳转系统定位页
                val launch = Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS
                )
                // The return from this settings page is handled by onLocationSettingsResult, which
                // re-reads the provider state.
                fragment.gpsActivityLauncher.launch(launch)
            }, 0, {
                // This callback ends the flow as denied without opening settings.
                fragment.onLocationPermissionDenied()
            }, false
        )
    }
}

/**
 * 显示定位设置弹窗
 */
fun showLocationSettingDialog(fragment: BaseVehicleFragment<*, *>) {
    fragment.showMultiDialog(
        id2String(R.string.app_common_kind_tips),
        id2String(R.string.app_ble_permission_dialog_open_location_setting),
        R.string.app_common_dialog_go_open,
        {
            // 跳转应用详情设置页
            val launch = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            ).setData(
                Uri.fromParts("package", EnvironmentService.applicationId, null)
            )
            // The return lands in onOpenLocationPermissionResult, which re-checks the location
            // permission.
            fragment.openLocationPermissionLauncher.launch(launch)
        }, 0, {
            fragment.onLocationPermissionDenied()
        }, false
    )
}

/**
 * 显示蓝牙权限弹窗
 */
fun showNearbyPermissionDialog(fragment: BaseVehicleFragment<*, *>) {
    fragment.showMultiDialog(
        id2String(R.string.app_common_kind_tips),
        id2String(R.string.app_ble_permission_dialog_open_near_setting),
        R.string.app_common_dialog_go_open,
        {
            // 跳转应用详情设置页
            val launch = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            ).setData(
                Uri.fromParts("package", EnvironmentService.applicationId, null)
            )
            // The return lands in onBlePermissionResult, which re-checks the Bluetooth permissions
            // and, if they are granted, launches the enable prompt.
            fragment.openBlePermissionLauncher.launch(launch)
        }, 0, {
            fragment.onLocationPermissionDenied()
        }, false
    )
}
