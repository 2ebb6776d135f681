/*
 * Builds notifications for vehicle-relation messages. A click opens the relay activity with the
 * body's sn and role id, and the target page intent is resolved from the body's uri. The class is
 * open for subclassing.
 */
package com.quariria.nokey.push.create

import android.app.Notification
import android.content.Context
import android.content.Intent
import com.quariria.android.push.base.PMessage
import com.quariria.nokey.component.RouterManager
import com.quariria.nokey.network.entity.message.MessageBean
import com.quariria.nokey.network.entity.message.VehicleRelationBean
import com.quariria.nokey.push.NotificationExtend

open class VehicleRelationNotification : INotificationCreate<VehicleRelationBean> {

    /**
     * The uri comes from the raw push extra and is null when "msg", its data object or the "uri"
     * field is missing or unparsable.
     */
    override fun getJumpIntent(context: Context, msg: PMessage): Intent? {
        return RouterManager.createPageIntent(context, msg.getExtraUri())
    }

    override fun createNotification(
        context: Context,
        data: MessageBean<VehicleRelationBean>
    ): Notification? {
        val notificationId = getNotificationId()
        // This uri comes from the deserialized body, unlike the raw-extra lookup in getJumpIntent.
        val intent = RouterManager.createPageIntent(context, data.messageBody.data.uri)
        val vehicleRefreshIntent = getVehicleRefreshIntent(
            context, notificationId, data.messageBody.data.sn,
            roleId = data.messageBody.data.roleId,
            intent = intent)
        return NotificationExtend.createCommonNotification(
            id = notificationId,
            title = data.messageTitle,
            message = data.messageContent,
            intent = vehicleRefreshIntent
        )
    }
}
