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

import gc.o_2;
import gc.a_2;

import java.util.List;

import na.d_2;

/**
 * Each method takes one request body plus a continuation parameter and returns Object. Paths are
 * relative and fall under key, vehicle and track prefixes.
 */
public interface LocationApi {
    /**
     * The result payload is typed as Object, so callers must interpret it themselves.
     */
    @o_2("key/a/v1/vehicle/getPosition")
    Object getVehiclePosition(@a_2 VehicleSnRequestBean request,
                              d_2<? super BaseDataResultBean<Object>> continuation);
    /**
     * 轨迹详情(单条)
     * */
    @o_2("track/a/v1/queryUserTrackDetail")
    Object queryTrackDetail(@a_2 QueryDetailRequestBean request,
                            d_2<? super BaseDataResultBean<TrackDetailResultBean>> continuation);

    /**
     * Only the response envelope is typed here; its payload is Object.
     */
    @o_2("vehicle/a/v1/vehicle/reportPosition")
    Object reportPosition(@a_2 ReportPositionRequestBean request,
                          d_2<? super BaseDataResultBean<Object>> continuation);

    /**
     * Unlike getVehiclePosition, this takes a serial-number-and-channel request and yields a typed
     * VehicleLocationBean.
     */
    @o_2("key/a/v1/vehicle/map/position")
    Object getVehicleMapPosition(@a_2 SNChannelRequestBean request,
                              d_2<? super BaseDataResultBean<VehicleLocationBean>> continuation);

    /**
     * 轨迹统计(每天)
     * */
    @o_2("track/a/v1/queryDayTrackStatisticsData")
    Object queryDayTrackStatistics(@a_2 SnDateRequestBean request,
                                   d_2<? super BaseDataResultBean<DrivingDataResultBean<DrivingDataDayChartItem>>> continuation);
    /**
     * 轨迹列表
     * */
    @o_2("track/a/v1/queryAllTrackList")
    Object queryAllTrackList(@a_2 SnTimePageRequestBean request,
                   d_2<? super BaseDataListResultBean<List<QueryTrackItem>>> continuation);
    /**
     * 轨迹统计(指定范围内)
     * */
    @o_2("track/a/v1/queryTrackStatisticsData")
    Object queryTrackStatistics(@a_2 SnTimeRequestBean request,
                                d_2<? super BaseDataResultBean<DrivingDataResultBean<DrivingDataRangeChartItem>>> continuation);

    /**
     * 删除轨迹(全部)
     * */
    @o_2("track/a/v1/deleteAllTrack")
    Object deleteAllTrack(@a_2 VehicleSnRequestBean request,
                    d_2<? super BaseDataResultBean<Object>> continuation);
}
