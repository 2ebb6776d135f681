/*
 * Handles OTA update messages without a notification. On receipt the body data is posted on the
 * LiveEventBus channel "event_push_ota_update_msg", while createNotification returns null, so
 * create yields nothing to show.
 */
package com.quariria.nokey.push.create

import android.app.Notification
import android.content.Context
import android.content.Intent
import com.quariria.android.push.base.PMessage
import com.quariria.nokey.network.entity.PushOtaUpdateMsgBean
import com.quariria.nokey.network.entity.message.MessageBean
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 处理OTA更新消息
 */
class PushOtaUpdateMsgNotification : INotificationCreate<PushOtaUpdateMsgBean> {

    override fun dealWithWhenReceive(
        context: Context,
        data: MessageBean<PushOtaUpdateMsgBean>
    ) {
        // The default hook does nothing.
        super.dealWithWhenReceive(context, data)
        val sn = data.messageBody.data.sn
        // Data whose sn is null or empty is dropped and nothing is posted.
        if (!sn.isNullOrEmpty()) {
            LiveEventBus.get(
                "event_push_ota_update_msg",
                PushOtaUpdateMsgBean::class.java
            ).post(data.messageBody.data)
        }
    }

    override fun getJumpIntent(context: Context, msg: PMessage): Intent? {
        return null
    }

    override fun createNotification(
        context: Context,
        data: MessageBean<PushOtaUpdateMsgBean>
    ): Notification? {
        return null
    }
}
