/*
 * Provides one shared ThrottleGuard, created lazily under a lock, with three independent counters
 * for taps, calls and events. Each method compares the current time with its own last time. A gap
 * of one second or more since the previous call, not since the first call, resets that count to 0.
 * throttleTap and throttleCall return at once when Constant.URL.isReleaseType() is true, leaving
 * their counters untouched; throttleEvent counts in all builds.
 */
package com.quariria.nokey.ui.develop

import com.quariria.nokey.common.Constant

// Each method counts calls that follow each other within one second and runs the
// callback once the count goes past its limit, then starts counting again.
class ThrottleGuard {

    companion object {

        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ThrottleGuard() }

        val instance: ThrottleGuard
            get() = instanceLazy.value
    }

    private var lastTapTime = 0L
    private var tapCount = 0
    /**
     * The first call of a burst sets the count to 0, so with the fixed limit of 3 the callback
     * runs on the fifth tap that each come under a second apart.
     */
    fun throttleTap(callback: (() -> Unit)?) {
        if (Constant.URL.isReleaseType()) {
            return
        }
        val now = System.currentTimeMillis()
        if (now - lastTapTime < 1000) {
            tapCount++
        } else {
            tapCount = 0
        }
        lastTapTime = now
        if (tapCount > 3) {
            tapCount = 0
            callback?.invoke()
        }
    }

    private var lastCallTime = 0L
    private var callCount = 0
    /**
     * With the default maxCount of 5, the callback runs on the seventh quick call.
     */
    fun throttleCall(maxCount: Int = 5, callback: (() -> Unit)? = null) {
        if (Constant.URL.isReleaseType()) {
            return
        }
        val now = System.currentTimeMillis()
        if (now - lastCallTime < 1000) {
            callCount++
        } else {
            callCount = 0
        }
        lastCallTime = now
        if (callCount > maxCount) {
            callCount = 0
            callback?.invoke()
        }
    }

    private var lastEventTime = 0L
    private var eventCount = 0
    /**
     * With the default maxCount of 20, the callback runs on the 22nd event of a burst.
     */
    fun throttleEvent(maxCount: Int = 20, callback: (() -> Unit)? = null) {
        val now = System.currentTimeMillis()
        if (now - lastEventTime < 1000) {
            eventCount++
        } else {
            eventCount = 0
        }
        lastEventTime = now
        if (eventCount > maxCount) {
            eventCount = 0
            callback?.invoke()
        }
    }
}
