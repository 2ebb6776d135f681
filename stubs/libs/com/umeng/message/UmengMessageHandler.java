// Stand-in for Umeng U-Push (com.umeng.umsdk:push 6.x; the served 6.0.1 lacks the API the app calls).
// There is no push service here: registration answers that push is unavailable and no message ever arrives.
// Handles arriving messages; by default a notification message is shown with its title and text.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        Notification notification = getNotification(context, msg);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification != null && manager != null) manager.notify((int) System.currentTimeMillis(), notification);
    }

    public Notification getNotification(Context context, UMessage msg) {
        if (msg == null || msg.getRaw() == null) return null;
        org.json.JSONObject body = msg.getRaw().optJSONObject("body");
        if (body == null) return null;
        return new Notification.Builder(context)
                .setContentTitle(body.optString("title"))
                .setContentText(body.optString("text"))
                .setSmallIcon(context.getApplicationInfo().icon)
                .setAutoCancel(true)
                .build();
    }
}
