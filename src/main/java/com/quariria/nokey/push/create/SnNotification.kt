/*
 * Builds notifications for sn-tagged messages. A click goes through the relay activity with the
 * intelligent-service screen as its target, and getJumpIntent builds that same screen from the sn
 * in the raw push extra.
 */
package com.quariria.nokey.push.create

import android.app.Notification
import android.content.Context
import android.content.Intent
import com.quariria.android.push.base.PMessage
import com.quariria.nokey.network.entity.message.MessageBean
import com.quariria.nokey.network.entity.message.SnBean
import com.quariria.nokey.push.NotificationExtend
import com.quariria.nokey.ui.user.UserIntelligentServiceActivity

class SnNotification : INotificationCreate<SnBean> {
    override fun getJumpIntent(context: Context, msg: PMessage): Intent? {
        return UserIntelligentServiceActivity.createIntent(context, msg.getExtraSN())
    }

    override fun createNotification(context: Context, data: MessageBean<SnBean>): Notification? {
        val sn = data.messageBody.data.sn
        val notificationId = getNotificationId()
        val intent = UserIntelligentServiceActivity.createIntent(context, sn)
        // The notification id doubles as the request code. roleId and newVehicle keep their
        // defaults of an empty string and true.
        val vehicleRefreshIntent = getVehicleRefreshIntent(context, notificationId, sn, intent = intent)
        return NotificationExtend.createCommonNotification(id = notificationId, title = data.messageTitle, message = data.messageContent, intent = vehicleRefreshIntent)
    }

    /**
     * Receipt triggers no side effects.
     */
    override fun dealWithWhenReceive(context: Context, data: MessageBean<SnBean>) {
    }
}
