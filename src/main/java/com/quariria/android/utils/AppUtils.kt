/*
 * Reports whether the app's own manifest requests a given permission. It reads the package info
 * with GET_PERMISSIONS through the app context from EnvironmentService.
 */
package com.quariria.android.utils

import android.content.pm.PackageManager
import com.quariria.environment.EnvironmentService

object AppUtils {
    @Throws(PackageManager.NameNotFoundException::class)
    fun hasPermissionDeclareInManifest(permission: String): Boolean {
        val context = EnvironmentService.appContext

        val packageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_PERMISSIONS
        )
        // requestedPermissions is null when the manifest requests none, and that case yields
        // false.
        return packageInfo.requestedPermissions?.contains(permission) ?: false
    }
}
