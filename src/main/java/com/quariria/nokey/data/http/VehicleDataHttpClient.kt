/*
 * A single shared client covers the vehicle position, track and driving-statistics endpoints, and
 * getInstance hands out the one VehicleDataHttpClient. Each method forwards its request bean to a
 * lazily created LocationApi service and returns the wrapped response unchanged. Several method
 * names differ from the LocationApi calls they reach, so check the forwarded call, not the name,
 * when changing behavior.
 */
package com.quariria.nokey.data.http

import com.quariria.android.http.HttpService
import com.quariria.jsbridge.bean.net.request.VehicleSnRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.architecture.entity.BaseDataListResultBean
import com.quariria.nokey.data.location.LocationApi
import com.quariria.nokey.network.entity.VehicleLocationBean
import com.quariria.nokey.network.entity.request.DrivingDataDayChartItem
import com.quariria.nokey.network.entity.request.DrivingDataRangeChartItem
import com.quariria.nokey.network.entity.request.DrivingDataResultBean
import com.quariria.nokey.network.entity.request.QueryDetailRequestBean
import com.quariria.nokey.network.entity.request.QueryTrackItem
import com.quariria.nokey.network.entity.request.ReportPositionRequestBean
import com.quariria.nokey.network.entity.request.SNChannelRequestBean
import com.quariria.nokey.network.entity.request.SnDateRequestBean
import com.quariria.nokey.network.entity.request.SnTimePageRequestBean
import com.quariria.nokey.network.entity.request.SnTimeRequestBean
import com.quariria.nokey.network.entity.request.TrackDetailResultBean

@Suppress("VariableNaming")
class VehicleDataHttpClient
    /**
     * 防止外部直接调用
     */
    private constructor() :
    HttpApi() {
        private val locationApi by lazy {
            HttpService.create(LocationApi::class.java)
        }

        // This forwards to getVehiclePosition, and the response payload is typed only as Any.
        suspend fun sendVehicleSn(
            bean: VehicleSnRequestBean,
        ): BaseDataResultBean<Any> = locationApi.getVehiclePosition(bean)

        suspend fun getChannelLocation(
            bean: SNChannelRequestBean,
        ): BaseDataResultBean<VehicleLocationBean> = locationApi.getVehicleMapPosition(bean)

        // This forwards to locationApi.deleteAllTrack, not to a reporting call.
        suspend fun reportVehicleSn(
            bean: VehicleSnRequestBean,
        ): BaseDataResultBean<Any> = locationApi.deleteAllTrack(bean)

        // This returns a paged track list, and its result uses BaseDataListResultBean rather than
        // the BaseDataResultBean that the other methods here return.
        suspend fun getTrackPage(
            bean: SnTimePageRequestBean,
        ): BaseDataListResultBean<List<QueryTrackItem>> = locationApi.queryAllTrackList(bean)

        suspend fun getTrackDetail(
            bean: QueryDetailRequestBean,
        ): BaseDataResultBean<TrackDetailResultBean> = locationApi.queryTrackDetail(bean)

        // The day view takes a date bean and yields day chart items. getRangeDrivingData instead
        // takes a time-range bean and yields range chart items, and both come wrapped in
        // DrivingDataResultBean.
        suspend fun getDayDrivingData(
            bean: SnDateRequestBean,
        ): BaseDataResultBean<DrivingDataResultBean<DrivingDataDayChartItem>> =
            locationApi.queryDayTrackStatistics(bean)

        suspend fun getRangeDrivingData(
            bean: SnTimeRequestBean,
        ): BaseDataResultBean<DrivingDataResultBean<DrivingDataRangeChartItem>> =
            locationApi.queryTrackStatistics(bean)

        suspend fun reportPosition(
            bean: ReportPositionRequestBean,
        ): BaseDataResultBean<Any> = locationApi.reportPosition(bean)

        companion object {
            @Volatile
            private var instance: VehicleDataHttpClient? = null
                private set(value) {
                    field = value
                }

            fun getInstance(): VehicleDataHttpClient =
                instance ?: synchronized(this) {
                    // The second null check under the companion-object lock stops racing callers
                    // from building two clients.
                    instance ?: VehicleDataHttpClient().also { instance = it }
                }
        }
    }
