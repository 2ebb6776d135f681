package com.quariria.nokey.network.api;

import com.quariria.jsbridge.bean.net.request.RoleIdRequestBean;
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean;
import com.quariria.nokey.network.entity.CreateLoveKeyCardRequest;
import com.quariria.nokey.network.entity.IsSupportLiteBean;
import com.quariria.nokey.network.entity.LoveKeyCardItem;
import com.quariria.nokey.network.entity.LoveKeyItem;
import com.quariria.nokey.network.entity.LoveKeyProduct;
import com.quariria.nokey.network.entity.ShareInfoBean;
import com.quariria.nokey.network.entity.SnRequestBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * @ClassName LoveKeyApi
 */
public interface LoveKeyApi {

    /**
     * 查询亲情钥匙分享信息
     */
    @POST("vehicle/a/v2/role/carkeyShareInfo")
    Object getCarKeyShareInfo(@Body RoleIdRequestBean request, Continuation<? super BaseDataResultBean<ShareInfoBean>> continuation);


    /**
     * 更新亲情钥匙角色
     */
    @POST("vehicle/a/v1/role/update")
    Object updateLoveKeyRole(@Body CreateLoveKeyCardRequest request, Continuation<? super BaseDataResultBean<Object>> loveNoKeyResponseContinuation);

    /**
     * 查询是否支持亲情钥匙卡 Lite
     */
    @POST("vehicle/a/v1/kinshipCard/isSupportLite")
    Object checkSupportLite(@Body SnRequestBean request, Continuation<? super BaseDataResultBean<IsSupportLiteBean>> loveNoKeyResponseContinuation);

    /**
     * 查询亲情钥匙卡列表
     */
    @POST("vehicle/a/v1/kinshipCard/findAll")
    Object findAllLoveKeyCards(Continuation<? super BaseDataResultBean<List<LoveKeyCardItem>>> loveNoKeyResponseContinuation);

    /**
     * 查询亲情钥匙产品
     */
    @POST("membership/a/v3/member/queryKinshipKeyProduct")
    Object queryKinshipKeyProducts(@Body SnRequestBean request, Continuation<? super BaseDataResultBean<List<LoveKeyProduct>>> loveNoKeyResponseContinuation);

    /**
     * 查询单个亲情钥匙产品
     */
    @POST("membership/a/v2/member/queryKinshipKeyProduct")
    Object queryKinshipKeyProduct(@Body SnRequestBean request, Continuation<? super BaseDataResultBean<LoveKeyProduct>> loveNoKeyResponseContinuation);

    /**
     * 亲情钥匙列表
     */
    @POST("vehicle/a/v1/role/kinshipKeyList")
    Object getKinshipKeyList(@Body SnRequestBean request, Continuation<? super BaseDataResultBean<List<LoveKeyItem>>> continuation);

}
