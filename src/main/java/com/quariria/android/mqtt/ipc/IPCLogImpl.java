/*
 * Forwards each log level to android.util.Log, with "ipc-" put before the tag, through one shared
 * instance. The two-argument methods drop null messages, while the throwable variants always log,
 * adding the throwable's text or the word null.
 */
package com.quariria.android.mqtt.ipc;

import android.util.Log;

import com.quariria.android.log.ILog;
import com.quariria.android.utils.StringExtKt;

public final class IPCLogImpl implements ILog {

    public static final IPCLogImpl INSTANCE = new IPCLogImpl();

    private IPCLogImpl() {
    }

    @Override
    public void logd(String TAG, String log) {
        // Android's Log throws on a null message, so a null log is skipped rather than written.
        if (log == null) {
            return;
        }
        Log.d("ipc-" + TAG, log);
    }

    @Override
    public void logi(String TAG, String log) {
        if (log == null) {
            return;
        }
        Log.i("ipc-" + TAG, log);
    }

    @Override
    public void logw(String TAG, String log) {
        if (log == null) {
            return;
        }
        Log.w("ipc-" + TAG, log);
    }

    @Override
    public void loge(String TAG, String log) {
        if (log == null) {
            return;
        }
        Log.e("ipc-" + TAG, log);
    }

    @Override
    public void logv(String TAG, String log) {
        if (log == null) {
            return;
        }
        Log.v("ipc-" + TAG, log);
    }

    @Override
    public void loge(String TAG, String log, Throwable e) {
        // String concatenation turns a null log or throwable into "null"; loge("A", "x", null)
        // writes "x null" under tag "ipc-A".
        Log.e("ipc-" + TAG, log + " " + (e != null ? StringExtKt.toLog(e) : null));
    }

    @Override
    public void logw(String TAG, String log, Throwable e) {
        Log.w("ipc-" + TAG, log + " " + (e != null ? StringExtKt.toLog(e) : null));
    }
}
