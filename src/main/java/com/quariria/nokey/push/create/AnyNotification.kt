/*
 * Acts as a fallback creator typed to Any. It relies on the interface default create and shows a
 * warning notification from the message title and content, whatever the body holds.
 */
package com.quariria.nokey.push.create

import android.app.Notification
import android.content.Context
import android.content.Intent
import com.quariria.android.push.base.PMessage
import com.quariria.nokey.network.entity.message.MessageBean
import com.quariria.nokey.push.NotificationExtend

class AnyNotification : INotificationCreate<Any> {
    /**
     * Only the title and content are read, so the body's shape never matters.
     */
    override fun createNotification(
        context: Context,
        data: MessageBean<Any>
    ): Notification? {
        return NotificationExtend.createAbnormalWarnNotification(
            id = getNotificationId(),
            title = data.messageTitle,
            message = data.messageContent
        )
    }

    override fun getJumpIntent(context: Context, msg: PMessage): Intent? {
        return null
    }
}
