/*
 * Supplies the Android permission names the app asks for: three location permissions on every
 * version, four Bluetooth permissions added on Android 12 (API S) and later, and the camera
 * permission as a single string.
 */
package com.quariria.nokey.component.permission

import android.Manifest
import android.os.Build
import androidx.annotation.RequiresApi

object PermissionUtils {

    @RequiresApi(api = Build.VERSION_CODES.S)
    fun getBluetoothPermissions(): Array<String> {
        return arrayOf(
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        )
    }

    fun getAllPermissions(): Array<String> {
        // The SDK check guards the call to getBluetoothPermissions, which is marked as needing API
        // S. On older versions only the three location entries are returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getLocationPermissions() + getBluetoothPermissions()
        } else {
            getLocationPermissions()
        }

    }

    fun getLocationPermissions(): Array<String> {
        return arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
        )
    }


    fun getCameraPermission(): String {
        return Manifest.permission.CAMERA
    }

}
