/*
 * Handles a vehicle-update push message. After the base receive handling, it posts the vehicle's
 * serial, role and operation type on a LiveEventBus channel. It also tells
 * VehicleKeyTypeDispatcher that the data for that serial changed as an Update.
 */
package com.quariria.nokey.push.create

import android.content.Context
import com.quariria.nokey.component.globalListener.DataChangeType
import com.quariria.nokey.component.globalListener.VehicleKeyTypeDispatcher
import com.quariria.nokey.network.entity.message.MessageBean
import com.quariria.nokey.network.entity.message.VehicleOperateTypeBean
import com.quariria.nokey.network.entity.message.VehicleRelationBean
import com.jeremyliao.liveeventbus.LiveEventBus

class VehicleUpdateNotification : VehicleRelationNotification() {
    override fun dealWithWhenReceive(context: Context, data: MessageBean<VehicleRelationBean>) {
        super.dealWithWhenReceive(context, data)
        val sn = data.messageBody.data.sn
        val type = data.messageBody.type
        val roleId = data.messageBody.data.roleId
        if (sn.isEmpty()) {
            return
        }
        LiveEventBus.get("event_push_update_vehicle", VehicleOperateTypeBean::class.java)
            .post(VehicleOperateTypeBean(sn = sn, roleId = roleId, operateType = type))

        // This runs after the bus post and only for a non-empty serial. Bus subscribers and the
        // dispatcher are both told about the same vehicle.
        VehicleKeyTypeDispatcher.onDataChanged(sn, DataChangeType.Update)
    }
}
