/*
 * Extends Umeng's message handler so app code receives incoming custom and notification messages
 * as PMessage and can supply its own Notification. Both deal methods run Umeng's default handling
 * first and then notify the app handler.
 */
package com.quariria.android.push.real;

import android.app.Notification;
import android.content.Context;

import com.quariria.android.push.base.IPushMessageHandler;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

public final class CUmengMessageHandler extends UmengMessageHandler {

    private final IPushMessageHandler messageHandler;

    public CUmengMessageHandler(IPushMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public void dealWithCustomMessage(Context context, UMessage msg) {
        super.dealWithCustomMessage(context, msg);
        if (messageHandler != null)
            messageHandler.dealWithCustomMessage(context, msg == null ? null : UmengExtKt.toPMessage(msg));
    }

    @Override
    public void dealWithNotificationMessage(Context context, UMessage msg) {
        super.dealWithNotificationMessage(context, msg);
        if (messageHandler != null)
            messageHandler.dealWithNotificationMessage(context, msg == null ? null : UmengExtKt.toPMessage(msg));
    }

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        // The app handler's Notification takes priority.
        Notification notification = null;
        if (messageHandler != null)
            notification = messageHandler.getNotification(context, msg == null ? null : UmengExtKt.toPMessage(msg));

        // If the handler is absent or returns null, Umeng builds the default notification from the
        // original UMessage.
        return notification == null ? super.getNotification(context, msg) : notification;
    }
}
