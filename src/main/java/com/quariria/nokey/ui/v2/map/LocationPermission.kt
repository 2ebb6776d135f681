/*
 * Drives the map screen's location flow in three stages: request the location permissions, check
 * that a location provider is switched on, then refresh the map. initForPermission must run before
 * the other functions, because it sets both launchers they use. A permission result is passed to
 * onPermissionResult. That calls checkGPS when every permission is granted, and otherwise shows a
 * dialog that opens this app's system settings page. Returning from that page checks the
 * permissions again and calls checkGPS only if they are granted by then. checkGPS then either
 * refreshes the map or shows a dialog that opens the location source settings.
 */
package com.quariria.nokey.ui.v2.map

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
 * The result map is ignored and the permission state is read again, so every location permission
 * must be granted, not only those in this result.
 */
private fun VehicleMapActivity.onPermissionResult(it: Map<String, Boolean>) {
    val hasAllLocationPermission = hasLocationPermission()
    LogUtils.logi(
        "VehicleMapActivity",
        "locationActivityLauncher hasLocationPermission: $hasAllLocationPermission"
    )
    if (hasAllLocationPermission) {
        checkGPS()
    } else {
        showNoPermissionDialog()
    }
}

/**
 * The answer arrives in onPermissionResult through the callback registered in initForPermission.
 */
fun VehicleMapActivity.requestLocationPermission() {
    locationActivityLauncher.launch(
        PermissionUtils.getLocationPermissions()
    )
}

/**
 * 定位开关是否打开
 * @return true:打开
 */
fun VehicleMapActivity.isLocationEnabled(): Boolean {
    // If the service is missing or is not a LocationManager, the cast gives null and both provider
    // checks fall back to false.
    val locationManager =
        (EnvironmentService.getAppContext()
            .getSystemService(Context.LOCATION_SERVICE)) as? LocationManager
    val hasGpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    val hasNetworkEnabled =
        locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
    // Either the GPS or the network provider being on is enough to count as enabled.
    return hasGpsEnabled || hasNetworkEnabled
}

/**
 * 是否拥有定位权限
 * @return true:是
 */
fun VehicleMapActivity.hasLocationPermission(): Boolean {
    val locationPermissions = PermissionUtils.getLocationPermissions()
    // True only when each permission from getLocationPermissions is granted; an empty list would
    // also give true, since none on an empty list is true.
    return locationPermissions.map { locationPermission ->
        com.blankj.utilcode.util.PermissionUtils.isGranted(locationPermission)
    }.none {
        !it
    }
}

fun VehicleMapActivity.initForPermission() {
    // Activity result launchers must be registered before the activity reaches STARTED, so this
    // must be called early in the activity's life.
    locationActivityLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        onPermissionResult(it)
    }

    openLocationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The settings result code is ignored. If the permission is still missing, nothing further
        // happens and no dialog is shown again.
        val hasAllLocationPermission = hasLocationPermission()
        LogUtils.logi(
            "VehicleMapActivity",
            "openLocationPermissionLauncher hasLocationPermission: $hasAllLocationPermission"
        )
        if (hasAllLocationPermission) {
            checkGPS()
        }
    }
}

/**
 * 判断定位开关是否打开
 */
private fun VehicleMapActivity.checkGPS() {
    val hasGpsPermission = isLocationEnabled()
    LogUtils.logi("VehicleMapActivity", "checkGPS hasGPSPermission: $hasGpsPermission")
    // The dialog cannot be dismissed. Its positive button opens the system location settings, and
    // nothing in this code checks again when the user returns.
    if (hasGpsPermission.not()) {
        showMultiDialog(
            title = id2String(R.string.app_common_kind_tips),
            content = id2String(R.string.app_location_dialog_no_open_content),
            positiveRes = R.string.app_common_dialog_go_open,
            onPositive = {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                this.safeStartActivity(intent)
            },
            cancelable = false
        )
    } else {
        refreshMap()
    }
}

/**
 * 定位权限缺少时提示开启定位权限
 */
private fun VehicleMapActivity.showNoPermissionDialog() {
    // Launching through openLocationPermissionLauncher means that returning from the app details
    // page runs the recheck registered in initForPermission.
    showMultiDialog(
        title = id2String(R.string.app_common_kind_tips),
        content = id2String(R.string.app_location_dialog_no_auth_content),
        positiveRes = R.string.app_common_dialog_go_open,
        onPositive = {
            openLocationPermissionLauncher.launch(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(
                        Uri.fromParts(
                            "package",
                            EnvironmentService.getApplicationId(),
                            null
                        )
                    )
            )
        },
        cancelable = false
    )
}
