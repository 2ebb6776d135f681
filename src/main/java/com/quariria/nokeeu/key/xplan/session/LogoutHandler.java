/*
 * Logs the app out in one call. Unless LoginState already reports logged out, it drops the vehicle
 * connection, clears the InitBusiness state, then clears and saves the account session. The
 * callback's onSuccess runs in both cases.
 */
package com.quariria.nokeeu.key.xplan.session;

import com.quariria.environment.EnvironmentService;
import com.quariria.nokeeu.key.account.AccountSession;
import com.quariria.nokeeu.key.business.InitBusiness;
import com.quariria.nokeeu.key.business.connect.VehicleConnectManager;
import com.quariria.nokeeu.key.callback.QuaririaCallback;

/**
 * APP Logout管理器
 */
public final class LogoutHandler {
    private QuaririaCallback callback;

    /**
     * 登出处理
     *
     * @param callback 登出后回调
     */
    public final void logout2(QuaririaCallback callback) {
        this.callback = callback;

        // 已登出
        if (LoginState.isLoggedOut()) {
            if (this.callback != null) {
                this.callback.onSuccess();
            }
            return;
        }

        // 取消连接
        VehicleConnectManager.getInstance().logout();

        // 清除初始化参数
        InitBusiness.clearInitializing();
        InitBusiness.clearInitParams();

        // 清除AccountSession信息
        if (EnvironmentService.INSTANCE.getAppContext() != null) {
            AccountSession.getInstance().clear().save(EnvironmentService.INSTANCE.getAppContext());
        }

        // 回调
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
