/*
 * Limits OTA update attempts per device and task. A counter for each sn and taskId is stored in
 * XCache, and an in-memory list marks devices already updated in this process until reset clears
 * it.
 */
package com.quariria.nokey.component

import com.quariria.nokey.architecture.cache.XCache

object OtaUpdateLimiter {
    private val updatedSns: MutableList<String> = mutableListOf()

    private fun getOtaUpdateCount(sn: String, taskId: String): Int {
        return XCache.getInt("lite_ota_update__${sn}_$taskId", 0)
    }

    fun recordOtaUpdate(sn: String?, taskId: String?) {
        if (sn == null || taskId == null) {
            return
        }
        val cacheKey = "lite_ota_update__${sn}_$taskId"
        val currentCount = getOtaUpdateCount(sn,taskId)
        XCache.saveValue(cacheKey, currentCount + 1)
        updatedSns.add(sn)
    }

    fun canAttemptUpdate(sn: String, taskId: String): Boolean {
        // With a count of 2 and the sn not yet recorded, this gives true. After recordOtaUpdate
        // the count is 3 and the sn is listed, so both checks fail.
        val notUpdatedSn = !updatedSns.contains(sn)
        val underLimit = getOtaUpdateCount(sn,taskId) < 3
        return notUpdatedSn && underLimit
    }

    fun reset() {
        updatedSns.clear()
    }
}
