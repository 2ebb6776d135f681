/*
 * Receiver for push intents, messages and badge-count changes. DefaultImpls holds static no-op
 * bodies for onCreate and onNewIntent that take the receiver explicitly, so an implementer can
 * delegate to them.
 */
package com.quariria.android.push.base;

import android.content.Context;
import android.content.Intent;

public interface IPushNotifyClick {

    void onMessageReceived(Intent intent);

    void onMessage(PMessage pMessage);

    void onCreate(Context context, Intent intent);

    void onNewIntent(Intent intent);

    void onChangeBadgeNumber(PMessage pMessage);

    final class DefaultImpls {
        public static void onCreate(IPushNotifyClick click, Context activity, Intent intent) {
        }

        public static void onNewIntent(IPushNotifyClick click, Intent intent) {
        }

    }
}
