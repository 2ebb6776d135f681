/*
 * Wraps the vehicle-data HTTP client with calls for vehicle location, driving statistics, track
 * pages and tracking config, and takes one local location fix through the AMap SDK that is then
 * reported to the server. One shared instance is created through getOrCreate. Map SDK presence is
 * checked at runtime by loading classes, so the same code runs whether the AMap or Google Maps
 * libraries are linked or not. requestLocalLocation runs initMapPrivacy before it builds a
 * location client. Its callback converts GCJ-02 coordinates to WGS84, stores the request time in
 * XCache, uploads on a background executor and destroys the client.
 */
package com.quariria.nokey.data

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.MapsInitializer
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.AppExecutors
import com.quariria.android.utils.runBlockingLimitTime
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isTika
import com.quariria.jsbridge.bean.net.request.VehicleSnRequestBean
import com.quariria.nokey.architecture.base.BaseModel
import com.quariria.nokey.architecture.cache.XCache
import com.quariria.nokey.architecture.entity.BaseDataListChildResultBean
import com.quariria.nokey.architecture.utils.isMainThread
import com.quariria.nokey.data.http.VehicleDataHttpClient
import com.quariria.nokey.network.entity.VehicleLocationBean
import com.quariria.nokey.network.entity.request.QueryDetailRequestBean
import com.quariria.nokey.network.entity.request.QueryTrackItem
import com.quariria.nokey.network.entity.request.ReportPositionRequestBean
import com.quariria.nokey.network.entity.request.SNChannelRequestBean
import com.quariria.nokey.network.entity.request.SnDateRequestBean
import com.quariria.nokey.network.entity.request.SnTimePageRequestBean
import com.quariria.nokey.network.entity.request.SnTimeRequestBean
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.CoordinateTransform

class LocationRepository private constructor(private val cloud: VehicleDataHttpClient) : BaseModel() {

    companion object {
        @Volatile
        private var instance: LocationRepository? = null

        /**
         * Double-checked locking on the volatile field; the cloud argument is used only by the
         * first call that creates the instance, and later calls get that instance back and ignore
         * their argument.
         */
        fun getOrCreate(cloud: VehicleDataHttpClient) = instance ?: synchronized(this) {
            instance ?: LocationRepository(cloud).also { instance = it }
        }
    }

    private val tag = "LocationRepository"

    /**
     * Referencing AMap::class.java loads the class; if the SDK is not on the classpath the load
     * throws, and runCatching (which catches any Throwable) turns that into false.
     */
    fun hasAMap(): Boolean =
        runCatching { AMap::class.java }.isSuccess

    /**
     * Looked up by name through Class.forName, so this needs no compile-time Google Maps
     * dependency.
     */
    fun hasGoogleMap(): Boolean =
        runCatching { Class.forName("com.google.android.gms.maps.GoogleMap") }.isSuccess

    fun initMapPrivacy() {
        // Touching sdcardDir forces MapsInitializer to load, so the privacy calls below run only
        // when the maps SDK is present.
        runCatching {
            MapsInitializer.sdcardDir
            MapsInitializer::class.java
        }
            .onSuccess {
                val appContext = EnvironmentService.appContext
                MapsInitializer.updatePrivacyShow(appContext, true, true)
                MapsInitializer.updatePrivacyAgree(appContext, true)
            }
        // Checked on its own because the location SDK is probed separately from the maps SDK; both
        // sets of privacy flags must be set before an AMapLocationClient is created.
        runCatching { AMapLocationClient::class.java }
            .onSuccess {
                val appContext = EnvironmentService.appContext
                AMapLocationClient.updatePrivacyShow(appContext, true, true)
                AMapLocationClient.updatePrivacyAgree(appContext, true)
            }
    }

    fun isTika() = EnvironmentService.isTika()

    suspend fun queryVehicleSn(sn: String) = cloud.sendVehicleSn(VehicleSnRequestBean(sn))

    /**
     * Any exception from the request becomes null instead of propagating; otherwise the response's
     * isSuccess is returned.
     */
    suspend fun clearLocationTrackData(sn: String) = runCatching {
        cloud.reportVehicleSn(VehicleSnRequestBean(sn)).isSuccess
    }.getOrNull()

    suspend fun setRealtimeTracking(sn: String?, enable: Boolean): Boolean {
        // A null sn returns false without any network call.
        sn ?: return false
        return VehicleConfigManager.setConfigToServer(sn, 11, if (enable) "1" else "0", 2)
    }

    /**
     * The current time in milliseconds serves as the day to query.
     */
    suspend fun queryDrivingDataDay(sn: String) =
        cloud.getDayDrivingData(SnDateRequestBean(sn, System.currentTimeMillis()))

