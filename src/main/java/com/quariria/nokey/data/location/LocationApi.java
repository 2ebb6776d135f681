/*
 * Retrofit service for vehicle position and driving-track endpoints: reading and reporting a
 * vehicle's position, a map position, single-track detail, paged track lists, per-day and range
 * statistics, and deleting all tracks. Every method is the Java form of a Kotlin suspend function.
 * The trailing Continuation receives the decoded response, and the Object return is either that
 * result or the coroutine suspension marker, so these are meant to be called from coroutines.
 * Paths are relative to the Retrofit base URL, and each body is serialized by whatever converter
 * that Retrofit instance uses.
 */
package com.quariria.nokey.data.location;

import com.quariria.jsbridge.bean.net.request.VehicleSnRequestBean;
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean;
import com.quariria.nokey.architecture.entity.BaseDataListResultBean;
import com.quariria.nokey.network.entity.VehicleLocationBean;
import com.quariria.nokey.network.entity.request.DrivingDataDayChartItem;
import com.quariria.nokey.network.entity.request.DrivingDataRangeChartItem;
import com.quariria.nokey.network.entity.request.DrivingDataResultBean;
import com.quariria.nokey.network.entity.request.QueryDetailRequestBean;
import com.quariria.nokey.network.entity.request.QueryTrackItem;
import com.quariria.nokey.network.entity.request.ReportPositionRequestBean;
import com.quariria.nokey.network.entity.request.SNChannelRequestBean;
import com.quariria.nokey.network.entity.request.SnDateRequestBean;
import com.quariria.nokey.network.entity.request.SnTimePageRequestBean;
import com.quariria.nokey.network.entity.request.SnTimeRequestBean;
import com.quariria.nokey.network.entity.request.TrackDetailResultBean;

import retrofit2.http.POST;
import retrofit2.http.Body;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Most methods wrap their data in BaseDataResultBean; only queryAllTrackList uses
 * BaseDataListResultBean around a List of QueryTrackItem.
 */
public interface LocationApi {
    /**
     * The response data is typed as Object, so callers must inspect or cast the payload
     * themselves.
     */
    @POST("key/a/v1/vehicle/getPosition")
    Object getVehiclePosition(@Body VehicleSnRequestBean request,
                              Continuation<? super BaseDataResultBean<Object>> continuation);
    /**
     * 轨迹详情(单条)
     * */
    @POST("track/a/v1/queryUserTrackDetail")
    Object queryTrackDetail(@Body QueryDetailRequestBean request,
                            Continuation<? super BaseDataResultBean<TrackDetailResultBean>> continuation);

    @POST("vehicle/a/v1/vehicle/reportPosition")
    Object reportPosition(@Body ReportPositionRequestBean request,
                          Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * Unlike getVehiclePosition, this takes an SNChannelRequestBean and decodes the data into a
     * VehicleLocationBean instead of an untyped Object.
     */
    @POST("key/a/v1/vehicle/map/position")
    Object getVehicleMapPosition(@Body SNChannelRequestBean request,
                              Continuation<? super BaseDataResultBean<VehicleLocationBean>> continuation);

    /**
     * 轨迹统计(每天)
     * */
    @POST("track/a/v1/queryDayTrackStatisticsData")
    Object queryDayTrackStatistics(@Body SnDateRequestBean request,
                                   Continuation<? super BaseDataResultBean<DrivingDataResultBean<DrivingDataDayChartItem>>> continuation);
    /**
     * 轨迹列表
     * */
    @POST("track/a/v1/queryAllTrackList")
    Object queryAllTrackList(@Body SnTimePageRequestBean request,
                   Continuation<? super BaseDataListResultBean<List<QueryTrackItem>>> continuation);
    /**
     * 轨迹统计(指定范围内)
     * */
    @POST("track/a/v1/queryTrackStatisticsData")
    Object queryTrackStatistics(@Body SnTimeRequestBean request,
                                Continuation<? super BaseDataResultBean<DrivingDataResultBean<DrivingDataRangeChartItem>>> continuation);

    /**
     * 删除轨迹(全部)
     * */
    @POST("track/a/v1/deleteAllTrack")
    Object deleteAllTrack(@Body VehicleSnRequestBean request,
                    Continuation<? super BaseDataResultBean<Object>> continuation);
}
