// Stand-in for Umeng U-Push (com.umeng.umsdk:push 6.x; the served 6.0.1 lacks the API the app calls).
// There is no push service here: registration answers that push is unavailable and no message ever arrives.
// Handles a click on a push notification; the default actions open the app or the named activity.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }

    public void dismissNotification(Context context, UMessage msg) {
    }

    public void launchApp(Context context, UMessage msg) throws IllegalAccessException, InstantiationException {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) return;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void openActivity(Context context, UMessage msg) {
        String activity = msg == null || msg.getRaw() == null ? null
                : msg.getRaw().optJSONObject("body") == null ? null : msg.getRaw().optJSONObject("body").optString("activity", null);
        if (activity == null || activity.isEmpty()) return;
        Intent intent = new Intent().setClassName(context, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
