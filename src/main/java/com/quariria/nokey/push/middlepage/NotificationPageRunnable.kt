/*
 * Wraps finishing a NotificationClickedActivity in a Runnable so the finish can be run later.
 */
package com.quariria.nokey.push.middlepage

class NotificationPageRunnable(val activity: NotificationClickedActivity) : Runnable {

    override fun run() {
        activity.finish()
    }
}
