package com.quariria.android.push.base;

import android.content.Context;

/**
 * Hooks for a tapped status-bar notification. launchApp declares reflective instantiation
 * exceptions, so callers must handle them.
 */
public interface INotificationClickHandler {
    // -------------------  状态栏消息点击   ------------------------------

    /**
     * 打开Activity
     * @return true: 自己处理  false：使用默认处理
     */
    boolean openActivity(Context context, PMessage pMessage);

    /**
     * 关闭通知
     * @return true: 自己处理消息   false：使用默认处理
     */
    boolean dismissNotification(Context context, PMessage pMessage);


    /**
     * 启动App
     * @return true：自己处理消息  false：使用默认处理
     */
    boolean launchApp(Context context, PMessage pMessage) throws IllegalAccessException, InstantiationException;

    /**
     * 自定义操作
     * @return true：自己处理消息  false：使用默认处理
     */
    boolean dealWithCustomAction(Context context, PMessage pMessage);
}
