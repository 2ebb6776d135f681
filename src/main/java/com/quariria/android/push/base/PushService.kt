/*
 * Process-wide push facade that forwards every IPushService call to a delegate, which is
 * EmptyPushService at first. initService() must run before preInit() and init(), or those calls
 * reach the no-op delegate.
 */
package com.quariria.android.push.base

object PushService : IPushService {

    override fun init(
        register: IPRegisterCallback,
        thirdToken: IPushThirdTokenCallback,
        msgHandler: IPushMessageHandler,
        clickHandler: INotificationClickHandler
    ) {
        service.init(register, thirdToken, msgHandler, clickHandler)
    }

    /**
     * Set when the object is constructed; it is declared after init() but is in place before any
     * call runs.
     */
    private var service: IPushService = EmptyPushService()

    /**
     * Swapping the delegate does not replay earlier calls on the new one.
     */
    fun initService(service: IPushService) {
        this.service = service
    }

    override fun preInit() {
        service.preInit()
    }

    override fun getPushNotifyClick(): IPushNotifyClick? {
        return service.getPushNotifyClick()
    }

    override fun setPushNotifyClick(click: IPushNotifyClick?) {
        service.setPushNotifyClick(click)
    }

    override fun isNotificationEnabled(): Boolean {
        return service.isNotificationEnabled()
    }

    override fun openNotificationSettings() {
        service.openNotificationSettings()
    }
}
