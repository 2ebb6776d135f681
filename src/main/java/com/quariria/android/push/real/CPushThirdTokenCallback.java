/*
 * Forwards third-party push token reports from the Umeng SDK to an app-side
 * IPushThirdTokenCallback.
 */
package com.quariria.android.push.real;

import com.quariria.android.push.base.IPushThirdTokenCallback;
import com.umeng.message.api.UPushThirdTokenCallback;

public final class CPushThirdTokenCallback implements UPushThirdTokenCallback {
    private final IPushThirdTokenCallback callback;

    public CPushThirdTokenCallback(IPushThirdTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onToken(String token, String tokenType) {
        // With no callback given, the token and its type are discarded.
        if (callback != null)
            callback.onToken(token, tokenType);
    }
}
