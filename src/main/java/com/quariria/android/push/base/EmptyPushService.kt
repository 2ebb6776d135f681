/*
 * No-op push backend: init, settings and click calls do nothing, notifications are always reported
 * as enabled, and no click handler is ever kept.
 */
package com.quariria.android.push.base

class EmptyPushService : IPushService {
    override fun preInit() {

    }

    override fun init(
        register: IPRegisterCallback,
        thirdToken: IPushThirdTokenCallback,
        msgHandler: IPushMessageHandler,
        clickHandler: INotificationClickHandler
        ) {
    }

    override fun isNotificationEnabled(): Boolean {
        return true
    }

    override fun openNotificationSettings() {

    }

    override fun getPushNotifyClick(): IPushNotifyClick? {
        return null
    }

    override fun setPushNotifyClick(click: IPushNotifyClick?) {

    }
}
