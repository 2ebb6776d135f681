/*
 * Checks Android runtime permissions, one at a time, against the application context. A permission
 * counts as lacking only when the check returns PERMISSION_DENIED. The varargs methods stop at the
 * first lacking permission and report either that it exists or its name.
 */
package com.quariria.key.tools;

import android.content.Context;
import android.content.pm.PackageManager;

import c.g.e.b;

import com.quariria.key.components.implementation.log.LogUtils;

public class PermissionsChecker {

    public static final String TAG = "PermissionsChecker";

    public final Context mContext;

    public PermissionsChecker(Context context) {

        // Keeping the application context means the checker does not hold a reference to the
        // caller's own Context, such as an Activity.
        mContext = context.getApplicationContext();

    }

    // 判断缺少单个权限
    public boolean lacksPermission(String permission) {
        return (b.a(mContext, permission) ==
                PackageManager.PERMISSION_DENIED);
    }
    /**
     * Logs each name before checking it, and returns the first lacking one. It returns the marker
     * "permission_suc" when none lack, including for an empty list.
     */
    public String lacksPermissionsStr(String... permissions) {
        for (String permission : permissions) {
            LogUtils.d(TAG,permission);
            if (lacksPermission(permission)) {
                return permission;
            }
        }
        return "permission_suc";
    }
    // 判断是否缺少权限
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }
}
