/*
 * Contract for a push provider: a preInit step, an init that takes the registration, third-party
 * token, message and click callbacks, notification permission checks, and a get/set pair for the
 * notify-click handler.
 */
package com.quariria.android.push.base;

public interface IPushService {
    void preInit();
    void init(IPRegisterCallback pushToken,
              IPushThirdTokenCallback iThirdPushToken,
              IPushMessageHandler messageHandler,
              INotificationClickHandler iQuaririaPushNotifyClick);

    boolean isNotificationEnabled();
    void openNotificationSettings();

    void setPushNotifyClick(IPushNotifyClick pushNotifyClick);
    IPushNotifyClick getPushNotifyClick();



}
