/*
 * Runs the location-permission flow for VehicleGoogleMapActivity as extension functions.
 * initForPermission must run first, because it registers both launchers that
 * requestLocationPermission and the settings dialog use. When the runtime request returns with
 * permission granted, checkGPS runs. A denial instead shows a dialog that opens this app's
 * settings page, and returning from there calls checkGPS only if permission is now granted.
 */
package com.quariria.nokey.ui.maps

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.environment.EnvironmentService
import com.quariria.nokey.R
import com.quariria.nokey.component.permission.PermissionUtils
import com.quariria.nokey.utils.safeStartActivity

/**
 * Relies on initForPermission having set locationActivityLauncher beforehand.
 */
fun VehicleGoogleMapActivity.requestLocationPermission() {
    locationActivityLauncher.launch(PermissionUtils.getLocationPermissions())
}

fun VehicleGoogleMapActivity.isLocationEnabled(): Boolean {
    // If no LocationManager is returned, both provider checks fall back to false and the result is
    // false.
    val locationManager = EnvironmentService.appContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    val gpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    val networkEnabled = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
    // true if any provider is enabled
    return gpsEnabled || networkEnabled
}

/**
 * True only when every permission from getLocationPermissions passes PermissionUtils.isGranted. An empty list would
 * yield true.
 */
fun VehicleGoogleMapActivity.hasLocationPermission(): Boolean =
    PermissionUtils.getLocationPermissions().map { com.blankj.utilcode.util.PermissionUtils.isGranted(it) }.all { it }

fun VehicleGoogleMapActivity.initForPermission() {
    // The callback ignores the returned grant map and re-queries hasLocationPermission instead.
    locationActivityLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            val hasPermissions = hasLocationPermission()
            LogUtils.logi("VehicleGoogleMapActivity", "locationActivityLauncher hasLocationPermission: $hasPermissions")
            if (hasPermissions) {
                checkGPS()
            } else {
                openAppSettingsDialog()
            }
        }

    // 权限页面跳转
    openLocationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a grant continues the flow; if permission is still denied, nothing more happens
            // here.
            val hasPermissions = hasLocationPermission()
            LogUtils.logi("VehicleGoogleMapActivity", "openLocationPermissionLauncher hasLocationPermission: $hasPermissions")
            if (hasPermissions) {
                checkGPS()
            }
        }
}

private fun VehicleGoogleMapActivity.checkGPS() {
    // Despite its name, hasPermissions holds whether the GPS or network provider is enabled, not a
    // permission result.
    val hasPermissions = isLocationEnabled()
    LogUtils.logi("VehicleGoogleMapActivity", "checkGPS hasGPSPermission: $hasPermissions")
    if (!hasPermissions) {
        showMultiDialog(
            id2String(R.string.app_common_kind_tips),
            id2String(R.string.app_location_dialog_no_open_content),
            R.string.app_common_dialog_go_open,
            {
                // Started without a launcher, so returning from location settings triggers no
                // recheck here.
                safeStartActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            },
            cancelable = false
        )
    }
}

private fun VehicleGoogleMapActivity.openAppSettingsDialog() {
    showMultiDialog(
        id2String(R.string.app_common_kind_tips),
        id2String(R.string.app_location_dialog_no_auth_content),
        R.string.app_common_dialog_go_open,
        {
            // Goes through openLocationPermissionLauncher so that returning from app settings
            // re-runs the permission check. The package URI built from applicationId points at
            // this app.
            openLocationPermissionLauncher.launch(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                    Uri.fromParts("package", EnvironmentService.applicationId, null)
                )
            )
        },
        cancelable = false
    )
}
