/*
 * Handles a vehicle-shared push message in two ways, both overriding VehicleRelationNotification.
 * createNotification builds a common notification whose tap action is a refresh intent for the
 * shared vehicle's serial and role. dealWithWhenReceive runs the base handling first, then posts
 * that serial, role and operation type on a LiveEventBus channel.
 */
package com.quariria.nokey.push.create

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import com.quariria.nokey.network.entity.message.MessageBean
import com.quariria.nokey.network.entity.message.VehicleOperateTypeBean
import com.quariria.nokey.network.entity.message.VehicleRelationBean
import com.quariria.nokey.push.NotificationExtend
import com.jeremyliao.liveeventbus.LiveEventBus

class VehicleSharedNotification : VehicleRelationNotification() {
    override fun createNotification(context: Context, data: MessageBean<VehicleRelationBean>): Notification? {
        // The same id is passed to the pending intent and to the notification, so the tap action
        // stays paired with this notification.
        val notifyId = getNotificationId()
        val pendingIntent: PendingIntent = getVehicleRefreshIntent(context, notifyId,
            data.messageBody.data.sn, data.messageBody.data.roleId)
        return NotificationExtend
            .createCommonNotification(id = notifyId,
                title = data.messageTitle,
                message = data.messageContent,
                intent = pendingIntent)
    }

    override fun dealWithWhenReceive(context: Context, data: MessageBean<VehicleRelationBean>) {
        super.dealWithWhenReceive(context, data)
        val sn  = data.messageBody.data.sn
        val type = data.messageBody.type
        val roleId = data.messageBody.data.roleId
        // A message without a serial is not posted, though the base handling above has already
        // run.
        if (sn.isEmpty()) {
            return
        }
        LiveEventBus.get("event_push_receive_share_vehicle", VehicleOperateTypeBean::class.java)
            .post(VehicleOperateTypeBean(sn = sn, roleId = roleId, operateType = type))
    }
}
