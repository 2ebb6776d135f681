/*
 * Exposes the app's business HTTP endpoints as suspend functions, each handing its argument to a
 * UserApi proxy and returning that call's result unchanged, with no catching, retry or mapping.
 * The proxy comes from HttpService.create and is built lazily on the first call, so creating the
 * repository does no HTTP setup. Callers normally share one instance through getInstance, which
 * uses double-checked locking; the constructor is still public, so other instances can exist, each
 * with its own lazy proxy. uploadFile is the only method that builds its request itself, turning a
 * file into a multipart part.
 */
package com.quariria.nokey.data.http

import com.quariria.android.http.HttpService
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.architecture.entity.BaseDataListResultBean
import com.quariria.nokey.component.keepAlive.FGSConfigBean
import com.quariria.nokey.network.api.UserApi
import com.quariria.nokey.network.entity.AppVersionBean
import com.quariria.nokey.network.entity.CheckNewVersionRequest
import com.quariria.nokey.network.entity.MessageCenterBean
import com.quariria.nokey.network.entity.MqttMessageAckRequest
import com.quariria.nokey.network.entity.PayPalCaptureOrderRequestBean
import com.quariria.nokey.network.entity.UserProfileBean
import com.quariria.nokey.network.entity.request.AliConfigRequest
import com.quariria.nokey.network.entity.request.BusinessMessagePopRequest
import com.quariria.nokey.network.entity.request.BusinessMessagePopResult
import com.quariria.nokey.network.entity.request.CheckOrderStateBean
import com.quariria.nokey.network.entity.request.ConfirmOrderBean
import com.quariria.nokey.network.entity.request.CreateAccountRequestBean
import com.quariria.nokey.network.entity.request.CreateOrderBean
import com.quariria.nokey.network.entity.request.CredentialLoginRequestBean
import com.quariria.nokey.network.entity.request.GetFGSConfigRequest
import com.quariria.nokey.network.entity.request.MessageUnReadCountBean
import com.quariria.nokey.network.entity.request.PageRequestBean
import com.quariria.nokey.network.entity.request.ReadMsgRequestBean
import com.quariria.nokey.network.entity.request.ResetEmailPwdRequestBean
import com.quariria.nokey.network.entity.request.SendEmailCaptchaRequestBean
import com.quariria.nokey.network.entity.request.SendSelfSmsRequestBean
import com.quariria.nokey.network.entity.request.SendSelfSmsVWRequestBean
import com.quariria.nokey.network.entity.request.SendSmsCodeRequestBean
import com.quariria.nokey.network.entity.request.UpdateEmailPwdRequestBean
import com.quariria.nokey.network.entity.request.UserLoginEmailCodeRequestBean
import com.quariria.nokey.network.entity.request.UserLoginEmailRequestBean
import com.quariria.nokey.network.entity.request.UserLoginRequestBean
import com.quariria.nokey.network.entity.request.UserReportYouMengRequestBean
import com.quariria.nokey.network.entity.response.CheckOrderStateResultBean
import com.quariria.nokey.network.entity.response.ConfirmOrderResultBean
import com.quariria.nokey.network.entity.response.CountCodeBean
import com.quariria.nokey.network.entity.response.CreateOrderResultBean
import com.quariria.nokey.network.entity.response.LoginUserBean
import com.quariria.nokey.network.entity.response.SelectOwnerUserCouponItemBean
import com.quariria.nokey.network.entity.response.SelectVehicleCouponRequest

import java.io.File
import java.net.URLConnection
import java.util.ArrayList

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 *   desc   : 只负责与业务相关的api接口请求
 */
class ApiRepository {

    /**
     * Kotlin's lazy defaults to synchronized mode, so threads that reach the first call together
     * still see HttpService.create run once; if it throws, the value stays unset and the next
     * access tries again.
     */
    private val apiLazy: Lazy<UserApi> = lazy {
        HttpService.create(UserApi::class.java)
    }

    /**
     * Every request method reads the proxy through this getter, so the first request of any kind
     * is the one that triggers the lazy block above; later reads return the same stored object.
     */
    private val api: UserApi
        get() {
            return apiLazy.value
        }


    //获取消息中心信息
    suspend fun loadMessageCenter(bean: PageRequestBean):BaseDataListResultBean<ArrayList<MessageCenterBean>>{
        // Takes the same request and result types as loadMessagePage but calls a different
        // endpoint, getSystemMessages rather than getAlertMessages, so the two lists are fetched
        // separately.
        return api.getSystemMessages(bean)
    }

