/*
 * Picks a notification builder for a push message by its bizType code, then uses it to build
 * either a Notification or the Intent opened from it. The code-to-class table is filled once, when
 * the object initializes. Each call creates a fresh instance by reflection, which needs a
 * no-argument constructor. A null message or an unregistered code gives null.
 */
package com.quariria.nokey.push

import android.app.Notification
import android.content.Context
import android.content.Intent
import com.quariria.android.push.base.PMessage
import com.quariria.nokey.push.create.AlertNotificationCreate
import com.quariria.nokey.push.create.AnyNotification
import com.quariria.nokey.push.create.INotificationCreate
import com.quariria.nokey.push.create.OtaPushResultNotification
import com.quariria.nokey.push.create.PushOtaUpdateMsgNotification
import com.quariria.nokey.push.create.SnNotification
import com.quariria.nokey.push.create.VehicleSharedNotification
import com.quariria.nokey.push.create.VehicleTransferredNotification
import com.quariria.nokey.push.create.VehicleUpdateNotification
import com.quariria.nokey.push.create.bizType

object NotificationCreateFactory {

    /**
     * Several codes share one class: 20, 9, 8, 7 and 5 use VehicleUpdateNotification, 10 and 11
     * use SnNotification, and 26 and 27 use OtaPushResultNotification.
     */
    private val iNotificationCreateList = mutableMapOf<Int, Class<out INotificationCreate<*>>>()

    init {

        iNotificationCreateList[2] =
            AlertNotificationCreate::class.java

        // 车辆更新相关的
        iNotificationCreateList[20] =
            VehicleUpdateNotification::class.java

        iNotificationCreateList[9] =
            VehicleUpdateNotification::class.java
        iNotificationCreateList[8] =
            VehicleUpdateNotification::class.java

        iNotificationCreateList[7] =
            VehicleUpdateNotification::class.java

        iNotificationCreateList[5] =
            VehicleUpdateNotification::class.java

        iNotificationCreateList[10] =
            SnNotification::class.java

        iNotificationCreateList[11] =
            SnNotification::class.java
        // ota升级结果推送
        iNotificationCreateList[26] =
            OtaPushResultNotification::class.java
        iNotificationCreateList[27] =
            OtaPushResultNotification::class.java
        // ota升级任务统一 消息推送
        iNotificationCreateList[17] =
            PushOtaUpdateMsgNotification::class.java
        // 车辆分享
        iNotificationCreateList[4] =
            VehicleSharedNotification::class.java
        // 车辆转车
        iNotificationCreateList[6] =
            VehicleTransferredNotification::class.java
        // Any
        iNotificationCreateList[13] =
            AnyNotification::class.java
    }

    fun createNotification(context: Context, message: PMessage?): Notification? {
        if (message == null) {
            return null
        }
        // For example, bizType 9 creates a new VehicleUpdateNotification and delegates to its
        // create, while an unknown code skips creation entirely.
        val notificationCreate = iNotificationCreateList[message.bizType]?.newInstance()
        return notificationCreate?.create(context, message)
    }

    /**
     * newInstance can throw these reflection exceptions, and the annotation declares them for Java
     * callers. createNotification lets the same exceptions propagate.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun getJumpIntent(context: Context, msg: PMessage): Intent? {
        val notificationCreate =
            iNotificationCreateList[msg.bizType]?.newInstance()
        return notificationCreate?.getJumpIntent(context, msg)
    }
}
