/*
 * Lets an app INotificationClickHandler intercept Umeng's notification click actions, passing each
 * message as a PMessage. A handler returns true to mark an action as handled; false falls through
 * to Umeng's default behaviour.
 */
package com.quariria.android.push.real;

import android.content.Context;

import com.quariria.android.push.base.INotificationClickHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public final class CUmengNotificationClickHandler extends UmengNotificationClickHandler {

    private final INotificationClickHandler clickHandler;
    private final String TAG = CUmengNotificationClickHandler.class.getSimpleName();

    public CUmengNotificationClickHandler(INotificationClickHandler notificationClickHandler) {
        this.clickHandler = notificationClickHandler;
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        // Umeng's default runs only when a handler exists and returns false. With no handler, the
        // super call is skipped too and the action does nothing.
        if (clickHandler != null && clickHandler.dealWithCustomAction(context, msg == null ? null : UmengExtKt.toPMessage(msg)) == false){
            super.dealWithCustomAction(context, msg);
        }
    }

    @Override
    public void dismissNotification(Context context, UMessage msg) {
        if (clickHandler != null && clickHandler.dismissNotification(context, msg == null ? null : UmengExtKt.toPMessage(msg)) == false){
            super.dismissNotification(context, msg);
        }
    }

    @Override
    public void launchApp(Context context, UMessage msg) throws IllegalAccessException, InstantiationException {
        if (clickHandler != null && clickHandler.launchApp(context, msg == null ? null : UmengExtKt.toPMessage(msg)) == false){
            super.launchApp(context, msg);
        }
    }

    @Override
    public void openActivity(Context context, UMessage msg) {
        if (clickHandler != null && clickHandler.openActivity(context, msg == null ? null : UmengExtKt.toPMessage(msg)) == false){
            super.openActivity(context, msg);
        }
    }
}
