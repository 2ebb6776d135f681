/*
 * Declares the Retrofit endpoints the app calls for accounts, vehicle binding and sharing, digital
 * keys, remote control, OTA scheduling and key firmware burning. Each method is a POST to a path
 * that Retrofit resolves against its base URL. Each method takes a Kotlin Continuation as its last
 * parameter and returns Object, which is how a Kotlin suspend function looks from Java. Retrofit
 * runs the request and resumes the coroutine with the parsed BaseDataResultBean, whose type
 * argument is the expected payload, or throws on failure. Most calls send one serialized body
 * bean, but commonH5Network takes its whole path from the caller; because it is marked
 * encoded=true, slashes and query text pass through unescaped.
 */
package com.quariria.jsbridge.network.api;

import com.quariria.jsbridge.bean.db.OtaUpdateDetailBean;
import com.quariria.jsbridge.bean.db.VehicleDetailBean;
import com.quariria.jsbridge.bean.db.VehicleListBean;
import com.quariria.jsbridge.bean.net.request.CaptchaRequestBean;
import com.quariria.jsbridge.bean.net.request.ChangeLiteVehicleModelRequestBean;
import com.quariria.jsbridge.bean.net.request.DeleteShareKeyRequestBean;
import com.quariria.jsbridge.bean.net.request.KeyDownLoadReq;
import com.quariria.jsbridge.bean.net.request.LiteVehicleSnRequestBean;
import com.quariria.jsbridge.bean.net.request.LoginRequestBean;
import com.quariria.jsbridge.bean.net.request.OtaScheduleRequestBean;
import com.quariria.jsbridge.bean.net.request.OtaTaskRequestBean;
import com.quariria.jsbridge.bean.net.request.QRCodeDataBean;
import com.quariria.jsbridge.bean.net.request.QueryHomePageSwitchReq;
import com.quariria.jsbridge.bean.net.request.QueryRemandMileageRequestBean;
import com.quariria.jsbridge.bean.net.request.QueryVehicleKeyReq;
import com.quariria.jsbridge.bean.net.request.QueryVehicleKeyRequestBean;
import com.quariria.jsbridge.bean.net.request.RemoteCommandRequestBean;
import com.quariria.jsbridge.bean.net.request.RemoteConditionAckBean;
import com.quariria.jsbridge.bean.net.request.RemoteConditionReverseAckBean;
import com.quariria.jsbridge.bean.net.request.RoleIdRequestBean;
import com.quariria.jsbridge.bean.net.request.SignalUploadRequestBean;
import com.quariria.jsbridge.bean.net.request.UpdateBurningStatusReq;
import com.quariria.jsbridge.bean.net.request.UpdateLiteNameRequestBean;
import com.quariria.jsbridge.bean.net.request.UserReportMppasRequestBean;
import com.quariria.jsbridge.bean.net.request.VehicleApplyTrustKeyRequestBean;
import com.quariria.jsbridge.bean.net.request.VehicleBindReqBean;
import com.quariria.jsbridge.bean.net.request.VehicleRestartRequestBean;
import com.quariria.jsbridge.bean.net.request.VehicleRevokeApplyRequestBean;
import com.quariria.jsbridge.bean.net.request.VehicleRevokeConfirmRequestBean;
import com.quariria.jsbridge.bean.net.request.VehicleSetVehicleNameRequestBean;
import com.quariria.jsbridge.bean.net.request.VehicleShareRequestBean;
import com.quariria.jsbridge.bean.net.request.VehicleSnRequestBean;
import com.quariria.jsbridge.bean.net.request.VehicleSnVmiIdRequestBean;
import com.quariria.jsbridge.bean.net.request.VehicleTransferRequestBean;
import com.quariria.jsbridge.bean.net.request.VehicleTypeRequestBean;
import com.quariria.jsbridge.bean.net.request.VehicleUnbindRequestBean;
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean;
import com.quariria.jsbridge.bean.net.response.LiteVehicleModelListBean;
import com.quariria.jsbridge.bean.net.response.LoginBean;
import com.quariria.jsbridge.bean.net.response.QRCodeResultBean;
import com.quariria.jsbridge.bean.net.response.QueryEcologyInfoRes;
import com.quariria.jsbridge.bean.net.response.QueryHomePageSwitchRes;
import com.quariria.jsbridge.bean.net.response.QueryRemandMileageResponseBean;
import com.quariria.jsbridge.bean.net.response.QueryVehicleKeyInfoRes;
import com.quariria.jsbridge.bean.net.response.QueryVehicleTypeSameAsVBox;
import com.quariria.jsbridge.bean.net.response.RemoteCommandResultBean;
import com.quariria.jsbridge.bean.net.response.RemoteOnlineStateResultBean;
import com.quariria.jsbridge.bean.net.response.VehicleModelGroupBean;
import com.quariria.jsbridge.bean.net.response.VehicleTrustKeyBean;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.POST;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Retrofit builds the implementation from these annotations at runtime, so a wrong path or a
 * mismatched type argument only shows up when a request runs or its response is parsed.
 */
