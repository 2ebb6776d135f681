/*
 * Declares account, messaging, order and device endpoints as a Retrofit service: sign-in and
 * registration, verification codes, profile and avatar, language registration, version and
 * configuration lookups, the message center, coupons, orders, PayPal capture and MQTT
 * acknowledgements. Every method is a POST. Each takes a Continuation as its last parameter and
 * returns Object, which is how a Kotlin suspend function looks from Java, so they are called from
 * coroutines that supply the Continuation. Responses are wrapped in BaseDataResultBean, except the
 * two message-center list queries, which use BaseDataListResultBean. The interface holds no state
 * and enforces no call order.
 */
package com.quariria.nokey.network.api;

import com.quariria.jsbridge.bean.net.response.BaseDataResultBean;
import com.quariria.nokey.architecture.entity.BaseDataListResultBean;
import com.quariria.nokey.component.keepAlive.FGSConfigBean;
import com.quariria.nokey.network.entity.AppVersionBean;
import com.quariria.nokey.network.entity.CheckNewVersionRequest;
import com.quariria.nokey.network.entity.MessageCenterBean;
import com.quariria.nokey.network.entity.MqttMessageAckRequest;
import com.quariria.nokey.network.entity.PayPalCaptureOrderRequestBean;
import com.quariria.nokey.network.entity.UserProfileBean;
import com.quariria.nokey.network.entity.request.AliConfigRequest;
import com.quariria.nokey.network.entity.request.BusinessMessagePopRequest;
import com.quariria.nokey.network.entity.request.BusinessMessagePopResult;
import com.quariria.nokey.network.entity.request.CheckOrderStateBean;
import com.quariria.nokey.network.entity.request.ConfirmOrderBean;
import com.quariria.nokey.network.entity.request.CreateAccountRequestBean;
import com.quariria.nokey.network.entity.request.CreateOrderBean;
import com.quariria.nokey.network.entity.request.CredentialLoginRequestBean;
import com.quariria.nokey.network.entity.request.GetFGSConfigRequest;
import com.quariria.nokey.network.entity.request.MessageUnReadCountBean;
import com.quariria.nokey.network.entity.request.PageRequestBean;
import com.quariria.nokey.network.entity.request.ReadMsgRequestBean;
import com.quariria.nokey.network.entity.request.ResetEmailPwdRequestBean;
import com.quariria.nokey.network.entity.request.SendEmailCaptchaRequestBean;
import com.quariria.nokey.network.entity.request.SendSelfSmsRequestBean;
import com.quariria.nokey.network.entity.request.SendSelfSmsVWRequestBean;
import com.quariria.nokey.network.entity.request.SendSmsCodeRequestBean;
import com.quariria.nokey.network.entity.request.UpdateEmailPwdRequestBean;
import com.quariria.nokey.network.entity.request.UserLoginEmailCodeRequestBean;
import com.quariria.nokey.network.entity.request.UserLoginEmailRequestBean;
import com.quariria.nokey.network.entity.request.UserLoginRequestBean;
import com.quariria.nokey.network.entity.request.UserReportYouMengRequestBean;
import com.quariria.nokey.network.entity.response.CheckOrderStateResultBean;
import com.quariria.nokey.network.entity.response.ConfirmOrderResultBean;
import com.quariria.nokey.network.entity.response.CountCodeBean;
import com.quariria.nokey.network.entity.response.CreateOrderResultBean;
import com.quariria.nokey.network.entity.response.LoginUserBean;
import com.quariria.nokey.network.entity.response.SelectOwnerUserCouponItemBean;
import com.quariria.nokey.network.entity.response.SelectVehicleCouponRequest;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Retrofit builds the implementation at runtime from these annotations. No path starts with a
 * slash, so each is resolved relative to the base URL and keeps any path segments that URL already
 * has. The instance must be created by a Retrofit object with the right base URL and with
 * converters able to serialize the request beans and parse the result beans.
 */
public interface UserApi {

    /**
     * 检查新版本
     */
    @POST("user/a/v1/app/version/2")
    Object checkNewVersion(@Body CheckNewVersionRequest request, Continuation<? super BaseDataResultBean<AppVersionBean>> continuation);

