/*
 * Ties log upkeep to app visibility. Coming to the foreground schedules a cleanup with the
 * argument 10000, and going to the background schedules an upload.
 */
package com.quariria.nokey.component.log.server;

import com.quariria.nokey.utils.AppLifecycleManager;

public final class LogUploadTimerCallback implements AppLifecycleManager.AppStatusListener {
    @Override
    public void onForeground2() {
        Log2023Utils.INSTANCE.scheduleCleanup(10000L);
    }

    @Override
    public void onBackground2() {
        Log2023Utils.INSTANCE.scheduleUpload();
    }
}
