/*
 * Lets the host app shape push handling: it can supply its own status-bar Notification or return
 * null to keep the default, handle notification messages, and handle custom pass-through messages.
 * Each method receives a Context and the PMessage.
 */
package com.quariria.android.push.base;

import android.app.Notification;
import android.content.Context;

public interface IPushMessageHandler {
    // ------------------- 状态栏消息  ------------------------------

    /**
     * 获取系统消息通知
     * @return 返回 null 使用默认消息通知
     */
    Notification getNotification(Context context, PMessage pMessage);


    /**
     * 处理通知消息
     */
    void dealWithNotificationMessage(Context context, PMessage pMessage);

    // ----------------- 透传消息 ---------------------------

    /**
     * 处理自定义透传消息
     */
    void dealWithCustomMessage(Context context, PMessage pMessage);
}
