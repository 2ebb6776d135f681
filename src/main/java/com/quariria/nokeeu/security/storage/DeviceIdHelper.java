/*
 * Supplies one device identifier per process: ANDROID_ID when the platform returns one, otherwise
 * a random id saved in private preferences so later runs reuse it; the first result is cached in a
 * volatile static.
 */
package com.quariria.nokeeu.security.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识：优先使用 ANDROID_ID，取不到时使用本地生成并保存的 UUID
 */
public final class DeviceIdHelper {

    private static final String PREFS_NAME = "quariria_security_device";
    private static final String KEY_DEVICE_ID = "device_id";

    private static volatile String deviceId;

    private DeviceIdHelper() {
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // Lock-free fast path once an id is cached; volatile makes the value set under the lock
        // visible here.
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        synchronized (DeviceIdHelper.class) {
            // Rechecked under the lock so concurrent first calls resolve the id only once.
            if (TextUtils.isEmpty(deviceId)) {
                String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (TextUtils.isEmpty(id)) {
                    SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    id = prefs.getString(KEY_DEVICE_ID, null);
                    if (TextUtils.isEmpty(id)) {
                        id = UUID.randomUUID().toString().replace("-", "");
                        // apply() writes asynchronously; the id is cached in memory right away
                        // regardless.
                        prefs.edit().putString(KEY_DEVICE_ID, id).apply();
                    }
                }
                deviceId = id;
            }
        }
        return deviceId;
    }
}
