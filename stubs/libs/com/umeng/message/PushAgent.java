// Stand-in for Umeng U-Push (com.umeng.umsdk:push 6.x; the served 6.0.1 lacks the API the app calls).
// There is no push service here: registration answers that push is unavailable and no message ever arrives.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushThirdTokenCallback;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private UPushThirdTokenCallback thirdTokenCallback;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    public void setPackageListenerEnable(boolean enable) {
    }

    /**
     * The package name is ignored in this stub, whereas U-Push reads its notification resources
     * from the named package when that package differs from the app's own.
     */
    public void setResourcePackageName(String packageName) {
    }

    /**
     * The number is ignored here, whereas U-Push keeps at most that many of its notifications
     * shown at once.
     */
    public void setDisplayNotificationNumber(int number) {
    }

    public UPushThirdTokenCallback getThirdTokenCallback() {
        return thirdTokenCallback;
    }

    public void setThirdTokenCallback(UPushThirdTokenCallback callback) {
        thirdTokenCallback = callback;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    /** Answers at once that the push service is unavailable. */
    public void register(UPushRegisterCallback callback) {
        if (callback != null) callback.onFailure("-1", "Umeng push service is not available in this build");
    }

    public boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public void openNotificationSettings() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
