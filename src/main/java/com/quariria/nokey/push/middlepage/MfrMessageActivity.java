/*
 * Serves as a landing activity for push notification taps. It installs its own click handler in
 * the shared PushService, then passes its start intent, and any later intent, to whatever handler
 * PushService holds. When the handler's onMessage fires, it logs the raw payload, opens the app's
 * launch intent and closes this activity. PushService is state shared with other code, so the
 * handler must be set before it is read back, and onDestroy removes it only if it has not been
 * replaced.
 */
package com.quariria.nokey.push.middlepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quariria.android.log.LogUtils;
import com.quariria.android.push.base.IPushNotifyClick;
import com.quariria.android.push.base.PMessage;
import com.quariria.android.push.base.PushService;
import com.quariria.nokey.ui.MainPageExtKt;

import org.json.JSONObject;

public final class MfrMessageActivity extends Activity {
    private final String TAG = "MfrMessageActivity";

    /**
     * The handler installed into PushService. Only onMessage takes action; the badge and
     * message-received callbacks just log.
     */
    private final IPushNotifyClick pushNotifyClick = new IPushNotifyClick() {
        @Override
        public void onMessage(PMessage pMessage) {
            // A null message or a null payload logs the text null instead of throwing.
            JSONObject raw = pMessage != null ? pMessage.getRaw() : null;
            LogUtils.INSTANCE.logi(TAG, "onMessage " + (raw != null ? raw.toString() : null));
            Context context = MfrMessageActivity.this;
            // Starts the launch intent from this activity and then finishes it, so this page
            // closes once the app opens.
            context.startActivity(MainPageExtKt.createAppLaunchIntent(context));
            finish();
        }

        @Override
        public void onChangeBadgeNumber(PMessage pMessage) {
            JSONObject raw = pMessage != null ? pMessage.getRaw() : null;
            LogUtils.INSTANCE.logi(TAG, "onChangeBadgeNumber " + (raw != null ? raw.toString() : null));
        }

        @Override
        public void onCreate(Context context, Intent intent) {
            // Defers to the interface's default onCreate, passing this handler itself as the
            // receiver.
            IPushNotifyClick.DefaultImpls.onCreate(this, context, intent);
        }

        @Override
        public void onMessageReceived(Intent intent) {
            Bundle extras = intent != null ? intent.getExtras() : null;
            LogUtils.INSTANCE.logi(TAG, "onMessageReceived " + (extras != null ? extras.toString() : null));
        }

        @Override
        public void onNewIntent(Intent intent) {
            IPushNotifyClick.DefaultImpls.onNewIntent(this, intent);
        }
    };

    /** What PushService holds after onCreate; a push service may keep a wrapper of the handler. */
    private IPushNotifyClick registeredNotifyClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Install first, then read back: the read returns whatever PushService now holds, and that
        // is stored for the check in onDestroy.
        PushService.INSTANCE.setPushNotifyClick(pushNotifyClick);
        IPushNotifyClick current = PushService.INSTANCE.getPushNotifyClick();
        registeredNotifyClick = current;
        // If PushService holds no handler, the start intent is not passed on.
        if (current != null) {
            current.onCreate(this, getIntent());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Looks up the current handler on every call, so a handler swapped in since onCreate still
        // receives the intent.
        IPushNotifyClick current = PushService.INSTANCE.getPushNotifyClick();
        if (current != null) {
            current.onNewIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // An identity check: the shared handler is cleared only while it is still the one this
        // instance recorded, so one installed by a later instance survives this one's destruction.
        if (PushService.INSTANCE.getPushNotifyClick() == registeredNotifyClick) {
            PushService.INSTANCE.setPushNotifyClick(null);
        }
        super.onDestroy();
    }
}
