/*
 * Callbacks for resetting, loading state, connection state and beginning work.
 */
package com.quariria.nokey.component.launcherWidget;

public interface LauncherWidgetCallback {
    void reset();

    /**
     * 设置加载状态
     * */
    void setLoading(boolean isLoading);

    void setConnected(boolean isConnected);

    void begin();
}
