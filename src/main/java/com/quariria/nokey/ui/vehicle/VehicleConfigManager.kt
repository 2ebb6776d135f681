/*
 * Keeps vehicle setting configs per VIN in an in-memory map. The map is filled from the server
 * when the network is connected, or else from a database row scoped to the logged-in user. Every
 * config put in the map is also pushed to AwayAlertHelper and SmartLockConfig, and every
 * successful server load is written back to the database. A successful update reloads from the
 * server before posting event_refresh_config. Separately, BLE config responses of tagged values
 * are parsed into a BleVehicleConfigBean, mapped to numeric config ids, and uploaded as a list.
 */
package com.quariria.nokey.ui.vehicle

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.db.KeyValueBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBeanList
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigMapBean
import com.quariria.nokeeu.key.xplan.tool.LTVTool
import com.quariria.nokey.data.LoginUserStore
import com.quariria.nokey.data.http.VehicleApiRepository
import com.quariria.nokey.network.entity.request.VehicleConfigRequestBean
import com.quariria.nokey.network.entity.request.VehicleGetConfigRequestBean
import com.quariria.nokey.ui.control.AwayAlertHelper
import com.quariria.nokey.ui.control.SmartLockConfig
import com.jeremyliao.liveeventbus.LiveEventBus

object VehicleConfigManager {
    /**
     * Keyed by VIN, and a null key is allowed. Entries are only added or replaced here; no method
     * shown removes them.
     */
    private val configCache = mutableMapOf<String?, VehicleSettingConfigBean>()

    /**
     * Sends config id 10 with value "1" through setConfigToServer, so it returns false for an
     * empty VIN or when offline.
     */
    suspend fun setDefaultConfigToServer(vin: String?): Boolean {
        return setConfigToServer(
            vin = vin,
            configId = 10,
            configValue = "1"
        )
    }

    /**
     * The server is tried first when connected. The database is read only if the map still lacks
     * the VIN, so a failed server call falls back to whatever is cached, then to the stored row.
     * Returns null when no source has data.
     */
    suspend fun loadConfig(vin: String?): VehicleSettingConfigBean? {
        if (NetworkUtils.isConnected()) {
            loadConfigFromServer(vin)
        }
        if (!configCache.containsKey(vin)) {
            loadConfigFromLocal(vin)
        }

        return configCache[vin]
    }

    /**
     * Reads the map first, then the database, and never the network.
     */
    suspend fun loadConfigByLocal(vin: String?): VehicleSettingConfigBean? {
        val config = configCache[vin]
        if (config != null) return config
        loadConfigFromLocal(vin)
        return configCache[vin]
    }

    private suspend fun loadConfigFromServer(vin: String?) {
        // A null VIN is sent as an empty string, while the cache entry stays keyed by null.
        val bean = VehicleGetConfigRequestBean(vin.orEmpty())
        val baseDataResultBean = VehicleApiRepository.getInstance().getVehicleConfig(bean)
        // On failure nothing is updated, leaving loadConfig to fall back on the cache or database.
        if (!baseDataResultBean.isSuccess) return

        //当获取服务器数据成功时，更新缓存，并保存数据到数据库
        putConfigCache(vin, baseDataResultBean.data)
        // Written under the current user id and vehicle_config_<vin>, which is the same row
        // loadConfigFromLocal reads back.
        saveConfigToLocal(vin, baseDataResultBean.data)
    }

    private suspend fun loadConfigFromLocal(vin: String?) {
        // A missing row returns without touching the cache.
        val bean =
            XKeyApiWrapper.DB.keyValueDao.getValue(getAccountKey(), buildConfigCacheKey(vin)) ?: return
        // If the stored JSON deserializes to null, putConfigCache ignores it.
        putConfigCache(vin, GsonUtils.fromJson(bean.value, VehicleSettingConfigBean::class.java))
    }

    private fun putConfigCache(vin: String?, config: VehicleSettingConfigBean?) {
        // A null config leaves the map, the leave alert and the smart-lock state unchanged.
        if (config == null) return
        configCache[vin] = config
        // Each cache write also updates the leave alert and the smart-lock byte for the VIN, using
        // an empty string when the VIN is null. Every path that fills the map therefore keeps
        // these stores in step with it.
        AwayAlertHelper.saveLeaveAlert(vin.orEmpty(), config.leaveWarningBtnIsOpen)
        // 缓存智能锁配置到 SmartLockConfig
        SmartLockConfig.saveConfig(vin.orEmpty(), config.newSmartLockState.toByte())
    }

    private fun getAccountKey(): String {
        // The user id scopes the database rows, so different accounts on one device keep separate
        // configs.
        return LoginUserStore.getUserId()
    }

