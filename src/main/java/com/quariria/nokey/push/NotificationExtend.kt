/*
 * Builds and posts local notifications on two notification channels, one for abnormal warnings and
 * one for ordinary push messages. The public create functions only fill in channel, title and
 * sound defaults and pass everything to createNotification. That method checks the notification
 * permission, creates the channel on Android 8.0 and later, takes a builder from
 * getNotificationCompat and attaches a click PendingIntent. showAbnormalWarnNotification posts a
 * warning under the same id that the default click intent carries, so clearNotification can later
 * cancel it by that id.
 */
package com.quariria.nokey.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.blankj.utilcode.util.Utils
import com.quariria.android.log.LogUtils
import com.quariria.environment.EnvironmentService
import com.quariria.environment.getNotificationIcon
import com.quariria.environment.isNoKey
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.showToast
import com.quariria.nokey.common.Constant
import com.quariria.nokey.push.middlepage.NotificationClickedActivity
import com.quariria.nokey.utils.TimeConvertUtils

object NotificationExtend {

    /**
     * 清楚一个通知
     */
    fun clearNotification(
        context: Context = Utils.getApp(),
        integer: Int?
    ) {
        // Null or negative ids are ignored, so a caller that reads the id from an intent with a
        // default of -1 cancels nothing when the extra is absent.
        if (integer == null || integer < 0) {
            return
        }
        val managerCompat = NotificationManagerCompat.from(context)
        managerCompat.cancel(integer)
    }

    /**
     * 创建一个异常推送通知
     * @param context 上下文
     * @param id 通知的ID
     * @param channelId 通知渠道ID
     * @param channelName 通知渠道名称
     * @param title 通知标题
     * @param message 通知正文
     * @param resId 通知提示音资源ID
     */
    fun createAbnormalWarnNotification(
        context: Context = Utils.getApp(),
        id: Int = TimeConvertUtils.convert(System.currentTimeMillis()),
        channelId: String = "nokey-abnormal-warning",
        channelName: String = Constant.NotificationConfig.waringChannelName,
        title: String = context.getString(R.string.app_common_msg_warn_tips),
        message: String,
        resId: Int = R.raw.warning
    ): Notification? {
        // No PendingIntent is passed, so a tap on a warning takes the default branch in
        // createNotification and opens NotificationClickedActivity.
        return createNotification(
            context,
            id,
            channelId,
            channelName,
            title,
            message,
            resId
        )
    }

    /**
     * 创建一个普通推送通知
     * @param context 上下文
     * @param id 通知的ID
     * @param channelId 通知渠道ID
     * @param channelName 通知渠道名称
     * @param title 通知标题
     * @param message 通知正文
     * @param resId 通知提示音资源ID
     */
    fun createCommonNotification(
        context: Context = Utils.getApp(),
        id: Int = TimeConvertUtils.convert(System.currentTimeMillis()),
        channelId: String = "nokey-push-msg",
        channelName: String = Constant.NotificationConfig.pushMsgChannelName,
        title: String = context.getString(R.string.app_common_app_name),
        message: String,
        resId: Int = R.raw.normal,
        intent: PendingIntent? = null
    ): Notification? {
        return createNotification(
            context,
            id,
            channelId,
            channelName,
            title,
            message,
            resId,
            intent
        )
    }

