/*
 * Login events the SDK reports to the host. Success, failure and logout are delivered on the UI
 * thread, and requestAuthCredential is called on a worker thread to get a credential string.
 */
package com.quariria.nokey.component.sdk;

import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

public interface QuaririaTokenCallback {

    @UiThread
    void onLoginSuccess();

    @UiThread
    void onLoginFailed(QuaririaSDKException error);

    @UiThread
    void onLogout();

    @WorkerThread
    String requestAuthCredential();
}
