/*
 * Gives one overridable method per Logcat level, and each prints through android.util.Log only
 * while LogUtils reports printing as enabled. An override that skips super prints nothing to
 * Logcat.
 */
package com.quariria.nokeeu.key.config.log;

import android.util.Log;

import com.quariria.nokeeu.key.components.implementation.log.LogUtils;

/**
 * SDK 日志监听：设置后 SDK 的日志都交给它。默认处理在开启日志打印时输出到 Logcat，子类可重写并调用 super.
 */
public class QuaririaLogListener {

    public void v(String tag, String msg) {
        // The flag is read on every call, so turning printing on or off takes effect from the next
        // message.
        if (LogUtils.isLogPrintEnable()) {
            Log.v(tag, msg);
        }
    }

    public void d(String tag, String msg) {
        if (LogUtils.isLogPrintEnable()) {
            Log.d(tag, msg);
        }
    }

    public void i(String tag, String msg) {
        if (LogUtils.isLogPrintEnable()) {
            Log.i(tag, msg);
        }
    }

    public void w(String tag, String msg) {
        if (LogUtils.isLogPrintEnable()) {
            Log.w(tag, msg);
        }
    }

    public void e(String tag, String msg) {
        if (LogUtils.isLogPrintEnable()) {
            Log.e(tag, msg);
        }
    }
}
