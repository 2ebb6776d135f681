package com.quariria.nokey.ui.v3

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.environment.EnvironmentService
import com.quariria.nokeeu.key.tools.BleTool
import com.quariria.nokey.R
import com.quariria.nokey.component.permission.PermissionUtils

// ---- Permission launchers ----

internal fun BleConnectActivity.registerPermissionLaunchers() {
    // Location permission request launcher
    locationActivityLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // Check permission again
        val hasLocationPermission = hasLocationPermission(this)
        LogUtils.logi("BaseVehicleFragment", "locationActivityLauncher hasLocationPermission: $hasLocationPermission")

        if (hasLocationPermission) {
            // Has location permission, then check GPS
            checkGpsAndRequest(this)
        } else {
            // Still no permission, show settings dialog
            showLocationSettingsDialog(this)
        }
    }

    // Location permission settings launcher
    openLocationPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Check permission again
        val hasLocationPermission = hasLocationPermission(this)
        LogUtils.logi("BaseVehicleFragment", "openLocationPermissionLauncher hasLocationPermission: $hasLocationPermission")

        if (hasLocationPermission) {
            // Has location permission, then check GPS
            checkGpsAndRequest(this)
        } else {
            // On return from app settings without permission, pairing ends instead of showing the
            // settings dialog again, so the user is not sent round the same loop.
            onPairingDone()
        }
    }

    // GPS settings launcher
    gpsActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Check GPS status after settings return
        if (isGpsEnabled(this)) {
            // GPS is now enabled, proceed with Bluetooth check
            requestBlePermissionAndEnable(this)
        } else {
            // GPS is still disabled, pairing not done
            onPairingDone()
        }
    }

    // BLE permission request launcher (Android 12+)
    enable31BleActivityLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // Check if all permissions are granted
        val allPermissionsGranted = it.isNotEmpty() && it.values.all { isGranted -> isGranted }
        // The isNotEmpty check is needed because all() on an empty result map is true. An empty
        // result, as when the request is interrupted, is treated as denied.
        if (allPermissionsGranted) {
            // Then request to enable Bluetooth
            enableBleActivityLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        } else {
            // Show settings dialog
            showBleSettingsDialog(this)
        }
    }

    // BLE permission settings launcher
    openBlePermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // recheck BLE permissions
        val hasBlePermission = hasBlePermissions(this)
        LogUtils.logi("BaseVehicleFragment", "openBlePermissionLauncher hasBlePermission: $hasBlePermission")

        if (hasBlePermission) {
            // Then request to enable Bluetooth
            enableBleActivityLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        } else {
            // If permission is not granted, then pairing is not done
            onPairingDone()
        }
    }

    // Bluetooth enable launcher
    enableBleActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only RESULT_OK counts as enabled. Declining the system enable prompt ends pairing.
        if (it.resultCode == Activity.RESULT_OK) {
            // Bluetooth is now enabled, then reset ble object state
            resetBleState()
        } else {
            // Bluetooth is still disabled, then pairing is not done
            onPairingDone()
        }
    }
}

// Check GPS and permissions in sequence
internal fun checkGpsAndRequest(activity: BleConnectActivity) {
    // Check if the GPS switch is turned on
    val hasGPSPermission = isGpsEnabled(activity)
    LogUtils.logi("BaseVehicleFragment", "checkGPS hasGPSPermission: $hasGPSPermission")

    // The steps run in a fixed order: location permission, then location service, then Bluetooth
    // permission, then the adapter enable request. Each step starts the next only on success.
    if (hasGPSPermission) {
        requestBlePermissionAndEnable(activity)
    } else {
        // Show dialog to enable GPS
        activity.showMultiDialog(
            id2String(R.string.app_common_kind_tips),
            id2String(R.string.app_ble_permission_dialog_open_location),
            R.string.app_common_dialog_go_open,
            {
                // Open GPS settings
                activity.gpsActivityLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            },
            onNegative = {
                // If dialog is canceled, then pairing is not done
                activity.onPairingDone()
            },
            cancelable = false
        )
    }
}

// Show dialog to guide user to enable location permission in settings
internal fun showLocationSettingsDialog(activity: BleConnectActivity) {
    // Show dialog to enable location permission
    activity.showMultiDialog(
        id2String(R.string.app_common_kind_tips),
        id2String(R.string.app_ble_permission_dialog_open_location_setting),
        R.string.app_common_dialog_go_open,
        {
            // Open location permission settings
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", EnvironmentService.applicationId, null)
            )
            // The settings screen returns no meaningful result, so the launcher callback rechecks
            // the permission when the user comes back.
            activity.openLocationPermissionLauncher.launch(intent)
        },
        onNegative = {
            // If dialog is canceled, then pairing is not done
            activity.onPairingDone()
        },
        cancelable = false
    )
}

internal fun hasLocationPermission(activity: BleConnectActivity): Boolean {
    val permissions = PermissionUtils.getLocationPermissions()
    // Every listed location permission must be granted. An empty list would pass, because all() on
    // an empty list is true.
    return permissions.map { com.blankj.utilcode.util.PermissionUtils.isGranted(it) }.all { it }
}

internal fun isGpsEnabled(activity: BleConnectActivity): Boolean {
    val locationManager = EnvironmentService.appContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    val gpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    val networkEnabled = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
    // Either the GPS or the network provider being on counts as location enabled. A missing
    // LocationManager counts as off.
    return gpsEnabled || networkEnabled
}

internal fun hasBlePermissions(activity: BleConnectActivity): Boolean {
    // Below Android 12 there is no runtime Bluetooth permission, so this counts as granted and
    // only the adapter state decides the flow.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
    val permissions = PermissionUtils.getBluetoothPermissions()
    return permissions.map { com.blankj.utilcode.util.PermissionUtils.isGranted(it) }.all { it }
}

internal fun isBleEnabled(activity: BleConnectActivity): Boolean {
    return BleTool.isBleEnable(activity)
}

// Request BLE permission and enable Bluetooth
internal fun requestBlePermissionAndEnable(activity: BleConnectActivity) {
    val hasBlePermission = hasBlePermissions(activity)
    val bleReady = isBleEnabled(activity)
    // Both conditions are required. On Android 12+ an adapter that is already on but lacks
    // permission still goes through the permission request.
    if (bleReady && hasBlePermission) {
        // Bluetooth is already enabled, reset BLE state
        activity.resetBleState()
        return
    }

    // Request permissions based on the Build.VERSION.SDK_INT
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Android 12+ BLE
        activity.enable31BleActivityLauncher.launch(PermissionUtils.getBluetoothPermissions())
    } else {
        // Legacy BLE
        activity.enableBleActivityLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }
}

// Show dialog to guide user to enable BLE permissions in settings
internal fun showBleSettingsDialog(activity: BleConnectActivity) {
    // Show dialog to enable BLE permission
    activity.showMultiDialog(
        id2String(R.string.app_common_kind_tips),
        id2String(R.string.app_ble_permission_dialog_open_near_setting),
        R.string.app_common_dialog_go_open,
        {
            // Open BLE permission settings
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", EnvironmentService.applicationId, null)
            )
            // The callback rechecks Bluetooth permissions on return. Denial here ends pairing
            // without another dialog.
            activity.openBlePermissionLauncher.launch(intent)
        },
        onNegative = {
            // If dialog is canceled, then pairing is not done
            activity.onPairingDone()
        },
        cancelable = false
    )
}
