/*
 * Wraps a host QuaririaTokenCallback and passes every call on to it; each method checks for a null
 * delegate first. Only onLoginFailed filters anything. If the error's cause is a
 * QuaririaSDKException with code 10008, or a ResponseThrowable with
 * BaseResultBean.CODE_SERVER_DOWN, it opens ServerUpgradeActivity with the application context
 * instead, and the delegate never hears of that failure.
 */
package com.quariria.nokey.component.sdk;

import com.quariria.environment.EnvironmentService;
import com.quariria.nokey.architecture.entity.BaseResultBean;
import com.quariria.nokey.architecture.network.ResponseThrowable;
import com.quariria.nokey.ui.ServerUpgradeActivity;

public final class QuaririaTokenCallbackInterceptor implements QuaririaTokenCallback {


    /**
     * May be null.
     */
    private final QuaririaTokenCallback callback;

    public QuaririaTokenCallbackInterceptor(QuaririaTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoginSuccess() {
        if (callback != null) {
            callback.onLoginSuccess();
        }
    }

    @Override
    public void onLoginFailed(QuaririaSDKException error) {
        // A null error leaves cause null, so neither instanceof check matches and the null error
        // is passed on to the delegate.
        Throwable cause = null;
        if (error != null){
            cause = error.getCause();
        }
        // Only the cause is inspected, never the error itself. Code 10008 in an QuaririaSDKException
        // cause also counts as maintenance.
        if (cause instanceof QuaririaSDKException && ((QuaririaSDKException) cause).errorCode == (QuaririaSDKErrorCode.INSTANCE.getServerDown().getFirst())) {
            ServerUpgradeActivity.Companion.start(EnvironmentService.INSTANCE.getApplication());
        } else if (cause instanceof ResponseThrowable && ((ResponseThrowable)cause).getCode() == BaseResultBean.CODE_SERVER_DOWN){
            // server answered with its maintenance code
            ServerUpgradeActivity.Companion.start(EnvironmentService.INSTANCE.getApplication());
        }else {
            if (callback != null) {
                callback.onLoginFailed(error);
            }
        }
    }

    @Override
    public void onLogout() {
        if (callback != null) {
            callback.onLogout();
        }
    }

    @Override
    public String requestAuthCredential() {
        if (callback != null) {
            return callback.requestAuthCredential();
        }
        // With no delegate there is no credential to supply, so the caller gets null.
        return null;
    }
}
