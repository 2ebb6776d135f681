/*
 * Starts the keep-alive service when the app goes to background and stops it when the app returns
 * to foreground, in both cases only if the FGS setting reports enabled. The setting is read again
 * on each switch rather than cached here.
 */
package com.quariria.nokey.component.globalListener;

import com.quariria.nokey.component.keepAlive.KeepAliveService;
import com.quariria.nokey.ui.v3.FGSConfigSetActivity;
import com.quariria.nokey.utils.AppLifecycleManager;

/**
 * 应用前台/后台切换时，处理前台保活服务的开启。
 * 前台保活开启时，应用在后台，app打开前台保活，app在前台时，需要关闭此保活
 * */
public final class ForegroundKeepAliveListener implements AppLifecycleManager.AppStatusListener {

    @Override
    public void onForeground2() {
        //app running in foreground
        boolean isFgsConfigEnabled = FGSConfigSetActivity.Companion.isFgsEnabled();
        if (isFgsConfigEnabled) {
            //app在前台，需要关闭保活服务。
            KeepAliveService.KeepAliveController.stop();
        }
    }

    @Override
    public void onBackground2() {
        //app running in background

        //front keep alive config switch status
        boolean isFgsConfigEnabled = FGSConfigSetActivity.Companion.isFgsEnabled();

        if (isFgsConfigEnabled) {
            //开启保活
            KeepAliveService.KeepAliveController.start();
        }
    }
}
