/*
 * Keeps one process-wide vehicle common config in a LiveData that callers observe or read.
 * loadConfig takes the current vehicle's serial. It restores a JSON copy from the per-user
 * key-value store only when nothing is held yet, then fetches from the cloud. A cloud result is
 * cached and then published, so it replaces the cached copy. The getters read whatever value is
 * held at call time and fall back to fixed defaults when the config, a section or a field is
 * missing.
 */
package com.quariria.nokey.ui.vehicle

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.setValueData
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.db.KeyValueBean
import com.quariria.nokey.app.App
import com.quariria.nokey.data.LoginUserStore
import com.quariria.nokey.network.entity.CommonConfigBean
import com.quariria.nokey.utils.RepositoryProvider

object VehicleCommonConfigManager {

    private val TAG = "VehicleCommonConfigManager"
    private val configLiveData = MutableLiveData<CommonConfigBean>()
    
    fun getConfigLiveData(): MutableLiveData<CommonConfigBean> = configLiveData

    /**
     * 拉取车辆配置
     */
    suspend fun loadConfig() {
        // With no current vehicle or no serial, nothing is loaded and the held value stays as it
        // is.
        val vin = App.instance().currentVehicle.value?.sn ?: return
        // 如果config为空，尝试拉取缓存的config
        if (configLiveData.value == null) {
            loadFromLocal(vin)
        }
        loadFromCloud(vin)
    }


    /**
     * 从数据库中读取缓存
     */
    private suspend fun loadFromLocal(vin: String) {
        // Rows are keyed by user id plus cacheKey(vin), so each user and vehicle pair has its own
        // cache. A missing row leaves the LiveData untouched.
        XKeyApiWrapper.DB.keyValueDao
            .getValue(LoginUserStore.getUserId(), cacheKey(vin))?.let { bean ->
                val config = GsonUtils.fromJson(bean.value, CommonConfigBean::class.java)
                configLiveData.setValueData(config)
            }
    }

    /**
     * 从云端加载
     */
    private suspend fun loadFromCloud(vin: String) {
        if (!NetworkUtils.isConnected()) return
        // Calls for the same VIN within 5000 ms of each other are dropped, while a different VIN
        // uses its own key.
        if (!DebouncingUtils.isValid("$TAG loadFromCloud $vin", 5000L)) {
            LogUtils.logw(TAG, "loadFromCloud $vin DebouncingUtils.isValid = false, return")
            return
        }
        // A failed request is logged and turned into null, and the return then keeps the previous
        // value.
        val config = try {
            RepositoryProvider.getVehicleRepository().getCommonConfig(vin)
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
            null
        } ?: return
        // A failed cache write is only logged, so the fresh config is still published below.
        try {
            saveToLocal(vin, config)
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
        configLiveData.setValueData(config)
    }

    /**
     * For example, VIN "ABC" gives the key "common_config_ABC".
     */
    private fun cacheKey(vin: String) = "common_config_$vin"

    private suspend fun saveToLocal(vin: String, commonConfig: CommonConfigBean) {
        XKeyApiWrapper.DB.keyValueDao
            .save(
                KeyValueBean(
                    0L,
                    LoginUserStore.getUserId(),
                    cacheKey(vin),
                    GsonUtils.toJson(commonConfig),
                    System.currentTimeMillis()
                )
            )
    }

    /**
     * 获取最小OTA电量
     * 默认值20%
     */
    fun getBatteryMinLevel(): Int {
        // The default of 20 applies when there is no config, no vehicleModelConfig or no value.
        return configLiveData.value?.vehicleModelConfig?.batteryMinLevelForOTA ?: 20
    }

    /**
     * 获取最小OTA电压
     * 默认值10v
     */
    fun getBatteryMinVoltage(): Int {
        return configLiveData.value?.vehicleModelConfig?.batteryMinVoltageForOTA ?: 10
    }

    /**
     * 可购买次数
     * 默认4
     */
    fun getMaxPurchaseQuantity(): Int {
        return configLiveData.value?.kinshipConfig?.maximumPurchaseQuantity ?: 4
    }

    /**
     * 购买地址
     * 默认null
     */
    fun getBuyUrl(): String? {
        return configLiveData.value?.nfcConfig?.buyUrl
    }

    /**
     * VIP 入口是否显示
     */
    fun isVipEntryShown(): Boolean {
        // Unlike the flags below, this one defaults to true, so the entry shows until a config
        // says otherwise.
        return configLiveData.value?.showVipEntry ?: true
    }

    /**
     * 4g 是否启用
     */
    fun is4GEnabled(): Boolean {
        // 4G stays off unless a loaded nfcConfig turns it on.
        return configLiveData.value?.nfcConfig?.let { it.enable4G } ?: false
    }

    /**
     * 彩色是否显示
     */
    fun isColorDisplay(): Boolean {
        return configLiveData.value?.vehicleModelConfig?.colorDisplay?:false
    }

    /**
     * NFC钥匙 是否显示
     */
    fun isNfcDisplay(): Boolean {
        return configLiveData.value?.nfcConfig?.let { it.display }?:false
    }

    /**
     * 面对面分享车钥匙 是否显示
     */
    fun isFaceToFaceSharingDisplay(): Boolean {
        // The sharing options default to shown when no shareConfig is loaded.
        return configLiveData.value?.shareConfig?.faceToFaceSharingDisplay?:true
    }
    /**
     * 短信分享 是否显示
     */
    fun isSmsSharingDisplay(): Boolean {
        return configLiveData.value?.shareConfig?.smsSharingDisplay?:true
    }
    /**
     * 微信分享 是否显示
     */
    fun isWechatSharingDisplay(): Boolean {
        return configLiveData.value?.shareConfig?.wechatSharingDisplay?:true
    }
}
