/*
 * Declares the app's vehicle, key-sharing, NFC, OTA firmware, advertising, membership and
 * user-authorization HTTP calls as a Retrofit service, so Retrofit.create supplies the
 * implementation at runtime. Each method other than downloadFile POSTs a request bean to a path
 * relative to the Retrofit base URL. The configured converter serializes that bean and decodes the
 * reply into a BaseDataResultBean that wraps the typed payload. Some operations have two path
 * versions, such as v1 and v2 of revokeVehicleKey, which take the same request type, so a caller
 * must pick the version the server expects.
 */
package com.quariria.nokey.network.api;

import com.quariria.jsbridge.bean.db.Ble4GFirmwareUpdateBean;
import com.quariria.jsbridge.bean.db.BleFirmwareUpdateBean;
import com.quariria.jsbridge.bean.db.VehicleModelColor;
import com.quariria.jsbridge.bean.net.request.RangeDataRequestBean;
import com.quariria.jsbridge.bean.net.request.UploadRangeDataRequestBean;
import com.quariria.jsbridge.bean.net.request.VehicleRevokeApplyRequestBean;
import com.quariria.jsbridge.bean.net.request.VehicleSnRequestBean;
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean;
import com.quariria.jsbridge.bean.net.response.QueryVehicleKeyInfoRes;
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean;
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBeanList;
import com.quariria.nokey.network.entity.AdListItem;
import com.quariria.nokey.network.entity.CommonConfigBean;
import com.quariria.nokey.network.entity.IdRequestBean;
import com.quariria.nokey.network.entity.InteligentRenewParentBean;
import com.quariria.nokey.network.entity.MqttConditionAckRequest;
import com.quariria.nokey.network.entity.NfcBindRequest;
import com.quariria.nokey.network.entity.NfcIdQueryResBean;
import com.quariria.nokey.network.entity.NfcIdRequest;
import com.quariria.nokey.network.entity.NfcListItem;
import com.quariria.nokey.network.entity.OtaFileUrlDownBean;
import com.quariria.nokey.network.entity.ShareCarKeyWeChatCodeRequest;
import com.quariria.nokey.network.entity.ShareKeyQrCodeResponse;
import com.quariria.nokey.network.entity.UpdateOtaRecordBean;
import com.quariria.nokey.network.entity.VehicleSeriesBean;
import com.quariria.nokey.network.entity.request.ChangeColorRequestBean;
import com.quariria.nokey.network.entity.request.GetNXPFileRequest;
import com.quariria.nokey.network.entity.request.GetTIFileRequest;
import com.quariria.nokey.network.entity.request.LiteReportVersionRequestBean;
import com.quariria.nokey.network.entity.request.OTAUpDataStatusReq;
import com.quariria.nokey.network.entity.request.OTAUpgradeReq;
import com.quariria.nokey.network.entity.request.ProReportKeyGenerateRequest;
import com.quariria.nokey.network.entity.request.QueryVehicleKeyReqV2;
import com.quariria.nokey.network.entity.request.ReportVersionRequestBean;
import com.quariria.nokey.network.entity.request.ReportVinRequest;
import com.quariria.nokey.network.entity.request.SnTimeRequestBean;
import com.quariria.nokey.network.entity.request.UnbindPasswordRequestBean;
import com.quariria.nokey.network.entity.request.VehicleConfigRequestBean;
import com.quariria.nokey.network.entity.request.VehicleGetConfigRequestBean;
import com.quariria.nokey.network.entity.request.VehicleModelIdRequestBean;
import com.quariria.nokey.network.entity.request.VehicleOtaDownRequestBean;
import com.quariria.nokey.network.entity.request.VehicleOtaUpdateRequestBean;
import com.quariria.nokey.network.entity.request.VehicleShareToWechatRequestBean;
import com.quariria.nokey.network.entity.request.VehicleSnRoleIdRequestBean;
import com.quariria.nokey.network.entity.request.VehicleSnVmiIdRequestBean;
import com.quariria.nokey.network.entity.request.VehicleVmiIdSdkVersionRequestBean;
import com.quariria.nokey.network.entity.response.KeyItemBean;
import com.quariria.nokey.network.entity.response.LiteOTAFirmwareUpdateRes;
import com.quariria.nokey.network.entity.response.LiteOTAVersionRes;
import com.quariria.nokey.network.entity.response.QueryVehicleKeyInfoResV2;
import com.quariria.nokey.network.entity.response.RangeDataResultBean;
import com.quariria.nokey.network.entity.response.SelectDeviceTagInfoBean;
import com.quariria.nokey.network.entity.response.ShareAvailableBean;
import com.quariria.nokey.network.entity.response.ShareStatisticsBean;
import com.quariria.nokey.network.entity.response.UserAuthorizationTripartiteBean;
import com.quariria.nokey.network.entity.response.VehicleShareToWechatBean;
import com.quariria.nokey.network.entity.response.VehicleStateResultBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public interface VehicleApi {


  /**
   * 查询续航
   *
   * @param rangeDataRequestBean 请求实体
   * @return 实体
   */
  @POST("vehicle/a/v3/range/query")
  Object queryRangeData(@Body RangeDataRequestBean rangeDataRequestBean,
      Continuation<? super BaseDataResultBean<RangeDataResultBean>> continuation);

  /**
   * 上传续航
   *
   * @param request 上传续航请求实体
   * @return 结果实体
   */
  @POST("vehicle/a/v3/range/upload")
  Object uploadRangeData(@Body UploadRangeDataRequestBean request,
      Continuation<? super BaseDataResultBean<Object>> s);

  /**
   * 吊销车辆钥匙(v2)
   */
  @POST("vehicle/a/v2/revokeVehicleKey")
  Object revokeVehicleKeyV2(@Body VehicleRevokeApplyRequestBean request,
      Continuation<? super BaseDataResultBean<?>> s);

  /**
   * 查询蓝牙4G固件升级信息
   */
  @POST("ota/a/v3/renewOtaInfo")
  Object renewOtaInfo(@Body VehicleSnRequestBean snRequestBean,
      Continuation<? super BaseDataResultBean<Ble4GFirmwareUpdateBean>> s);

  /**
   * 批量同步车辆配置
   */
  @POST("vehicle/a/v1/batchSyncVehicleConfig")
  Object batchSyncVehicleConfig(@Body VehicleSettingConfigBeanList vehicleSettingConfigSyncRequest,
      Continuation<? super BaseDataResultBean<Object>> s);


  /**
   * 关闭广告
   */
  @POST("vehicle/a/v1/ad/close")
  Object closeAd(@Body IdRequestBean requestBean, Continuation<? super BaseDataResultBean<?>> s);


  /**
   * 确认状态序列号
   */
  @POST("key/a/v1/vehicle/stateSerialNumberConfirm")
  Object confirmStateSerialNumber(@Body MqttConditionAckRequest mqttConditionAckRequest,
      Continuation<? super BaseDataResultBean<?>> s);


  /**
   * 绑定NFC
   */
  @POST("vehicle/a/v1/nfc/bind")
  Object bindNfc(@Body NfcBindRequest nfcBindRequest,
      Continuation<? super BaseDataResultBean<?>> continuation);

  /**
   * 根据writeId查询NFC信息
   */
  @POST("vehicle/a/v1/nfc/getNfcByWriteId")
  Object queryNfcByWriteId(@Body NfcIdRequest nfcIdRequest,
      Continuation<? super BaseDataResultBean<NfcIdQueryResBean>> continuation);

  /**
   * 获取分享电子钥匙小程序二维码
   */
  @POST("vehicle/a/v1/role/share/carkeyWxaCode")
  Object getShareCarKeyWeChatCode(@Body ShareCarKeyWeChatCodeRequest request,
      Continuation<? super BaseDataResultBean<ShareKeyQrCodeResponse>> continuation);

  /**
   * 更换车身颜色
   */
  @POST("vehicle/a/v1/changeModelColor")
  Object changeModelColor(@Body ChangeColorRequestBean request,
      Continuation<? super BaseDataResultBean<?>> continuation);

  /**
   * 获取NXP文件
   */
  @POST("pke-burning/a/v1/getFilesForRemote")
  Object getNxpFiles(@Body GetNXPFileRequest request,
      Continuation<? super BaseDataResultBean<Object>> continuation);

  /**
   * 获取TI文件
   */
  @POST("pke-burning/a/v1/getTIFilesForRemote")
  Object getTiFiles(@Body GetTIFileRequest request,
      Continuation<? super BaseDataResultBean<Object>> continuation);

  /**
   * 上报蓝牙版本
   */
  @POST("ota/a/v1/ble/version")
  Object reportLiteBleVersion(@Body LiteReportVersionRequestBean request,
      Continuation<? super BaseDataResultBean<LiteOTAVersionRes>> continuation);

  /**
   * 上报OTA升级状态
   */
  @POST("ota/a/v1/ble/otaStatus")
  Object reportOtaStatus(@Body OTAUpDataStatusReq request,
      Continuation<? super BaseDataResultBean<Object>> continuation);

  /**
   * 查询OTA升级信息
   */
  @POST("ota/a/v1/ble/otaInfo")
  Object queryOtaInfo(@Body OTAUpgradeReq request,
      Continuation<? super BaseDataResultBean<LiteOTAFirmwareUpdateRes>> continuation);

  /**
   * 上报生成的钥匙
   */
  @POST("vehicle/a/v1/vehicle/reportGenerateKey")
  Object reportGenerateKey(@Body ProReportKeyGenerateRequest request,
      Continuation<? super BaseDataResultBean<Object>> continuation);

  /**
   * 查询Key信息
   */
  @POST("vehicle/a/v2/queryVehicleKeyInfo")
  Object queryVehicleKeyInfo(@Body QueryVehicleKeyReqV2 request,
      Continuation<? super BaseDataResultBean<QueryVehicleKeyInfoResV2>> continuation);


  /**
   * 上报版本
   */
  @POST("vehicle/a/v2/ota/reportVersion")
  Object reportOtaVersion(@Body ReportVersionRequestBean request,
      Continuation<? super BaseDataResultBean<Object>> continuation);

  /**
   * 上传车架号
   */
  @POST("vehicle/a/v1/vehicle/reportVin")
  Object reportVin(@Body ReportVinRequest request,
      Continuation<? super BaseDataResultBean<?>> continuation);


  /**
   * 校验分享钥匙时间
   */
  @POST("vehicle/a/v1/vehicle/checkShareKeyTime")
  Object checkShareKeyTime(@Body SnTimeRequestBean request,
      Continuation<? super BaseDataResultBean<Object>> continuation);


  /**
   * 解绑密码
   */
  @POST("vehicle/a/v2/password/unbind")
  Object unbindPassword(@Body UnbindPasswordRequestBean passwordRequest,
      Continuation<? super BaseDataResultBean<String>> continuation);

  /**
   * 设置车辆配置
   */
  @POST("vehicle/a/v3/setVehicleConfig")
  Object setVehicleConfig(@Body VehicleConfigRequestBean request,
      Continuation<? super BaseDataResultBean<Object>> continuation);

  /**
   * 获取车辆配置
   */
  @POST("vehicle/a/v3/getVehicleConfig")
  Object getVehicleConfig(@Body VehicleGetConfigRequestBean request,
      Continuation<? super BaseDataResultBean<VehicleSettingConfigBean>> continuation);


  /**
   * 获取车型对应的颜色
   */
  @POST("vehicle/a/v1/modelColors")
  Object getModelColors(@Body VehicleModelIdRequestBean request,
      Continuation<? super BaseDataResultBean<List<VehicleModelColor>>> continuation);


  /**
   * 获取OTA升级包下载地址
   */
  @POST("vehicle/a/v2/ota/download")
  Object downloadOtaFile(@Body VehicleOtaDownRequestBean request,
      Continuation<? super BaseDataResultBean<OtaFileUrlDownBean>> continuation);

  /**
   * 上报车辆OTA
   */
  @POST("key/a/v1/vehicle/ota")
  Object updateVehicleOta(@Body VehicleOtaUpdateRequestBean request,
      Continuation<? super BaseDataResultBean<Object>> continuation);

  /**
   * 电子钥匙web分享h5
   */
  @POST("vehicle/a/v1/role/share/h5")
  Object shareToWechatH5(@Body VehicleShareToWechatRequestBean request,
      Continuation<? super BaseDataResultBean<VehicleShareToWechatBean>> continuation);

  /**
   * 接收分享的钥匙
   */
  @POST("vehicle/a/v1/role/share/receiveKey")
  Object receiveShareKey(@Body VehicleSnRoleIdRequestBean request,
      Continuation<? super BaseDataResultBean<Object>> continuation);

  /**
   * 变更车型
   */
  @POST("vehicle/a/v1/changeVehicleModel")
  Object changeVehicleModel(@Body VehicleSnVmiIdRequestBean vmiIdRequestBean,
      Continuation<? super BaseDataResultBean<Object>> continuation);

  /**
   * 根据车型和sdkVersion 查询钥匙信息
   */
  @POST("vehicle/a/v1/vehicle/queryVehicleKeyByVmiId")
  Object queryVehicleKeyByVmiId(@Body VehicleVmiIdSdkVersionRequestBean vmiIdSdkVersionRequestBean,
      Continuation<? super BaseDataResultBean<List<QueryVehicleKeyInfoRes>>> continuation);

  /**
   * 下载文件
   */
  @GET
  @Streaming
  Object downloadFile(@Url String url, Continuation<? super ResponseBody> continuation);

  /**
   * 查询NFC列表
   */
  @POST("vehicle/a/v1/nfc/list")
  Object queryNfcList(Continuation<? super BaseDataResultBean<List<NfcListItem>>> continuation);

  /**
   * 吊销车辆钥匙
   */
  @POST("vehicle/a/v1/revokeVehicleKey")
  Object revokeVehicleKey(@Body VehicleRevokeApplyRequestBean requestBean,
      Continuation<? super BaseDataResultBean<?>> continuation);

  /**
   * 获取车辆分享列表
   */
  @POST("vehicle/a/v1/shareList")
  Object getShareList(@Body VehicleSnRequestBean requestBean,
      Continuation<? super BaseDataResultBean<List<KeyItemBean>>> continuation);

  /**
   * 保存vin
   */
  @POST("vehicle/a/v1/vehicle/saveVin")
  Object saveVin(@Body ReportVinRequest request,
      Continuation<? super BaseDataResultBean<Object>> continuation);

  /**
   * 检查蓝牙固件更新
   */
  @POST("vehicle/a/v2/ota/check")
  Object checkOta(@Body VehicleOtaDownRequestBean request,
      Continuation<? super BaseDataResultBean<BleFirmwareUpdateBean>> continuation);


  /**
   * 电子钥匙微信小程序分享
   */
  @POST("vehicle/a/v2/role/share/carkeyApplet")
  Object shareToWechatApplet(@Body VehicleShareToWechatRequestBean requestBean,
      Continuation<? super BaseDataResultBean<VehicleShareToWechatBean>> continuation);


  /**
   * 获取车辆状态
   */
  @POST("vehicle/a/v1/getVehicleState")
  Object getVehicleState(@Body VehicleSnRequestBean requestBean,
      Continuation<? super BaseDataResultBean<VehicleStateResultBean>> continuation);


  /**
   * 获取车型列表
   */
  @POST("vehicle/a/v4/models")
  Object getModels(@Body VehicleSnRequestBean requestBean,
      Continuation<? super BaseDataResultBean<List<VehicleSeriesBean>>> continuation);

  /**
   * 查询分享统计
   */
  @POST("vehicle/a/v1/shareStatistics")
  Object getShareStatistics(@Body VehicleSnRequestBean requestBean,
      Continuation<? super BaseDataResultBean<ShareStatisticsBean>> continuation);


  /**
   * 获取绑定的车型列表
   */
  @POST("vehicle/a/v4/bindModels")
  Object getBindModels(@Body VehicleSnRequestBean requestBean,
      Continuation<? super BaseDataResultBean<List<VehicleSeriesBean>>> continuation);


  /**
   * 获取通用配置信息
   */
  @POST("vehicle/a/v1/commonConfig")
  Object getCommonConfig(@Body VehicleSnRequestBean requestBean,
      Continuation<? super BaseDataResultBean<CommonConfigBean>> continuation);


  /**
   * 广告列表查询
   */
  @POST("vehicle/a/v1/ad/list")
  Object listAds(@Body VehicleSnRequestBean requestBean,
      Continuation<? super BaseDataResultBean<List<AdListItem>>> continuation);


  /**
   * 用户三方授权信息
   */
  @POST("user/a/v1/userAuthorizationTripartite")
  Object getUserAuthorizationTripartite(@Body VehicleSnRequestBean requestBean,
      Continuation<? super BaseDataResultBean<UserAuthorizationTripartiteBean>> continuation);


  /**
   * 查询OTA升级记录
   */
  @POST("ota/a/v1/getOtaUpgradeLogs")
  Object getOtaUpgradeLogs(@Body VehicleSnRequestBean requestBean,
      Continuation<? super BaseDataResultBean<ArrayList<UpdateOtaRecordBean>>> continuation);


  /**
   * 会员费用列表
   */
  @POST("membership/a/v2/product/member/feeList")
  Object getMemberFeeList(@Body VehicleSnRequestBean requestBean,
      Continuation<? super BaseDataResultBean<List<InteligentRenewParentBean>>> continuation);


  /**
   * 查询设备标签信息
   */
  @POST("vehicle/a/v1/selectDeviceTagInfo")
  Object getSelectDeviceTagInfo(@Body VehicleSnRequestBean requestBean,
      Continuation<? super BaseDataResultBean<SelectDeviceTagInfoBean>> continuation);


  /**
   * 查询分享是否可用
   */
  @POST("vehicle/a/v1/vehicle/isShareAvailable")
  Object isShareAvailable(@Body VehicleSnRequestBean requestBean,
      Continuation<? super BaseDataResultBean<ShareAvailableBean>> continuation);


  /**
   * 查询车辆状态数据
   */
  @POST("key/a/v1/vehicle/stateData")
  Object remoteConditionRequire(@Body VehicleSnRequestBean requestBean,
      Continuation<? super BaseDataResultBean<Object>> continuation);

}
