package com.quariria.nokey.utils

import android.content.Context
import android.text.TextUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.oaid.base.AppIdsUpdater
import com.quariria.android.oaid.base.OaidService
import com.quariria.environment.EnvironmentService
import com.quariria.nokeeu.key.tools.StringUtils

/**
 * 设备相关工具，负责 DeviceId 的生成与存储
 *
 */
object DeviceUtils {

    private const val DEVICE_ID_KEY = "6N1xB4qWYcDG"
    private const val CACHE_SP = "QUARIRIA_BASE_SP_FILE"
    // 内存中的 DeviceId 缓存
    private var cachedDeviceId: String? = null

    private val TAG = "DeviceUtils"

    /**
     * 异步构建 DeviceId
     */
    fun initDeviceIdForOaid() {
        // 是否已经有 DeviceId
        val hasDeviceId = hasDeviceId()
        LogUtils.logi(
            TAG, "updateDeviceId initForOAID() hasDeviceId:$hasDeviceId"
        )
        // A new id is requested only when neither memory nor SharedPreferences holds one. The OAID
        // arrives later through OaidUpdater, not in this call.
        if (!hasDeviceId) {
            OaidService.setAppIdsUpdater(OaidUpdater()).getOaid()
        }
    }

    /**
     * @return String 构建出来的唯一 deviceId
     */
    @Synchronized
    fun getDeviceId(context: Context?): String {
        // A null context fails here with IllegalArgumentException.
        require(context != null) { "context must be nonnull" }
        // 内存中是否已有
        cachedDeviceId?.let { cache ->
            if (cache.isNotEmpty()) {
                return cache
            }
        }
        // 从 SP 读取已保存的 DeviceId
        cachedDeviceId = readDeviceId(context)
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            // A stored id containing "-" is regenerated and the new value overwrites the stored
            // one. Any other non-empty stored id is returned unchanged.
            if (cachedDeviceId!!.contains("-")) {
                // 已保存的 deviceId 含有 "-" 时重新生成
                cachedDeviceId = generateDeviceId()

                // 将新的 DeviceId 存储
                saveDeviceId(context, cachedDeviceId)
            }
        } else {
            // SP 中没有时生成新的 deviceId
            cachedDeviceId = generateDeviceId()

            // 将新的 DeviceId 存储
            saveDeviceId(context, cachedDeviceId)
        }
        // Non-null here, because each branch either read a non-empty value or assigned a generated
        // one.
        return cachedDeviceId!!
    }

    /**
     * 判断是已经有 deviceId
     *
     * @return result true 表示已有 DeviceId
     */
    private fun hasDeviceId(): Boolean {
        // 内存中是否已有
        if (!cachedDeviceId.isNullOrEmpty()) {
            return true
        } else {
            // 从 SP 读取已保存的 DeviceId
            cachedDeviceId =
                readDeviceId(EnvironmentService.getAppContext())
            // This also fills the in-memory cache, so a later getDeviceId returns without reading
            // storage.
            return !cachedDeviceId.isNullOrEmpty()
        }
    }

    /**
     * 从 SP 读取已有的 DeviceID
     *
     * @param context Context
     * @return String?
     */
    private fun readDeviceId(context: Context): String? {
        // Returns "" rather than null when nothing has been stored.
        return context.getSharedPreferences(
            CACHE_SP, Context.MODE_PRIVATE
        ).getString(DEVICE_ID_KEY, "")
    }

    /**
     * 保存构建的 DeviceId
     *
     * @param context Context
     * @param deviceId String?
     */
    private fun saveDeviceId(context: Context, deviceId: String?) {
        // apply() writes asynchronously, so in this process callers see the new id through
        // cachedDeviceId first.
        context.getSharedPreferences(
            CACHE_SP, Context.MODE_PRIVATE
        ).edit().putString(DEVICE_ID_KEY, deviceId).apply()
    }

    /**
     * 构建 DeviceID
     *
     * @return String
     */
    private fun generateDeviceId(): String {
        return StringUtils.randomUUID()
    }

    /**
     * 用返回的 DeviceID 作为, deviceId
     *
     * @param newDeviceId String?
     */
    @Synchronized
    private fun updateDeviceId(newDeviceId: String?) {
        LogUtils.logi(TAG, "updateDeviceId newDeviceId:$newDeviceId")
        // The OAID is adopted only when no id exists yet and it is non-empty. An existing id is
        // never replaced here.
        if (!hasDeviceId() && !newDeviceId.isNullOrEmpty()) {
            cachedDeviceId = newDeviceId
            saveDeviceId(EnvironmentService.getAppContext(), newDeviceId)
            LogUtils.logi(TAG, "updateDeviceId save success")
        } else {
            LogUtils.logi(TAG, "updateDeviceId save fail")
        }
    }

    /**
     * 获取oaid
     */
    class OaidUpdater : AppIdsUpdater {
        /**
         * Called by OaidService once the OAID is obtained.
         */
        override fun onIdsValid(oaid: String?) {
            updateDeviceId(oaid)
        }
    }

}
