/*
 * Posts a delayed condition-refresh event when the app returns to foreground more than five
 * minutes after it last went to background.
 */
package com.quariria.nokey.component.globalListener;

import com.quariria.android.log.LogUtils;
import com.quariria.nokey.utils.AppLifecycleManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 前后台切换时，处理条件的刷新。
 * */
public final class ForegroundTracker implements AppLifecycleManager.AppStatusListener {

    /**
     * Static and shared by onBackground2 and recordBackgroundTime; 0 means no time is recorded
     * yet, so the first foreground never triggers a refresh.
     */
    private static long backgroundTimestamp = 0;

    public static final ForegroundTracker instance = new ForegroundTracker();

    private ForegroundTracker() {

    }

    @Override
    public void onForeground2() {
        // Example: backgrounded at t and foregrounded at t + 300001 ms posts "refresh" 2000 ms
        // later; exactly 300000 ms does not.
        if (backgroundTimestamp > 0 && System.currentTimeMillis() - backgroundTimestamp > 5 * 60 * 1000) {
            LogUtils.INSTANCE.logi("RefreshCondition", "appTurnIntoForeground() -- need refresh condition");
            LiveEventBus.get("event_refresh_condition", String.class)
                    .postDelay("refresh", 2000);
        }
    }

    @Override
    public void onBackground2() {
        backgroundTimestamp = System.currentTimeMillis();
    }


    /**
     * 记录进入后台的时间
     * */
    public final void recordBackgroundTime() {
        this.backgroundTimestamp = System.currentTimeMillis();
    }
}
