/*
 * Prunes expired debounce entries each time an activity stops, so DebouncingUtils2 does not keep
 * stale keys between screens; all other lifecycle callbacks do nothing.
 */
package com.quariria.nokey.component.debouncing

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock

class DebouncingActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(
        activity: Activity,
        bundle: Bundle?
    ) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Uses elapsedRealtime, the same clock tryDebounce uses to stamp expiries, so the
        // comparison is consistent.
        DebouncingUtils2.clearExpired(SystemClock.elapsedRealtime())
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        bundle: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
