/*
 * Chooses a directory path for stored files. It prefers an external files subfolder "i-se",
 * creating it if absent, and falls back to the external cache directory and then to the internal
 * cache directory.
 */
package com.quariria.nokeeu.security.storage;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public final class StoragePaths {

    public static String getBasePath(Context context) {
        File file = context.getExternalFilesDir("i-se");
        if (file == null) {
            String path = getExternalCachePath(context);
            return TextUtils.isEmpty(path) ? context.getCacheDir().getPath() : path;
        } else {
            if (!file.exists() && !file.mkdirs()) {
                String path = getExternalCachePath(context);
                return TextUtils.isEmpty(path) ? context.getCacheDir().getPath() : path;
            } else {
                return file.getAbsolutePath();
            }
        }
    }

    private static String getExternalCachePath(Context context) {
        // External cache is used only when storage is mounted or not removable and the directory
        // is non-null; otherwise the empty string makes the caller use the internal cache.
        if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable())
                && context.getExternalCacheDir() != null) {
            return context.getExternalCacheDir().getPath();
        }
        return "";
    }
}
