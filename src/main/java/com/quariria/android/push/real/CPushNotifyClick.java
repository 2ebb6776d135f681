/*
 * Adapts Umeng's notification-click handling to the app's IPushNotifyClick interface. The host
 * calls onCreate and onNewIntent, which hand the intent to an anonymous UmengNotifyClick. That
 * object's overrides convert each UMessage to a PMessage and route it back through this class's
 * own methods, which pass it on to the supplied callback. With a null callback, events are dropped
 * silently.
 */
package com.quariria.android.push.real;

import android.content.Context;
import android.content.Intent;

import com.quariria.android.push.base.IPushNotifyClick;
import com.quariria.android.push.base.PMessage;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

public final class CPushNotifyClick implements IPushNotifyClick {

    private final IPushNotifyClick callback;
    private final UmengNotifyClick umengNotifyClickCallback;

    public CPushNotifyClick(IPushNotifyClick callback) {
        this.callback = callback;
        // The anonymous subclass routes every event back through the outer methods, so the
        // null-callback check lives in one place.
        umengNotifyClickCallback = new UmengNotifyClick() {
            @Override
            public void onChangeBadgeNumber(UMessage msg) {
                super.onChangeBadgeNumber(msg);
                CPushNotifyClick.this.onChangeBadgeNumber(msg == null ? null : UmengExtKt.toPMessage(msg));
            }

            @Override
            public void onMessageReceived(Intent intent) {
                super.onMessageReceived(intent);
                CPushNotifyClick.this.onMessageReceived(intent);
            }

            // Unlike the two overrides above, this one skips the super call and only forwards the
            // converted message.
            @Override
            public void onMessage(UMessage msg) {
                CPushNotifyClick.this.onMessage(msg == null ? null : UmengExtKt.toPMessage(msg));
            }
        };
    }

    @Override
    public void onChangeBadgeNumber(PMessage msg) {
        if (callback != null)
            callback.onChangeBadgeNumber(msg);
    }

    @Override
    public void onCreate(Context context, Intent intent) {
        // A null context or intent returns before Umeng sees it, so no callback fires for that
        // launch.
        if (context == null || intent == null)
            return;
        umengNotifyClickCallback.onCreate(context, intent);
    }

    @Override
    public void onMessage(PMessage msg) {
        if (callback != null)
            callback.onMessage(msg);
    }

    @Override
    public void onMessageReceived(Intent intent) {
        if (callback != null)
            callback.onMessageReceived(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (intent == null)
            return;
        umengNotifyClickCallback.onNewIntent(intent);
    }
}