    //发送验证码
    suspend fun sendSmsCode(bean: SendSmsCodeRequestBean):BaseDataResultBean<Any>{
        return api.sendSmsCode(bean)
    }

    //获取未读消息数量
    suspend fun getUnreadMessageCount():BaseDataResultBean<MessageUnReadCountBean>{
        return api.hasUnreadMessages()
    }

    //发送邮箱验证码
    suspend fun sendEmailCaptcha(bean: SendEmailCaptchaRequestBean):BaseDataResultBean<Any>{
        return api.sendEmailCaptcha(bean)
    }

    //修改邮箱密码
    suspend fun updateEmailPassword(bean: UpdateEmailPwdRequestBean):BaseDataResultBean<Any>{
        return api.updateEmailPassword(bean)
    }

    //重置邮箱密码
    suspend fun resetEmailPassword(bean: ResetEmailPwdRequestBean):BaseDataResultBean<Any>{
        return api.resetEmailPassword(bean)
    }

    //登录
    suspend fun loginUser(bean: UserLoginRequestBean):BaseDataResultBean<LoginUserBean>{
        return api.login(bean)
    }

    //邮箱+密码登录
    suspend fun loginWithEmail(bean: UserLoginEmailRequestBean):BaseDataResultBean<LoginUserBean>{
        return api.loginWithEmail(bean)
    }

    //邮箱+验证码登录
    suspend fun loginWithEmailCode(bean: UserLoginEmailCodeRequestBean):BaseDataResultBean<LoginUserBean>{
        return api.loginWithEmailCode(bean)
    }

    //注册账号
    suspend fun createAccount(bean: CreateAccountRequestBean):BaseDataResultBean<Any>{
        return api.registerAccount(bean)
    }

    //凭证登录
    suspend fun loginWithCredential(bean: CredentialLoginRequestBean):BaseDataResultBean<LoginUserBean>{
        return api.loginWithCredential(bean)
    }

    //上传友盟ID
    suspend fun reportYouMengEvent(bean: UserReportYouMengRequestBean):BaseDataResultBean<Any>{
        // The repository name and the endpoint name differ; the bean is forwarded to
        // registerDevice as is.
        return api.registerDevice(bean)
    }

    //检测app版本
    suspend fun checkNewVersion(request: CheckNewVersionRequest):BaseDataResultBean<AppVersionBean>{
        return api.checkNewVersion(request)
    }

    //阅读alert信息
    suspend fun markMessageRead(bean: ReadMsgRequestBean):BaseDataResultBean<Any>{
        return api.markMessageRead(bean)
    }

    //分页获取alert相关信息
    suspend fun loadMessagePage(bean: PageRequestBean):BaseDataListResultBean<ArrayList<MessageCenterBean>>{
        return api.getAlertMessages(bean)
    }

    //更新用户信息
    suspend fun updateUserProfile(bean: UserProfileBean):BaseDataResultBean<Any>{
        return api.updateUserInfo(bean)
    }

    //上传文件获取fileKey
    suspend fun uploadFile(file: File,keyName:String):BaseDataResultBean<String>{
        // The media type is looked up from the file name's extension in the JVM's default file
        // name map; names the map does not know are sent as a generic binary type. The file is streamed from
        // disk when the request is written, not read here.
        val fileRequestBody =
            file.asRequestBody((URLConnection.getFileNameMap().getContentTypeFor(file.getName()) ?: "application/octet-stream").toMediaType())
        // "file" is the form field name the server receives, and keyName becomes the part's
        // filename, not the name on disk. The media type above was chosen from the disk name, so
        // uploading photo.jpg with keyName "avatar.png" declares a JPEG type under the name
        // avatar.png.
        val multipartBody =
            MultipartBody.Part.createFormData("file", keyName, fileRequestBody)
        // Every upload through this method, whatever the file, goes to the uploadHeadPic endpoint;
        // the String data in the result is what callers receive back for the file.
        return api.uploadHeadPic(multipartBody)
    }

    //确认mqtt消息
    suspend fun ackMqttMessage(request:MqttMessageAckRequest):BaseDataResultBean<*>{
        // The star-projected result lets callers read the wrapper's own fields but gives no typed
        // access to its data payload.
        return api.ackMqttMessage(request)
    }