    /**
     * 1.获取验证码
     */
    @POST("user/a/v2/sms/captcha/send")
    Object sendSmsCode(@Body SendSmsCodeRequestBean request, Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * 2.重置密码
     */
    @POST("user/public/v1/email/resetPwd")
    Object resetEmailPassword(@Body ResetEmailPwdRequestBean request, Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * 3.密码登录
     */
    @POST("user/a/v1/login/email")
    Object loginWithEmail(@Body UserLoginEmailRequestBean request, Continuation<? super BaseDataResultBean<LoginUserBean>> continuation);

    /**
     * 4.邮箱验证码登录
     */
    @POST("user/a/v1/login/email/captcha")
    Object loginWithEmailCode(@Body UserLoginEmailCodeRequestBean request, Continuation<? super BaseDataResultBean<LoginUserBean>> continuation);

    /**
     * 5.修改密码
     */
    @POST("user/a/v1/email/updatePwd")
    Object updateEmailPassword(@Body UpdateEmailPwdRequestBean request, Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * 6.发送验证码
     */
    @POST("user/a/v1/login/sendEmailCaptcha")
    Object sendEmailCaptcha(@Body SendEmailCaptchaRequestBean request, Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * 用户登录
     *
     * @param request 登录需要的参数
     * @return 返回用户信息
     */
    @POST("user/a/v4/login")
    Object login(@Body UserLoginRequestBean request, Continuation<? super BaseDataResultBean<LoginUserBean>> continuation);

    /**
     * 上报设备信息
     *
     * @param request 设备上报参数
     * @return 是否上传成功
     */
    @POST("push/a/device/registerDevice")
    Object registerDevice(@Body UserReportYouMengRequestBean request, Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * 发送验证码，接收人是登录人自己
     *
     * @param request 请求需要的内容
     * @return 返回值状态
     */
    @POST("user/a/v1/sms/captcha/sendToSelf")
    Object sendSelfSmsCode(@Body SendSelfSmsRequestBean request, Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * vw 发送短信，接收人是登录人自己
     *
     * @param request 请求需要的参数
     * @return 返回值状态
     */
    @POST("user/a/v1/sms/captcha/vw/sendToSelf")
    Object sendSelfSmsCodeVw(@Body SendSelfSmsVWRequestBean request, Continuation<? super BaseDataResultBean<Object>> continuation);

    @Multipart
    @POST("user/a/v1/uploadHeadPic")
    Object uploadHeadPic(@Part MultipartBody.Part photo, Continuation<? super BaseDataResultBean<String>> continuation);

    /**
     * 查询用户信息
     *
     * @return 返回需要的用户信息
     */
    @POST("user/a/v1/queryUserInfo")
    Object queryUserInfo(Continuation<? super BaseDataResultBean<UserProfileBean>> userProfileBeanContinuation);


    /**
     * 更新用户信息
     *
     * @return 是否更新成功
     */
    @POST("user/a/v1/updateUserInfo")
    Object updateUserInfo(@Body UserProfileBean request, Continuation<? super BaseDataResultBean<Object>> continuation);

    @POST("user/a/v2/logout")
    Object logout(Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * 查询所有支持的国家码
     */
    @POST("user/a/protocol/countryCode/v1/findAll")
    Object findAllCountryCodes(Continuation<? super BaseDataResultBean<List<CountCodeBean>>> continuation);

    /**
     * 凭证登录
     */
    @POST("authorize/openApi/auth/credential/login")
    Object loginWithCredential(@Body CredentialLoginRequestBean request, Continuation<? super BaseDataResultBean<LoginUserBean>> continuation);

    /**
     * The result type comes from the keep-alive component's package rather than the network entity
     * package. Renaming or retyping fields in FGSConfigBean therefore changes how this response is
     * deserialized, even though the change is made outside the network layer.
     */
    @POST("user/a/v1/getUserAndroidFgsConfig")
    Object getFgsConfig(@Body GetFGSConfigRequest request, Continuation<? super BaseDataResultBean<FGSConfigBean>> continuation);

    /**
     * The data arrives as a raw String rather than a typed bean, so any structure inside it has to
     * be parsed by the caller. The converter only unwraps the outer BaseDataResultBean.
     */
    @POST("user/a/v3/getAliConfigInfo")
    Object getAliConfig(@Body AliConfigRequest request, Continuation<? super BaseDataResultBean<String>> continuation);

    /**
     * Declares its payload with a wildcard instead of Object as logout does. Callers can therefore
     * read only the wrapper's own fields, and nothing typed can be taken from the data. Like
     * logout it sends an empty POST body, but it targets a different endpoint.
     */
    @POST("user/a/v1/logoff")
    Object logoff(Continuation<? super BaseDataResultBean<?>> continuation);

    @POST("user/a/v1/registerLanguage")
    Object registerLanguage(Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * 注册
     */
    @POST("user/a/v2/login/reg")
    Object registerAccount(@Body CreateAccountRequestBean request, Continuation<? super BaseDataResultBean<Object>> continuation);


    /**
     * 消息中心对话消息
     */
    @POST("user/a/v1/message/alertMsg")
    Object getAlertMessages(@Body PageRequestBean request, Continuation<? super BaseDataListResultBean<ArrayList<MessageCenterBean>>> continuation);

    /**
     * 消息中心系统消息
     */
    @POST("user/a/v2/message/system")
    Object getSystemMessages(@Body PageRequestBean request, Continuation<? super BaseDataListResultBean<ArrayList<MessageCenterBean>>> continuation);

    /**
     * 设置消息已读
     */
    @POST("user/a/v2/message/read")
    Object markMessageRead(@Body ReadMsgRequestBean request, Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * 查询全部未读消息
     */
    @POST("user/a/v1/message/hasMsg")
    Object hasUnreadMessages(Continuation<? super BaseDataResultBean<MessageUnReadCountBean>> continuation);

    /**
     * APP通知中心弹窗查询
     */
    @POST("user/a/v1/mpush/getLast")
    Object getLastBusinessMessagePop(@Body BusinessMessagePopRequest request, Continuation<? super BaseDataResultBean<BusinessMessagePopResult>> continuation);

    /**
     * 发送邮件到当前个人邮箱
     */
    @POST("user/a/v1/email/captcha/sendToSelf")
    Object sendEmailCaptchaToSelf(Continuation<? super BaseDataResultBean<Object>> continuation);


    /**
     * 更新所有消息阅读情况
     */
    @POST("user/a/v1/message/updateAllReadStatus")
    Object updateAllMessagesReadStatus(Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * 查询用户优惠码
     */
    @POST("order/a/v1/selectOwnerUserCoupon")
    Object selectOwnerUserCoupons(Continuation<? super BaseDataResultBean<List<SelectOwnerUserCouponItemBean>>> continuation);


    /**
     * 查询订单可用优惠码
     */
    @POST("order/a/v1/selectVehicleOrderCoupon")
    Object selectVehicleOrderCoupon(@Body SelectVehicleCouponRequest request, Continuation<? super BaseDataResultBean<SelectOwnerUserCouponItemBean>> continuation);


    /**
     * 创建订单
     */
    @POST("order/a/v1/createOrder")
    Object createOrder(@Body CreateOrderBean createOrderBean, Continuation<? super BaseDataResultBean<CreateOrderResultBean>> continuation);

    /**
     * 确认订单
     */
    @POST("order/a/v1/confirmOrder")
    Object confirmOrder(@Body ConfirmOrderBean confirmOrderBean, Continuation<? super BaseDataResultBean<ConfirmOrderResultBean>> continuation);

    /**
     * 查询订单状态
     */
    @POST("order/a/v1/queryOrder")
    Object queryOrderState(@Body CheckOrderStateBean createOrderBean, Continuation<? super BaseDataResultBean<CheckOrderStateResultBean>> continuation);

    /**
     * 上报MQTT消息的ACK
     */
    @Headers("HEADER_SKIP_LOG: skip") //忽略打印
    @POST("mpaas/a/v1/vehicle/stateDataAck")
    Object ackMqttMessage(@Body MqttMessageAckRequest mqttMessageAckRequest, Continuation<? super BaseDataResultBean<?>> continuation);

    /**
     * PayPal 订单收款确认
     */
    @POST("pay/paypal/captureOrder")
    Object capturePayPalOrder(@Body PayPalCaptureOrderRequestBean createOrderBean, Continuation<? super BaseDataResultBean<Object>> continuation);
}