    suspend fun queryDrivingDataRange(sn: String, start: Long, end: Long) =
        cloud.getRangeDrivingData(SnTimeRequestBean(sn, start, end))

    suspend fun queryTrackList(
        sn: String,
        startTime: Long?,
        endTime: Long,
        pageNo: Int,
        pageSize: Int
    ): BaseDataListChildResultBean<List<QueryTrackItem>>? =
        runCatching {
            val jsParamsBean = SnTimePageRequestBean(sn, startTime, endTime, pageNo, pageSize)
            cloud.getTrackPage(jsParamsBean).data
        }.getOrNull()

    suspend fun queryTrackDetail(sn: String, trackId: String, time: String) =
        cloud.getTrackDetail(QueryDetailRequestBean(sn, trackId, time))

    suspend fun getVehicleLocation(sn: String): VehicleLocationBean? {
        // 1. 先检查网络状态
        if (!NetworkUtils.isConnected()) return null

        // 2. 再判断高德或谷歌地图 SDK 是否存在
        if (!hasAMap() && !hasGoogleMap()) return null

        return requestWithData {
            // Channel is 2 on Tika environments and 1 otherwise, sent as a string.
            val channel = if (EnvironmentService.isTika()) 2 else 1
            // also returns the response itself; the result of converter() is not used here, and
            // any exception it throws is logged so that the response is still returned.
            cloud.getChannelLocation(SNChannelRequestBean(sn, channel.toString())).also {
                if (it.isSuccess) {
                    runCatching {
                        it.data?.converter()
                    }.onFailure { e ->
                        LogUtils.logw("TAG", "runCatchingAndLog", e)
                    }
                }
            }
        }
    }

    /**
     * The request bean takes latitude before longitude, while this method takes longitude first.
     */
    private suspend fun uploadPosition(sn: String, longitude: Double, latitude: Double) =
        cloud.reportPosition(ReportPositionRequestBean(latitude, longitude, sn, System.currentTimeMillis()))

    fun requestLocalLocation(sn: String) {
        // 没有高德地图 SDK 直接返回
        if (!hasAMap()) return

        // 地图隐私合规初始化
        initMapPrivacy()

        // 1. 创建定位客户端
        val client = AMapLocationClient(EnvironmentService.appContext)

        // 2. 设置定位回调
        client.setLocationListener { location ->
            if (location.errorCode == AMapLocation.LOCATION_SUCCESS &&
                    location.locationType in arrayOf(1, 5, 6, 11)
                ) {
                // 3. 高德 GCJ-02 → 转成 WGS84
                convertToWgs84(location)

                // 更新定位请求时间戳
                XCache.saveValue("key_request_location_$sn", System.currentTimeMillis())
                // 上报位置
                AppExecutors.multiExecutor().execute {
                    // The upload blocks a pool thread, not the location callback, and is limited
                    // to 8 seconds.
                    runBlockingLimitTime(timeMillis = 8_000L) {
                        uploadPosition(sn, location.longitude, location.latitude)
                    }
                }
            }
            // 打印定位结果
            LogUtils.logi(tag, "requestLocalLocation transform ${isMainThread()} ${location.toStr()}")

            // 停止并销毁定位
            client.stopLocation()
            // The client is stopped and destroyed after its first callback whether or not the fix
            // succeeded, so each call uses one fresh client.
            client.onDestroy()
        }

        // 3. 配置定位参数
        val option = AMapLocationClientOption().apply {
            // 定位目的：签到场景
            locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
            // GPS is tried first for up to 5 seconds, and once-location mode delivers a single
            // callback.
            isGpsFirst = true
            gpsFirstTimeout = 5000L
            isOnceLocation = true
            // 网络连接超时时间，单位：毫秒
            httpTimeOut = 2000L
            // 不使用定位缓存
            isLocationCacheEnable = false
        }
        client.setLocationOption(option)

        // 4. 启动定位
        client.stopLocation()
        client.startLocation()
    }

    private fun convertToWgs84(location: AMapLocation) {
        // Only GCJ02 fixes are converted; setting coordType to WGS84 afterwards means a second
        // call leaves the location unchanged.
        if (location.coordType == "GCJ02") {
            val ds = CoordinateTransform.transformLatLng(location.longitude, location.latitude)
            LogUtils.logi(tag, "transform ${ds.joinToString()}")
            // The array holds longitude at index 0 and latitude at index 1, matching the order of
            // transformLatLng's arguments.
            location.longitude = ds[0]
            location.latitude = ds[1]
            location.coordType = "WGS84"
        }
    }

}
