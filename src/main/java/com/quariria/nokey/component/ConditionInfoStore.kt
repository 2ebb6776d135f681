/*
 * Stores the latest condition event for each vehicle serial in XConfig as hex text, together with
 * the event's timestamp. Events go to one of two slots chosen by status version: F2 for the
 * initiative version and F3 for the auto version. The F2 and F3 loaders read their slot back. The
 * file also records, per serial, the wall-clock time of the last failed remote request.
 */
package com.quariria.nokey.component

import com.quariria.android.log.LogUtils
import com.quariria.android.utils.toHexByteArray
import com.quariria.android.utils.toHexString
import com.quariria.jsbridge.utils.cloneEx
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.utils.isAutoStatusVersion
import com.quariria.nokey.architecture.utils.isInitiativeStatusVersion
import com.quariria.nokey.ui.global.event.condition.ConditionEvent

object ConditionInfoStore {

    fun saveCondition(sn: String, event: ConditionEvent) {
        // Works on a clone so the caller's event data is left unchanged. Bytes 5 and 6 are zeroed
        // before the version check and storage, which requires the data to be at least 7 bytes
        // long.
        val cloneData = event.data.cloneEx().apply {
            this[5] = 0
            this[6] = 0
        }
        // Data matching neither version is not stored at all.
        if (cloneData.isInitiativeStatusVersion()) {
            XConfig.saveValue("ConditionInfo_F2_$sn", cloneData.toHexString())
            XConfig.saveValue("ConditionInfo_Time_F2_$sn", event.timestamp)
        } else if (cloneData.isAutoStatusVersion()) {
            XConfig.saveValue("ConditionInfo_F3_$sn", cloneData.toHexString())
            XConfig.saveValue("ConditionInfo_Time_F3_$sn", event.timestamp)
        }
    }

    fun loadF2Condition(sn: String): ConditionEvent? = runCatching {
        // An empty or unparseable entry returns null from the function; any exception is logged
        // and also yields null.
        val hex = XConfig.getString("ConditionInfo_F2_$sn").takeIf { it.isNotEmpty() } ?: return null
        val data = hex.toHexByteArray() ?: return null

        val timestamp = XConfig.getLong("ConditionInfo_Time_F2_$sn")
        ConditionEvent(sn, data, timestamp)
    }.onFailure {
        LogUtils.logw("TAG", "runCatchingAndLog", it)
    }.getOrNull()

    fun getLastRemoteRequireFailTime(sn: String): Long {
        // Returns 0 when no failure has been recorded for this serial.
        return XConfig.getLong("lastConditionRemoteRequireFailTime_$sn", 0L)
    }

    fun markRemoteRequireFailed(sn: String) {
        XConfig.saveValue("lastConditionRemoteRequireFailTime_$sn", System.currentTimeMillis())
    }

    fun loadF3Condition(sn: String): ConditionEvent? = runCatching {
        val hex = XConfig.getString("ConditionInfo_F3_$sn").takeIf { it.isNotEmpty() } ?: return null
        val data = hex.toHexByteArray() ?: return null

        val timestamp = XConfig.getLong("ConditionInfo_Time_F3_$sn")
        ConditionEvent(sn, data, timestamp)
    }.onFailure {
        LogUtils.logw("TAG", "runCatchingAndLog", it)
    }.getOrNull()
}
