package com.quariria.nokey.component.log.server;

import com.quariria.nokey.utils.AppStatusMonitor;

/**
 * Entering the foreground schedules cleanup with 10000L; entering the background schedules an
 * upload.
 */
public final class LogUploadTimerCallback implements AppStatusMonitor.AppStatusListener {
    @Override
    public void onForeground2() {
        Log2023Utils.instance.scheduleCleanup(10000L);
    }

    @Override
    public void onBackground2() {
        Log2023Utils.instance.scheduleUpload();
    }
}
