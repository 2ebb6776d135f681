/*
 * Declares the per-message-type notification contract. create reads the "msg" extra, deserializes
 * it, runs the dealWithWhenReceive hook and then createNotification, guarding each call separately
 * so a failing hook does not block the notification. Implementations supply the body type T, the
 * notification and the jump intent. They may also wrap a target intent in a PendingIntent that
 * opens the click relay activity.
 */
package com.quariria.nokey.push.create

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.quariria.android.push.base.PMessage
import com.quariria.nokey.network.entity.message.MessageBean
import com.quariria.nokey.push.middlepage.NotificationClickedActivity
import com.quariria.nokey.utils.TimeConvertUtils

/**
 * 通知创建接口
 */
interface INotificationCreate<T> {

    fun create(context: Context, msg: PMessage): Notification? {
        val extraMsg = msg.getExtraMsg() ?: return null
        val messageBean = getMessageBean(extraMsg)
        try {
            dealWithWhenReceive(context, messageBean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An exception while building yields null instead of propagating.
        return try {
            createNotification(context, messageBean)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getJumpIntent(context: Context, msg: PMessage): Intent?

    fun dealWithWhenReceive(context: Context, data: MessageBean<T>) {}

    fun createNotification(context: Context, data: MessageBean<T>): Notification?

    fun getNotificationId(): Int {
        // The id is converted from the current time. Callers reuse the same value as the
        // PendingIntent request code.
        return TimeConvertUtils.convert(System.currentTimeMillis())
    }

    fun getMessageBean(content: String): MessageBean<T> {
        // The concrete generic return type of the implementing class drives deserialization
        val method = javaClass.getMethod("getMessageBean", String::class.java)
        val objectBean = GsonUtils.fromJson<Any>(content, method.genericReturnType)
        return objectBean as MessageBean<T>
    }

    fun getVehicleRefreshIntent(
        context: Context,
        id: Int,
        sn: String,
        roleId: String = "",
        newVehicle: Boolean = true,
        intent: Intent? = null
    ): PendingIntent {
        // The click opens NotificationClickedActivity with the notification id, sn, role id and
        // new-vehicle flag. The target intent is added under "extra_intent" only when one is
        // given.
        val runBeforeIntent = Intent(context, NotificationClickedActivity::class.java)
        runBeforeIntent.putExtra("notification_Id", id)
        runBeforeIntent.putExtra("sn", sn)
        runBeforeIntent.putExtra("role_id", roleId)
        runBeforeIntent.putExtra("new_vehicle", newVehicle)
        if (intent != null) {
            runBeforeIntent.putExtra("extra_intent", intent)
        }
        // The notification id serves as the request code. FLAG_CANCEL_CURRENT replaces any pending
        // intent with the same code, and FLAG_IMMUTABLE blocks other apps from altering the
        // extras.
        return PendingIntent.getActivity(
            context, id, runBeforeIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
