/*
 * Sends debug, info and error messages to android.util.Log under one shared tag, with each level
 * checking one static switch.
 */
package com.example.kydzremotegenerator.utils;

import android.util.Log;

/**
 * Log output of the key generator library; off until configLog(true).
 */
public class LogUtils {
    private static final String TAG = "kydzremotegenerator";
    /**
     * Process-wide: one configLog call turns output on or off for every user of this class.
     */
    private static boolean enabled = false;

    public static void configLog(boolean enable) {
        enabled = enable;
    }

    public static void d(String msg) {
        if (enabled) Log.d(TAG, msg);
    }

    public static void i(String msg) {
        if (enabled) Log.i(TAG, msg);
    }

    public static void e(String msg) {
        if (enabled) Log.e(TAG, msg);
    }
}
