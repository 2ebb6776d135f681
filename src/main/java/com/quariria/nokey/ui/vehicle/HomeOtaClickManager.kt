/*
 * Records whether the OTA button was tapped today by storing one "deviceId_yyyy-MM-dd" string
 * under a single cache key. The check rebuilds that string from the current date and compares it,
 * so the record lapses when the day changes.
 */
package com.quariria.nokey.ui.vehicle

import com.quariria.nokey.architecture.cache.XCache
import com.quariria.nokey.utils.DateUtil
import java.util.Date

/**
 * 首页 OTA 点击状态本地缓存管理器
 *
 * 以 deviceId + 当天日期 作为记录，仅当天有效
 */
object HomeOtaClickManager {

    /**
     * 检查指定 deviceId 今天是否已点击 OTA按钮
     */
    fun isClickedToday(
        deviceId: String?,
    ): Boolean {
        val today = DateUtil.formatWithPattern(Date(), "yyyy-MM-dd")
        val expected = deviceId + "_" + today
        return expected == XCache.getString("Home_OTA_CLICK", "")
    }

    /**
     * 保存 OTA按钮 点击记录
     * 覆盖掉之前的记录，只保留最新的一条
     */
    fun saveClickToday(deviceId: String?) {
        // Null or empty ids are not saved, so the earlier record stays in place.
        if (deviceId.isNullOrEmpty()) return

        val today = DateUtil.formatWithPattern(Date(), "yyyy-MM-dd")
        XCache.saveValue("Home_OTA_CLICK", deviceId + "_" + today)
    }
}
