package com.quariria.nokey.push.middlepage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.quariria.nokey.push.PushClickRedirectBroadcastReceiver

/**
 * Middle page opened by a tapped local notification. Its extras (notification_Id, sn, role_id,
 * new_vehicle, open_app, extra_intent) go on to PushClickRedirectBroadcastReceiver, which clears the
 * notification and opens the target; the page then finishes.
 */
class NotificationClickedActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val redirect = Intent(this, PushClickRedirectBroadcastReceiver::class.java)
        intent?.extras?.let { redirect.putExtras(it) }
        sendBroadcast(redirect)
        window.decorView.post(NotificationPageRunnable(this))
    }
}
