/*
 * Handles OTA result pushes. The notification opens the click relay with the vehicle sn and, only
 * for body type 26, carries an OTA subscribe screen intent as its target. getJumpIntent instead
 * looks up the vehicle by the sn in the raw extra and picks the Lite or standard subscribe screen
 * by business type.
 */
package com.quariria.nokey.push.create

import android.app.Notification
import android.content.Context
import android.content.Intent
import com.quariria.android.push.base.PMessage
import com.quariria.android.utils.runBlockingLimitTime
import com.quariria.nokey.architecture.base.XActivity.IntentOptions
import com.quariria.nokey.network.entity.message.MessageBean
import com.quariria.nokey.network.entity.message.OtaPushResultBean
import com.quariria.nokey.push.NotificationExtend
import com.quariria.nokey.ui.lite.LiteUpdateOtaSubscribeActivity
import com.quariria.nokey.ui.setting.UpdateOtaSubscribeActivity
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.utils.RepositoryProvider

class OtaPushResultNotification : INotificationCreate<OtaPushResultBean> {

    override fun createNotification(
        context: Context,
        data: MessageBean<OtaPushResultBean>
    ): Notification? {
        val type = data.messageBody.type
        val sn = data.messageBody.data.sn

        val notificationId = getNotificationId()

        val intent = Intent(context, UpdateOtaSubscribeActivity::class.java)
        IntentOptions.setSn(intent, sn)

        // For type 26 the relay receives the subscribe-screen intent. Any other type, for example
        // 25, passes null, so the relay gets only the id, sn, an empty role id and a true
        // new-vehicle flag.
        val vehicleRefreshIntent =
            getVehicleRefreshIntent(context, notificationId, sn,
                intent = if (type == 26) intent else null
            )

        return NotificationExtend.createCommonNotification(
            id = notificationId,
            title = data.messageTitle,
            message = data.messageContent,
            intent = vehicleRefreshIntent
        )
    }

    override fun getJumpIntent(context: Context, msg: PMessage): Intent? {
        // Blocks the calling thread while the repository lookup runs, bounded by 2000 ms.
        return runBlockingLimitTime(timeMillis = 2000L) {
            val sn = msg.getExtraSN() ?: return@runBlockingLimitTime null
            val vehicle = RepositoryProvider.getVehicleRepository()
                .getVehiclePerfect(sn)
            // A vehicle that is not found, or any business type other than Lite, falls back to the
            // standard subscribe screen.
            val toClass = if (vehicle != null && KeyVersion.Lite.type == vehicle.bizType) {
                LiteUpdateOtaSubscribeActivity::class.java
            } else {
                UpdateOtaSubscribeActivity::class.java
            }
            val intent = Intent(context, toClass)
            IntentOptions.setSn(intent, msg.getExtraSN())
            intent
        }
    }
}