    //创建订单
    suspend fun createOrder(bean: CreateOrderBean):BaseDataResultBean<CreateOrderResultBean>{
        return api.createOrder(bean)
    }

    //提交订单
    suspend fun confirmOrder(bean: ConfirmOrderBean):BaseDataResultBean<ConfirmOrderResultBean>{
        return api.confirmOrder(bean)
    }

    //订单状态查询
    suspend fun checkOrderState(bean: CheckOrderStateBean):BaseDataResultBean<CheckOrderStateResultBean>{
        return api.queryOrderState(bean)
    }

    //使用自己手机发送自己手机验证码
    suspend fun sendSelfSms(bean: SendSelfSmsRequestBean):BaseDataResultBean<Any>{
        return api.sendSelfSmsCode(bean)
    }

    //使用自己手机发送自己手机验证码（VW）
    suspend fun sendSelfSmsVW(bean: SendSelfSmsVWRequestBean):BaseDataResultBean<Any>{
        return api.sendSelfSmsCodeVw(bean)
    }

    //获取阿里配置
    suspend fun fetchAliConfig(request: AliConfigRequest):BaseDataResultBean<String>{
        return api.getAliConfig(request)
    }

    //选择车辆优惠券
    suspend fun selectVehicleCoupon(request: SelectVehicleCouponRequest):BaseDataResultBean<SelectOwnerUserCouponItemBean>{
        return api.selectVehicleOrderCoupon(request)
    }

    //获取区号
    suspend fun getCountCodes():BaseDataResultBean<List<CountCodeBean>>{
        // Returns a List, unlike the two message loaders, which declare an ArrayList.
        return api.findAllCountryCodes()
    }

    //获取弹窗数据
    suspend fun popBusinessMessage(request: BusinessMessagePopRequest):BaseDataResultBean<BusinessMessagePopResult>{
        return api.getLastBusinessMessagePop(request)
    }

    //PayPal 捕获支付 Order
    suspend fun capturePayPalOrder(bean: PayPalCaptureOrderRequestBean):BaseDataResultBean<Any>{
        return api.capturePayPalOrder(bean)
    }

    //获取保活配置
    suspend fun fetchFgsConfig(request: GetFGSConfigRequest):BaseDataResultBean<FGSConfigBean>{
        return api.getFgsConfig(request)
    }

    /**
     * Like ackMqttMessage, the result is star-projected; this is a separate endpoint from logout
     * below, and the two are not interchangeable.
     */
    suspend fun logoff():BaseDataResultBean<*>{
        return api.logoff()
    }

    suspend fun clearSession():BaseDataResultBean<Any>{
        // Sends the registerLanguage request with no arguments; nothing from this method's name is
        // passed to the server.
        return api.registerLanguage()
    }

    //查询当前用户的优惠券
    suspend fun listOwnerCoupons():BaseDataResultBean<List<SelectOwnerUserCouponItemBean>>{
        // Takes no filter, unlike selectVehicleCoupon, which sends a request and receives a single
        // coupon item rather than a list.
        return api.selectOwnerUserCoupons()
    }

    suspend fun sendEmailCaptchaToSelf():BaseDataResultBean<Any>{
        return api.sendEmailCaptchaToSelf()
    }

    /**
     * Takes no ids, unlike markMessageRead, which sends a ReadMsgRequestBean.
     */
    suspend fun updateAllMessagesReadStatus():BaseDataResultBean<Any>{
        return api.updateAllMessagesReadStatus()
    }

    suspend fun logout():BaseDataResultBean<Any>{
        return api.logout()
    }

    //查询用户信息
    suspend fun getUserProfile():BaseDataResultBean<UserProfileBean>{
        return api.queryUserInfo()
    }


    //用于双重检查加锁来单例化当前类
    companion object InstanceHolder {

        /**
         * Volatile makes a finished instance written inside the lock visible to threads that read
         * it on the unlocked fast path.
         */
        @Volatile
        private var instance: ApiRepository? = null

        /**
         * The unlocked first check returns an existing instance without taking the lock; only
         * callers that find null synchronize on the companion object.
         */
        fun getInstance(): ApiRepository =
            instance ?: synchronized(this) {
                // The second check stops two threads that both saw null from each building an
                // instance; if the constructor throws, instance stays null and a later call tries
                // again.
                instance ?: ApiRepository().also { instance = it }
            }
    }
}
