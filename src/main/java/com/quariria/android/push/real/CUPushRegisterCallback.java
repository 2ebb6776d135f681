/*
 * Bridges Umeng registration results to IPRegisterCallback, wrapping a successful device token in
 * a PushToken tagged with the UMENG channel.
 */
package com.quariria.android.push.real;

import com.quariria.android.push.base.IPRegisterCallback;
import com.quariria.android.push.base.PushChannel;
import com.quariria.android.push.base.PushToken;
import com.umeng.message.api.UPushRegisterCallback;

public final class CUPushRegisterCallback implements UPushRegisterCallback {

    private final IPRegisterCallback callback;

    public CUPushRegisterCallback(IPRegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(String errCode, String errDesc) {
        if (callback != null)
            callback.onFailure(errCode, errDesc);
    }

    @Override
    public void onSuccess(String token) {
        // A null token is ignored entirely, so the callback gets neither a success nor a failure
        // call.
        if (token == null)
            return;
        if (callback != null)
            callback.onSuccess(new PushToken(PushChannel.UMENG, token));
    }
}