    /**
     * 创建一个通知栏提醒
     * @param context 上下文
     * @param id 通知的ID
     * @param channelId 渠道ID
     * @param channelName 渠道名
     * @param title 通知标题
     * @param message 通知正文
     * @param resId 通知提示音资源ID
     */
    private fun createNotification(
        context: Context = Utils.getApp(),
        id: Int = TimeConvertUtils.convert(System.currentTimeMillis()),
        channelId: String = "nokey-push-msg",
        channelName: String = Constant.NotificationConfig.pushMsgChannelName,
        title: String = context.getString(R.string.app_common_app_name),
        message: String,
        resId: Int = R.raw.warning,
        intent: PendingIntent? = null
    ): Notification? {
        //是否开启了通知权限
        val managerCompat = NotificationManagerCompat.from(context)
        // When the user has turned notifications off, a toast is shown and null is returned;
        // callers must handle null, and showAbnormalWarnNotification then posts nothing.
        val notificationsEnabled = managerCompat.areNotificationsEnabled()
        if (!notificationsEnabled) {
            LogUtils.loge("TAG", "areNotificationsEnabled false")
            context.showToast("应用推送通知开关未打开")
            return null
        }

        var mPlayer: Uri? = null
        // A resId of -1 means no custom sound: mPlayer stays null and the channel keeps the
        // default sound. Any other id becomes an android.resource URI built from the package name
        // and the raw resource id.
        if (resId != -1) {
            mPlayer = Uri.parse("android.resource://" + context.packageName + "/" + resId)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26, so older devices use the builder without one.
            // Creating a channel whose id already exists only updates its name and description, so
            // the sound, lights and vibration below apply only when the id is first created.
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            if (EnvironmentService.isNoKey()) {
                channel.description = "乘趣通知提醒"
            } else {
                channel.description = "通知提醒"
            }
            channel.enableLights(true) //开启通知指示灯
            channel.lockscreenVisibility = Notification.VISIBILITY_SECRET //锁屏界面上不显示
            channel.lightColor = Color.RED
            channel.setShowBadge(true) //桌面launcher显示角标

            channel.enableVibration(true) //是否支持震动

            channel.setBypassDnd(true)
            if (mPlayer != null) {
                channel.setSound(mPlayer, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            }
            // The pattern alternates off and on durations in milliseconds, starting with a wait:
            // 100 ms pause, 100 ms vibration, then 200 ms pause.
            channel.vibrationPattern = longArrayOf(100L, 100L, 200L)
            managerCompat.createNotificationChannel(channel)
        }

        val notificationCompat = getNotificationCompat(context, title, message, channelId)
        if (intent != null) {
            notificationCompat.setContentIntent(intent)
        } else {
            // The extras notification_Id and open_app use the same keys that
            // PushClickRedirectBroadcastReceiver reads.
            val mIntent = Intent(context, NotificationClickedActivity::class.java)
            mIntent.putExtra("notification_Id", id)
            mIntent.putExtra("open_app", true)
            // PendingIntent matching ignores extras, so the notification id is used as the request
            // code to give each notification its own slot. FLAG_CANCEL_CURRENT replaces an earlier
            // instance with the same id so that the new extras are delivered. FLAG_IMMUTABLE is
            // required when targeting Android 12 and later.
            val pendingIntent = PendingIntent.getActivity(
                context, id, mIntent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            notificationCompat.setContentIntent(pendingIntent)
        }
        // The notification is only built here, not posted; posting it is left to the caller.
        return notificationCompat.build()
    }

    /**
     * 通知栏消息
     * @param mContext 上下文
     * @param title 标题
     * @param content 内容
     * @return NotificationCompat NotificationCompat.Builder
     */
    private fun getNotificationCompat(
        mContext: Context,
        title: String,
        content: String,
        channelId: String
    ): NotificationCompat.Builder {
        //设置通知栏小图标
        val smallIcon = EnvironmentService.getNotificationIcon()
        // When EnvironmentService.getNotificationIcon returns null, the bundled
        // R.mipmap.ic_notification is used. setAutoCancel removes the notification once it is
        // tapped, and the timestamp is the moment the builder is made.
        return NotificationCompat.Builder(mContext, channelId)
            .setContentTitle(title)
            .setContentText(content)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(smallIcon ?: R.mipmap.ic_notification)
            .setOngoing(false)
            .setAutoCancel(true) //是否自动清除通知,true :点击后清除通知（冒泡消失）
    }

    /**
     * Posts a warning only when a notification was produced. The default id is computed once per
     * call from the current time through TimeConvertUtils.convert. The same id serves as the
     * PendingIntent request code and as the notify id, so a later call with the same id replaces
     * this notification.
     */
    fun showAbnormalWarnNotification(
        context: Context = Utils.getApp(),
        id: Int = TimeConvertUtils.convert(System.currentTimeMillis()),
        channelId: String = "nokey-abnormal-warning",
        channelName: String = Constant.NotificationConfig.waringChannelName,
        title: String = context.getString(R.string.app_common_msg_warn_tips),
        message: String,
        resId: Int = R.raw.warning
    ) {
        LogUtils.logi("push", "showAbnormalWarnNotification $message")
        val notification = createAbnormalWarnNotification(
            context,
            id,
            channelId,
            channelName,
            title,
            message,
            resId
        )
        if (notification != null) {
            val manager = NotificationManagerCompat.from(context)
            manager.notify(id, notification)// 通知的ID，应用内是唯一的，用于取消指定通知
        }
    }
}