    private suspend fun saveConfigToLocal(vin: String?, bean: VehicleSettingConfigBean?) {
        val json = GsonUtils.toJson(bean)
        val keyValueBean = KeyValueBean(
            userId = getAccountKey(),
            key = buildConfigCacheKey(vin),
            value = json,
            updateTime = System.currentTimeMillis(),
        )
        XKeyApiWrapper.DB.keyValueDao.save(keyValueBean)
    }

    suspend fun setConfigToServer(vin: String?, configId: Int, configValue: String, state: Int = 1): Boolean {
        // Both checks return false before any request is made.
        if (vin.isNullOrEmpty()) return false
        if (!NetworkUtils.isConnected()) return false

        val vehicleRequest =
            VehicleConfigRequestBean(vin, configId, configValue, state)
        val result = VehicleApiRepository.getInstance().updateVehicleConfig(vehicleRequest)
        val success = result.isSuccess

        if (success) {
            // After a successful update, the whole config is re-fetched, so the cache and database
            // reflect the server's state. Because this call is awaited, listeners of the event
            // read the refreshed cache.
            loadConfigFromServer(vin)
            LiveEventBus.get("event_refresh_config", Boolean::class.java).post(true)
        }
        return success
    }

    private fun buildConfigCacheKey(vin: String?): String {
        // For example, VIN "ABC" gives "vehicle_config_ABC", and a null VIN gives
        // "vehicle_config_null".
        return """vehicle_config_$vin"""
    }

    /**
     * Each tag is looked up with LTVTool.readValue. A field stays unset when its tag is absent or
     * too short. Otherwise the byte at index 2 becomes a signed decimal string, e.g. byte 0x01
     * gives "1" and 0xFF gives "-1".
     */
    fun parseConfigResponse(res: ByteArray): BleVehicleConfigBean {
        val config = BleVehicleConfigBean()
        // 解析VIN号
        val vinValue = LTVTool.readValue(res, 0xA5.toByte())
        // The VIN is the value after its first two bytes, decoded with the platform default
        // charset. A value of exactly two bytes leaves vin unset.
        if (vinValue != null && vinValue.size > 2) {
            val vinBytes = ByteArray(vinValue.size - 2)
            System.arraycopy(vinValue, 2, vinBytes, 0, vinBytes.size)
            config.vin = String(vinBytes)
        }

        // 智能锁开关 0xD0
        val smartLockValue = LTVTool.readValue(res, 0XD0.toByte())
        if (smartLockValue!=null && smartLockValue.size >= 3) {
            config.smartLock = smartLockValue[2].toString()
        }

        // 定位更新频率 0xD1
        val locationValue = LTVTool.readValue(res, 0XD1.toByte())
        if (locationValue!=null && locationValue.size >= 3) {
            config.locationUpdateEnable = locationValue[2].toString()
        }

        // 车窗自动关闭音效 0xD2
        val autoCloseWindowValue = LTVTool.readValue(res, 0XD2.toByte())
        if (autoCloseWindowValue!=null && autoCloseWindowValue.size >= 3) {
            config.autoCloseWindow = autoCloseWindowValue[2].toString()
        }

        // 云行迹上传 0xD3
        val drivingTrackValue = LTVTool.readValue(res, 0XD3.toByte())
        if (drivingTrackValue!=null && drivingTrackValue.size >= 3) {
            config.drivingTrack = drivingTrackValue[2].toString()
        }

        // 新智能锁开关 0xD4
        val newSmartLockValue = LTVTool.readValue(res, 0XD4.toByte())
        // Unlike the other tags, 0xD4 has no size check: if it is present but shorter than three
        // bytes, newSmartLock is set to "0" instead of staying unset.
        if (newSmartLockValue != null) {
            val value = newSmartLockValue.getOrNull(2)
            config.newSmartLock = (value?.toInt() ?: 0).toString()
        }

        // 蓝牙开关后备箱 0xD5
        val connectBleOpenTrunkValue = LTVTool.readValue(res, 0xD5.toByte())
        if (connectBleOpenTrunkValue != null && connectBleOpenTrunkValue.size >= 3) {
            val value = connectBleOpenTrunkValue.getOrNull(2)
            config.connectBleOpenTrunk = (value?.toInt() ?: 0).toString()
        }

        // 洗车模式 0xD6
        val washValue = LTVTool.readValue(res, 0xD6.toByte())
        if (washValue != null && washValue.size >= 3) {
            val value = washValue.getOrNull(2)
            config.washMode = (value?.toInt() ?: 0).toString()
        }

        // 门把手配置 0xD7
        val doorValue = LTVTool.readValue(res, 0xD7.toByte())
        if (doorValue != null && doorValue.size >= 3) {
            val value = doorValue.getOrNull(2)
            config.doorHandle = (value?.toInt() ?: 0).toString()
        }

        // 蓝牙引导启动开关 0xD8
        val connectBleBootModeValue = LTVTool.readValue(res, 0xD8.toByte())
        if (connectBleBootModeValue != null && connectBleBootModeValue.size >= 3) {
            val value = connectBleBootModeValue.getOrNull(2)
            config.connectBleBootMode = (value?.toInt() ?: 0).toString()
        }

        // 锁车提示开关 0xD9
        val lockRingValue = LTVTool.readValue(res, 0XD9.toByte())
        if (lockRingValue!=null && lockRingValue.size >= 3) {
            val value = lockRingValue.getOrNull(2)
            config.lockRing = (value?.toInt() ?: 0).toString()
        }

        // 一键锁车 0xDA
        val vehicleLockValue = LTVTool.readValue(res, 0xDA.toByte())
        if (vehicleLockValue!=null && vehicleLockValue.size >= 3) {
            val value = vehicleLockValue.getOrNull(2)
            config.vehicleLock = (value?.toInt() ?: 0).toString()
        }

        // 远程钥匙自动锁止 0xDB
        val yuanCheKeyAutoLockValue = LTVTool.readValue(res, 0xDB.toByte())
        if (yuanCheKeyAutoLockValue!=null && yuanCheKeyAutoLockValue.size >= 3) {
            val value = yuanCheKeyAutoLockValue.getOrNull(2)
            config.yuanCheKeyAutoLock = (value?.toInt() ?: 0).toString()
        }
        return config
    }

