/*
 * Shows an alert push as a warning notification built only from the message title and content.
 */
package com.quariria.nokey.push.create

import android.app.Notification
import android.content.Context
import android.content.Intent
import com.quariria.android.push.base.PMessage
import com.quariria.nokey.network.entity.message.AlertBean
import com.quariria.nokey.network.entity.message.MessageBean
import com.quariria.nokey.push.NotificationExtend

/**
 * 警报消息通知
 */
class AlertNotificationCreate : INotificationCreate<AlertBean> {

    /**
     * Overrides the interface default, so dealWithWhenReceive never runs and exceptions from
     * getMessageBean or createNotification reach the caller. A missing "msg" extra yields null.
     */
    override fun create(context: Context, msg: PMessage): Notification? {
        val extraMsg = msg.getExtraMsg() ?: return null
        val messageBean = getMessageBean(extraMsg)
        return createNotification(context, messageBean)
    }

    override fun getJumpIntent(context: Context, msg: PMessage): Intent? {
        return null
    }

    /**
     * The AlertBean body is not read here. Each call takes a fresh time-based id.
     */
    override fun createNotification(context: Context, data: MessageBean<AlertBean>): Notification? {
        return NotificationExtend.createAbnormalWarnNotification(
            id = getNotificationId(),
            title = data.messageTitle,
            message = data.messageContent
        )
    }
}
