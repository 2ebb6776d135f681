/*
 * Blocks repeated actions per key: tryDebounce returns false while an earlier call with the same
 * key and an equal object is still inside its interval. Otherwise it records a fresh expiry and
 * returns true. Entries share one list, which is pruned on every check and whenever an activity
 * stops, through the callbacks registered when the object is first used.
 */
package com.quariria.nokey.component.debouncing

import android.os.SystemClock
import com.blankj.utilcode.util.GsonUtils
import com.quariria.android.log.LogUtils
import com.quariria.environment.EnvironmentService

object DebouncingUtils2 {

    private val items = ArrayList<DebouncingItem>()

    init {
        EnvironmentService.getApplication().registerActivityLifecycleCallbacks(DebouncingActivityCallbacks())
    }

    /**
     * 获取校验结果
     * @param key           debouncing key
     * @param obj           debouncing object
     * @param delayed       debouncing interval
     */
    fun tryDebounce(key: String, obj: Any?, delayed: Long): Boolean {
        val current = SystemClock.elapsedRealtime()
        clearExpired(current)
        val item = findItem(key)
        // Example: with delayed 500 at time 1000, the item expires at 1500. A call at 1200 with an
        // equal object is blocked, while a different object or any call after 1500 replaces the
        // entry and passes.
        if (item != null && current < item.time && valuesEqual(item.obj, obj)) {
            LogUtils.logd("DebouncingUtils2", "isValid:Stop $key $delayed ")
            return false
        }
        if (item != null) {
            // Replacing the old entry keeps one item per key, which findItem relies on when it
            // returns the first match.
            items.remove(item)
        }
        items.add(DebouncingItem(current + delayed, key, obj))
        return true
    }

    private fun valuesEqual(o1: Any?, o2: Any?): Boolean {
        if (o1 == null || o2 == null) {
            return o1 == o2
        }
        // Non-null objects count as equal when their Gson JSON strings match.
        return GsonUtils.getGson().toJson(o1) == GsonUtils.getGson().toJson(o2)
    }

    private fun findItem(key: String): DebouncingItem? {
        items.forEach {
            if (it.key == key) {
                return it
            }
        }
        return null
    }

    fun clearExpired(time: Long) {
        val count = items.size
        // An item whose expiry equals time stays here, but tryDebounce still lets it pass because
        // it needs current to be strictly earlier.
        items.removeIf { time > it.time }
        val size = items.size
        if (count - size > 0) {
            LogUtils.logv("DebouncingUtils2", "clearIfNecessary size: ${count - size}")
        }
    }
}
