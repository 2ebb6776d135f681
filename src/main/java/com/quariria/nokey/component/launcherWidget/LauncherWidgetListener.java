/*
 * Each move to background queues a refresh of launcher widgets and shortcuts on the AppWidgetUtils
 * executor; returning to foreground does nothing.
 */
package com.quariria.nokey.component.launcherWidget;

import com.quariria.environment.EnvironmentService;
import com.quariria.nokey.utils.AppLifecycleManager;

/**
 * app后台后，应当刷新桌面小组件显示
 * */
public final class LauncherWidgetListener implements AppLifecycleManager.AppStatusListener {


    @Override
    public void onForeground2() {

    }

    @Override
    public void onBackground2() {
        AppWidgetUtils.INSTANCE.getExecutor().execute(LauncherWidgetListener::updateLauncherWidgets);
    }


    /**
     * Clears widget data with a null argument, then sends a widget update and refreshes shortcuts,
     * both with the application context.
     */
    private static final void updateLauncherWidgets() {
        AppWidgetUtils.INSTANCE.clearDataWhenVehicleChange(null);
        EnvironmentService environmentService = EnvironmentService.INSTANCE;
        AppWidgetUtils.INSTANCE.sendWidgetUpdate(environmentService.getAppContext());

        ShortcutUtils.INSTANCE.refreshShortcuts(environmentService.getAppContext());
    }
}