    /**
     * 解析状态字节（从车辆配置响应中提取 0xD8 字段）
     * @param resData 车辆配置响应数据
     * @return 状态字节，null 表示数据无效
     */
    fun parseStatusByte(resData: ByteArray): Byte? {
        // 0xD8 对应蓝牙引导启动开关配置
        var tlvData: ByteArray? = LTVTool.readValue(resData, 0xD8.toByte())
        // Reads the same tag and byte position as connectBleBootMode in parseConfigResponse, but
        // returns the raw byte. It returns null when the tag is missing or shorter than three
        // bytes.
        if (tlvData == null || tlvData.size < 3) {
            return null
        }
        return tlvData.getOrNull(2)
    }

    /**
     * 将 [BleVehicleConfigBean] 转换为 [VehicleSettingConfigMapBean] 列表。
     */
    fun toConfigMapList(bean: BleVehicleConfigBean): List<VehicleSettingConfigMapBean> {
        // Only non-null fields are added, so the list holds just the tags found in the response,
        // in this fixed order. For example, a response carrying only 0xD0 and 0xD9 yields [(1,
        // smartLock), (24, lockRing)]. Note that id 24 is listed before 23.
        val list = mutableListOf<VehicleSettingConfigMapBean>()
        bean.smartLock?.let { list.add(VehicleSettingConfigMapBean(1, it)) }
        bean.locationUpdateEnable?.let { list.add(VehicleSettingConfigMapBean(2, it)) }
        bean.autoCloseWindow?.let { list.add(VehicleSettingConfigMapBean(9, it)) }
        bean.drivingTrack?.let { list.add(VehicleSettingConfigMapBean(11, it)) }
        bean.newSmartLock?.let { list.add(VehicleSettingConfigMapBean(12, it)) }
        bean.connectBleOpenTrunk?.let { list.add(VehicleSettingConfigMapBean(14, it)) }
        bean.washMode?.let { list.add(VehicleSettingConfigMapBean(15, it)) }
        bean.doorHandle?.let { list.add(VehicleSettingConfigMapBean(16, it)) }
        bean.connectBleBootMode?.let { list.add(VehicleSettingConfigMapBean(17, it)) }
        bean.lockRing?.let { list.add(VehicleSettingConfigMapBean(24, it)) }
        bean.vehicleLock?.let { list.add(VehicleSettingConfigMapBean(23, it)) }
        bean.yuanCheKeyAutoLock?.let { list.add(VehicleSettingConfigMapBean(27, it)) }
        return list
    }

    /**
     * 将 [VehicleSettingConfigMapBean] 列表上报服务器。
     *
     * @return 上报结果
     */
    suspend fun uploadConfigList(vin: String, configs: List<VehicleSettingConfigMapBean>): Any? {
        // Sends the list as given, with no network check and no cache reload, unlike
        // setConfigToServer. The repository's result is returned untouched.
        val vehicleConfigList = VehicleSettingConfigBeanList(vin, configs)
        return VehicleApiRepository.getInstance().saveVehicleSettingConfig(vehicleConfigList)
    }
}