public interface CommonService {

    /**
     * The body is an untyped map, so field names and value types are not checked at compile time
     * and go out exactly as the converter serializes them.
     */
    @POST("user/a/v1/feedback")
    Object submitIssue(@Body HashMap<Object, Object> body, Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * Unlike deleteVehicle, the payload here is typed as String rather than Object.
     */
    @POST("vehicle/a/v2/unbind")
    Object unbindVehicle(@Body VehicleUnbindRequestBean bean, Continuation<? super BaseDataResultBean<String>> continuation);

    /**
     * Takes the same VehicleSnRequestBean as getVehicleDetail, so the two calls differ only by
     * endpoint.
     */
    @POST("vehicle/a/v1/hide")
    Object deleteVehicle(@Body VehicleSnRequestBean bean, Continuation<? super BaseDataResultBean<Object>> continuation);


    /**
     * Shares its path and request bean with bindLiteVehicle, so the two send identical requests;
     * any difference between a lite binding and a regular one has to be carried in the
     * VehicleBindReqBean fields.
     */
    @POST("vehicle/a/v3/bind")
    Object bindVehicle(@Body VehicleBindReqBean body, Continuation<? super BaseDataResultBean<Object>> continuation);


    /**
     * Changing this path does not change bindVehicle, so the two binding flows can drift apart if
     * only one is edited.
     */
    @POST("vehicle/a/v3/bind")
    Object bindLiteVehicle(@Body VehicleBindReqBean body, Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * The bind calls that follow return untyped Object data, so QRCodeResultBean is the only typed
     * payload in the binding steps.
     */
    @POST("vehicle/a/v4/checkBindingQRCode")
    Object checkBindQRCode(@Body QRCodeDataBean dataBean, Continuation<? super BaseDataResultBean<QRCodeResultBean>> continuation);

    /*分享给子账户*/
    @POST("vehicle/a/v1/role/share")
    Object shareVehicle(@Body VehicleShareRequestBean body, Continuation<? super BaseDataResultBean<Object>> continuation);


    /**
     * 修改用户绑定的车辆
     */
    @POST("vehicle/a/v1/update")
    Object setVehicleName(@Body VehicleSetVehicleNameRequestBean bean, Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * The response is parsed straight into a class from the bean.db package, so changing that
     * class's fields also changes what this call can read.
     */
    @POST("vehicle/a/v5/detail")
    Object getVehicleDetail(@Body VehicleSnRequestBean bean, Continuation<? super BaseDataResultBean<VehicleDetailBean>> continuation);

    @POST("vehicle/a/v7/list")
    Object getVehicleList(Continuation<? super BaseDataResultBean<List<VehicleListBean>>> continuation);

    /**
     * Posts to the role hide path with its own bean. shareKeyRevoke is a separate call that posts
     * a VehicleRevokeApplyRequestBean to a different path.
     */
    @POST("vehicle/a/v1/role/hide")
    Object deleteShareKey(@Body DeleteShareKeyRequestBean bean, Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * The response payload is left as Object, so callers get no typed confirmation of the
     * transfer.
     */
    @POST("vehicle/a/v1/transfer")
    Object transferVehicle(@Body VehicleTransferRequestBean bean, Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * 用户注销旧账户
     */
    @POST("user/a/v2/logout")
    Object userLogout(@Body UserReportMppasRequestBean body, Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * 查询远程服务
     */
    @POST("vehicle/a/v1/queryEcologyInfo")
    Object queryEcologyInfo(@Body QueryHomePageSwitchReq body, Continuation<? super BaseDataResultBean<QueryEcologyInfoRes>> continuation);

    /**
     * Uses the same QueryHomePageSwitchReq as queryEcologyInfo; the two differ in path and in
     * payload type.
     */
    @POST("vehicle/a/v1/queryHomePageSwitch")
    Object queryHomePageSwitch(@Body QueryHomePageSwitchReq body, Continuation<? super BaseDataResultBean<QueryHomePageSwitchRes>> continuation);

    /**
     * Returns a single QueryVehicleKeyInfoRes, whereas queryVehicleKey returns a list of the same
     * type from another path.
     */
    @POST("vehicle/a/v1/queryVehicleKeyInfo")
    Object queryVehicleKeyInfo(@Body QueryVehicleKeyReq body, Continuation<? super BaseDataResultBean<QueryVehicleKeyInfoRes>> continuation);

    /**
     * Despite its name, this method posts to the key download path and parses the result into a
     * VehicleTrustKeyBean.
     */
    @POST("key/a/v1/key/download")
    Object applyTrustKey(@Body VehicleApplyTrustKeyRequestBean bean, Continuation<? super BaseDataResultBean<VehicleTrustKeyBean>> continuation);

    /**
     * Shares its request bean with shareKeyRevoke, but posts to the key revoke apply path under
     * the vehicle service.
     */
    @POST("vehicle/a/v2/key/revoke/apply")
    Object revokeVehicleApply(@Body VehicleRevokeApplyRequestBean bean, Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * Sent under the key service path rather than the vehicle path, as remoteCommand and the state
     * data calls are.
     */
    @POST("key/a/v1/vehicle/restart")
    Object restartVehicle(@Body VehicleRestartRequestBean bean, Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * Posts to the revoke report path with its own confirm bean, and the response payload is
     * untyped.
     */
    @POST("vehicle/a/v2/key/revoke/report")
    Object revokeVehicleConfirm(@Body VehicleRevokeConfirmRequestBean bean, Continuation<? super BaseDataResultBean<Object>> continuation);

    @POST("user/a/v2/sms/captcha/send")
    Object captchaRequest(@Body CaptchaRequestBean body, Continuation<? super BaseDataResultBean<Object>> continuation);


    /**
     * Posts to the key stateData path; the payload comes back as Object rather than a parsed state
     * bean.
     */
    @POST("key/a/v1/vehicle/stateData")
    Object remoteConditionRequire(@Body VehicleSnRequestBean body, Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * The fixed HEADER_SKIP_LOG header is added to every request from this method. It is the only
     * call here with a fixed header, and it targets the mpaas path rather than the key or vehicle
     * services.
     */
    @Headers("HEADER_SKIP_LOG: skip")
    @POST("mpaas/a/v1/vehicle/stateDataAck")
    Object stateDataAckMqtt(@Body RemoteConditionAckBean body, Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * The path spells RemainMileage while the bean classes spell Remand. The server sees only the
     * path, so renaming the beans does not affect the request.
     */
    @POST("ecology/a/v1/ecology/queryRemainMileage")
    Object queryRemainMileage(@Body QueryRemandMileageRequestBean body, Continuation<? super BaseDataResultBean<QueryRemandMileageResponseBean>> continuation);

    /**
     * Each entry of the HeaderMap becomes a request header, so the caller picks extra headers per
     * command. Retrofit rejects a null map, and it also rejects null keys or values.
     */
    @POST("key/a/v1/vehicle/remoteCmd")
    Object remoteCommand(@HeaderMap Map<String, String> headers, @Body RemoteCommandRequestBean body, Continuation<? super BaseDataResultBean<RemoteCommandResultBean>> continuation);

    /**
     * Posts to the authorize service's auto-login token path rather than a user path, and parses
     * the result into a LoginBean.
     */
    @POST("authorize/v1/token/auto/login")
    Object preLogin(@Body LoginRequestBean body, Continuation<? super BaseDataResultBean<LoginBean>> continuation);



    /*查询车辆型号分组列表*/
    @POST("vehicle/a/v2/models")
    Object getVehicleModelList(@Body VehicleSnRequestBean bean, Continuation<? super BaseDataResultBean<List<VehicleModelGroupBean>>> continuation);

    /*更换车机型号*/
    @POST("vehicle/a/v1/changeVehicleModel")
    Object changeVehicleModel(@Body VehicleSnVmiIdRequestBean bean, Continuation<? super BaseDataResultBean<Object>> continuation);


    /*更换轻车机型号*/
    @POST("vehicle/a/v1/changeLiteVehicleModel")
    Object changeLiteVehicleModel(@Body ChangeLiteVehicleModelRequestBean bean, Continuation<? super BaseDataResultBean<Object>> continuation);


    /*更新轻车名称、轻车绑定*/
    @POST("vehicle/a/v1/updateLiteVehicleName")
    Object updateLiteVehicleNameAndBind(@Body UpdateLiteNameRequestBean bean, Continuation<? super BaseDataResultBean<Object>> continuation);

    /*轻车 / 高阶车 ota 指定计划状态，来获取计划详情*/
    @POST("ota/a/v1/plan/detail")
    Object otaPlanDetail(@Body OtaTaskRequestBean bean, Continuation<? super BaseDataResultBean<OtaUpdateDetailBean>> continuation);

    /*预约升级计划*/
    @POST("ota/a/v1/schedule")
    Object otaPlanSchedule(@Body OtaScheduleRequestBean bean, Continuation<? super BaseDataResultBean<?>> continuation);

    /*取消升级计划*/
    @POST("ota/a/v1/cancelSchedule")
    Object otaCancelSchedule(@Body OtaTaskRequestBean bean, Continuation<? super BaseDataResultBean<?>> continuation);



    /*设置当前车*/
    @POST("vehicle/a/v1/setCurrentVehicle")
    Object setCurrentVehicle(@Body RoleIdRequestBean bean, Continuation<? super BaseDataResultBean<?>> continuation);

    /*信号-用户回传*/
    @POST("key/a/v1/signal/uploadReport")
    Object signalUploadReport(@Body SignalUploadRequestBean bean, Continuation<? super BaseDataResultBean<?>> continuation);

    /*状态流水号确认*/
    @POST("key/a/v1/vehicle/stateSerialNumberConfirm")
    Object stateSerialNumberConfirm(@Body RemoteConditionReverseAckBean bean, Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * 查询绑定车型列表
     */
    @POST("vehicle/a/v3/models")
    Object getVehicleV3ModelList(@Body LiteVehicleSnRequestBean bean, Continuation<? super BaseDataResultBean<List<LiteVehicleModelListBean>>> continuation);

    /*
    通知蓝牙固件烧录状态
     */
    @POST("pke-burning/a/v1/pke-burning/update")
    Object updatePkeBurningStatus(@Body UpdateBurningStatusReq bean, Continuation<? super BaseDataResultBean<Object>> continuation);

    /*获取POC 烧录文件
    */
    @POST("pke-burning/a/v1/getFilesForRemote")
    Object getFilesForRemote(@Body KeyDownLoadReq bean, Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * Asks the isSamePowerOfVehicle endpoint and parses the answer into
     * QueryVehicleTypeSameAsVBox.
     */
    @POST("vehicle/a/v1/isSamePowerOfVehicle")
    Object queryVehicleTypeSameAsVBox(@Body VehicleTypeRequestBean body, Continuation<? super BaseDataResultBean<QueryVehicleTypeSameAsVBox>> continuation);

    /*获取远控在线状态*/
    @POST("key/a/v1/vehicle/onlineStatus")
    Object remoteOnlineState(@Body VehicleSnRequestBean body, Continuation<? super BaseDataResultBean<RemoteOnlineStateResultBean>> continuation);


    /*
        通用H5接口
    */

    @POST("{param}")
    Object commonH5Network(@Path(encoded = true, value ="param") String param, @Body HashMap<Object, Object> body, Continuation<? super BaseDataResultBean<Object>> continuation);


    /**
     * Takes QueryVehicleKeyRequestBean, not the QueryVehicleKeyReq that queryVehicleKeyInfo uses,
     * though both return QueryVehicleKeyInfoRes data.
     */
    @POST("vehicle/a/v1/vehicle/queryVehicleKey")
    Object queryVehicleKey(@Body QueryVehicleKeyRequestBean body, Continuation<? super BaseDataResultBean<List<QueryVehicleKeyInfoRes>>> continuation);

    /**
     * Reuses VehicleRevokeApplyRequestBean from revokeVehicleApply, so a change to that bean
     * alters both requests.
     */
    @POST("vehicle/a/v1/revokeVehicleKey")
    Object shareKeyRevoke(@Body VehicleRevokeApplyRequestBean body, Continuation<? super BaseDataResultBean<Object>> continuation);


}
