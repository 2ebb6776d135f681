/*
 * Keeps one piece of state, the notification click handler set through setPushNotifyClick and
 * returned by getPushNotifyClick. init reports a failure to the register callback right away and
 * does not use the token, message or click handlers it receives, so thirdToken never gets a token
 * from here. The notification checks and the settings screen both use the application context from
 * EnvironmentService.
 */
package com.quariria.android.push.fcm

import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.quariria.android.push.base.INotificationClickHandler
import com.quariria.android.push.base.IPRegisterCallback
import com.quariria.android.push.base.IPushMessageHandler
import com.quariria.android.push.base.IPushNotifyClick
import com.quariria.android.push.base.IPushService
import com.quariria.android.push.base.IPushThirdTokenCallback
import com.quariria.environment.EnvironmentService

/**
 * Push service of the Tika flavour (Firebase Cloud Messaging). The FCM token comes from the
 * Firebase messaging SDK, which this build does not carry, so registration reports a failure.
 */
object FCMPushService : IPushService {

    /**
     * Held only in this singleton's memory; it stays null until a caller sets it and is lost when
     * the process ends.
     */
    private var pushNotifyClick: IPushNotifyClick? = null

    override fun preInit() {
    }

    override fun init(
        register: IPRegisterCallback,
        thirdToken: IPushThirdTokenCallback,
        msgHandler: IPushMessageHandler,
        clickHandler: INotificationClickHandler
    ) {
        register.onFailure("FCM", "firebase messaging is not available")
    }

    override fun isNotificationEnabled(): Boolean {
        // Reports whether the user has notifications turned on for this app, as
        // NotificationManagerCompat sees it.
        return NotificationManagerCompat.from(EnvironmentService.appContext).areNotificationsEnabled()
    }

    override fun openNotificationSettings() {
        val context = EnvironmentService.appContext
        // Opens the system notification settings for this package. FLAG_ACTIVITY_NEW_TASK is
        // needed because the activity is started from the application context rather than from an
        // activity.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun getPushNotifyClick(): IPushNotifyClick? {
        return pushNotifyClick
    }

    override fun setPushNotifyClick(click: IPushNotifyClick?) {
        pushNotifyClick = click
    }
}
