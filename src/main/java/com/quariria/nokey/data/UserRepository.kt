/*
 * Wraps ApiRepository calls for login, account, verification codes, payments, messages, orders,
 * push registration and config, so callers never touch the API layer directly. Each login method
 * builds a request bean and calls the cloud. Only when the result reports success does it persist
 * the user through LoginUserStore and then call KeyValueDBManager.checkLimitAndRemove. Other
 * methods either hand back the raw result bean or pass the call through BaseModel helpers, which
 * return the payload or a Boolean. One shared instance comes from getInstance, and the
 * ApiRepository passed on the first call is the one kept.
 */
package com.quariria.nokey.data


import com.blankj.utilcode.util.DeviceUtils
import android.os.Build
import com.quariria.android.log.LogUtils
import com.quariria.android.push.base.PushChannel
import com.quariria.android.push.base.PushToken
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.architecture.base.BaseModel
import com.quariria.nokey.architecture.entity.BaseDataListResultBean
import com.quariria.nokey.component.KeyValueDBManager
import com.quariria.nokey.component.keepAlive.FGSConfigBean
import com.quariria.nokey.data.http.ApiRepository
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The constructor is private, so the only way to get an instance is companion getInstance.
 */
class UserRepository private constructor(private val cloud: ApiRepository) : BaseModel() {

    /**
     * Log tag shared by every LogUtils.logd call in this class.
     */
    private val tag = "UserRepository"

    /**
     * Phone login is the only login that stores a phone number with the user. The email and
     * credential logins pass null instead.
     */
    suspend fun userLogin(
        phone: String, countryCode: String, password: String,
        firstCode: String
    ): BaseDataResultBean<LoginUserBean> {
        // The bean takes countryCode before phone, which is the reverse of this method's parameter
        // order.
        val userLoginRequestBean =
            UserLoginRequestBean(countryCode, phone, password, firstCode)
        val resultBean = cloud.loginUser(userLoginRequestBean)

        // On failure nothing is persisted, and the bean is returned unchanged so the caller can
        // read the server's error.
        if (resultBean.isSuccess) {
            LogUtils.logd(tag, "login app success")
            // save loginUser
            LoginUserStore.saveLoginUser(phone, resultBean.data)
            // Runs only after a successful login, once the new user has been saved.
            KeyValueDBManager.checkLimitAndRemove()
        }
        return resultBean
    }

    /**
     * Sorts country codes by their numeric value. A null list from the request yields null.
     */
    suspend fun getAllCountryCode(): List<CountCodeBean>? {
        val list = requestWithData { cloud.getCountCodes() }
        val sortedList = list?.sortedWith { a, b ->
            val numA = a.code.toIntOrNull() ?: 0
            val numB = b.code.toIntOrNull() ?: 0
            numA.compareTo(numB)
        }
        // The filter matches the exact string "+86" only. A value such as "86" without the plus
        // stays in the list.
        return sortedList?.filter { it.code != "+86" }

    }

    suspend fun getFGSConfigBeanFromServer(): FGSConfigBean {
        // The request is keyed by the device manufacturer, so the server can return
        // manufacturer-specific settings.
        val request = GetFGSConfigRequest(DeviceUtils.getManufacturer())
        return requestWithData {
            cloud.fetchFgsConfig(request)
        }
    }

    suspend fun loginForEmailPassword(
        email: String,
        password: String,
    ): BaseDataResultBean<LoginUserBean> {
        val request = UserLoginEmailRequestBean(
            email = email,
            password = password,
        )
        val resultBean = cloud.loginWithEmail(request)

        if (resultBean.isSuccess) {
            LogUtils.logd(tag, "loginForEmailPassword login app success")
            // Email logins have no phone number, so null is stored in its place.
            LoginUserStore.saveLoginUser(null, resultBean.data)
            KeyValueDBManager.checkLimitAndRemove()
        }
        return resultBean
    }

    /**
     * Same flow as loginForEmailPassword, but the user authenticates with an emailed code instead
     * of a password.
     */
    suspend fun loginForEmailCode(email: String, emailCode: String, ): BaseDataResultBean<LoginUserBean> {
        val request = UserLoginEmailCodeRequestBean(
            email = email,
            code = emailCode
        )
        val resultBean = cloud.loginWithEmailCode(request)

        if (resultBean.isSuccess) {
            LogUtils.logd(tag, "loginForEmailCode login app success")
            LoginUserStore.saveLoginUser(null, resultBean.data)
            KeyValueDBManager.checkLimitAndRemove()
        }
        return resultBean
    }

    /**
     * The token goes with the new password. The server decides whether the change is allowed.
     */
    suspend fun updateEmailPwd(newPWD: String, token: String): BaseDataResultBean<Any> {
        val request = UpdateEmailPwdRequestBean(newPWD, token)
        return cloud.updateEmailPassword(request)
    }

    suspend fun createAccount(firstCode: String, countryCode :String,phone: String, password: String): BaseDataResultBean<Any> {
        val request = CreateAccountRequestBean(
            firstCode,
            countryCode,
            phone,
            password
        )
        return cloud.createAccount(request)
    }

    suspend fun sendSmsCode(
        firstCode: String,
        countryCode: String,
        phone: String,
        captchaType: String
    ): BaseDataResultBean<Any>{
        val request = SendSmsCodeRequestBean(
            firstCode,
            countryCode,
            phone,
            captchaType
        )
        return cloud.sendSmsCode(request)
    }

    suspend fun paypalCaptureOrder(orderId: String): Boolean {
        // The bean is built inside the helper block, so it is created only when the helper runs
        // the block. The order id is sent as thirdOrderId.
        return requestWithOutDataThrowable {
            val request = PayPalCaptureOrderRequestBean(
                thirdOrderId = orderId
            )
            cloud.capturePayPalOrder(request)
        }
    }

    suspend fun getAliConfig(): BaseDataResultBean<String> {
        // Always sends the same fixed argument, and the server's result is returned as is.
        return cloud.fetchAliConfig(
            AliConfigRequest(
                1
            )
        )
    }

    /**
     * Unlike the other logins, this one checks the payload for null before saving it. A success
     * with no data is logged and not stored.
     */
    suspend fun credentialLogin(password: String): BaseDataResultBean<LoginUserBean> {
        val userLoginRequestBean =
            CredentialLoginRequestBean(password)
        val resultBean = cloud.loginWithCredential(userLoginRequestBean)

        if (resultBean.isSuccess) {
            LogUtils.logd(tag, "login app success")
            // save loginUser
            val loginUser = resultBean.data
            if (loginUser != null) {
                LoginUserStore.saveLoginUser(null, loginUser)
            } else {
                LogUtils.logd(tag, "credentialLogin resultBean is null")
            }
            // Runs on every successful response, even when no user was saved.
            KeyValueDBManager.checkLimitAndRemove()
        }
        return resultBean
    }

    suspend fun sendEmailCaptcha(
        email: String,
        type: Int,
    ): BaseDataResultBean<Any> {
        val request = SendEmailCaptchaRequestBean(
            email = email,
            type = type,
        )
        return cloud.sendEmailCaptcha(request)
    }

    suspend fun sendSelfSms(code: String): BaseDataResultBean<Any> {
        val request = SendSelfSmsRequestBean(
            templateCode = code,
        )
        return cloud.sendSelfSms(request)
    }

    suspend fun sendSelfSmsVW(phone: String,code :String, vin: String): BaseDataResultBean<Any> {
        val request = SendSelfSmsVWRequestBean(
            phone,
            code,
            vin
        )
        return cloud.sendSelfSmsVW(request)
    }

    suspend fun checkAppVersion(): BaseDataResultBean<AppVersionBean> {
        // If reading the supported ABIs throws, the request is sent with a null list rather than
        // failing the version check.
        val app = runCatching {
            Build.SUPPORTED_ABIS.toList()
        }.getOrNull()
        val checkNewVersionRequest = CheckNewVersionRequest(app)
        return cloud.checkNewVersion(checkNewVersionRequest)
    }

    /**
     * Registers the push token with the backend. rspToken is sent as the device id and the token
     * string as the device token.
     */
    suspend fun reportMpaasToken(rspToken: String, pushToken: PushToken): Boolean {
        return requestWithOutData {
            // The when is used as a value, so it must cover every PushChannel value. UMENG maps to
            // 1 and FCM to 6, and a new channel needs its own number here before this compiles.
            val push = when (pushToken.channel) {
                PushChannel.UMENG -> 1
                PushChannel.FCM -> 6
            }
            val request = UserReportYouMengRequestBean(
                deviceId = rspToken,
                deviceToken = pushToken.token,
                pushType = push,
            )
            cloud.reportYouMengEvent(request)
        }
    }

    suspend fun resetEmailPwd(email: String, number: String, captcha: String): BaseDataResultBean<Any> {
        val request = ResetEmailPwdRequestBean(email, number, captcha)
        return cloud.resetEmailPassword(request)
    }

    /**
     * Marks one message as read. readType defaults to 1 when the caller passes no type.
     */
    suspend fun readMessage(mid: String, type: Int = 1): BaseDataResultBean<Any> {
        return cloud.markMessageRead(ReadMsgRequestBean(msgId = mid, readType = type))
    }

    suspend fun updateUserProfile(bean: UserProfileBean): BaseDataResultBean<Any> {
        return cloud.updateUserProfile(bean)
    }

    suspend fun uploadFile(file: File, pid: String): BaseDataResultBean<String>{
        return cloud.uploadFile(file, pid)
    }

    /**
     * Loads the message list with a default PageRequestBean. For an explicit page number and size,
     * use getMessageCenterPage, which calls a different endpoint.
     */
    suspend fun getMessageCenter(): BaseDataListResultBean<ArrayList<MessageCenterBean>>{
        return cloud.loadMessagePage(PageRequestBean())
    }

    suspend fun stateDataAckMqtt(request: MqttMessageAckRequest): BaseDataResultBean<*> {
        // This is the only method here that switches to Dispatchers.IO itself. Every other method
        // runs on the caller's dispatcher.
        return withContext(Dispatchers.IO) { cloud.ackMqttMessage(request) }
    }

    /**
     * Not suspend. It reloads the stored user first, so the answer reflects what is persisted
     * rather than a stale in-memory copy.
     */
    fun isLoggedIn(): Boolean {
        LoginUserStore.reloadLoginUser()
        return LoginUserStore.isLoggedIn()
    }

    /**
     * createOrder, confirmOrder and checkOrderState return the unwrapped payload from
     * requestWithData, not the result bean.
     */
    suspend fun createOrder(bean: CreateOrderBean) : CreateOrderResultBean {
        return requestWithData { cloud.createOrder(bean) }
    }

    suspend fun confirmOrder(bean: ConfirmOrderBean) : ConfirmOrderResultBean{
        return requestWithData { cloud.confirmOrder(bean) }
    }
    suspend fun checkOrderState(bean: CheckOrderStateBean) : CheckOrderStateResultBean{
        return requestWithData { cloud.checkOrderState(bean) }
    }

    suspend fun getMessageCenterPage(pageNum :Int,size :Int): BaseDataListResultBean<ArrayList<MessageCenterBean>>{
        return cloud.loadMessageCenter(PageRequestBean(pageNo = pageNum,pageSize= size))
    }

    suspend fun selectVehicleOrderCoupon(oid: String, fid: Int, couponIds:Int) : SelectOwnerUserCouponItemBean{
        // Wraps the order id, fid and coupon id in one SelectVehicleCouponRequest and returns only
        // the payload.
        return requestWithData { cloud.selectVehicleCoupon(SelectVehicleCouponRequest(oid, fid, couponIds)) }
    }

    suspend fun businessMessagePop(pid: String, sixcode: Long) : BaseDataResultBean<BusinessMessagePopResult>{
        // The request takes sixcode first and pid second, the reverse of this method's parameters.
        return cloud.popBusinessMessage(BusinessMessagePopRequest(sixcode,pid))
    }

    suspend fun getMessageUnReadCount(): BaseDataResultBean<MessageUnReadCountBean>{
        return cloud.getUnreadMessageCount()
    }

    /**
     * Returns the Boolean from requestWithOutDataThrowable, the same helper paypalCaptureOrder
     * uses.
     */
    suspend fun logoff() = requestWithOutDataThrowable { cloud.logoff() }

    suspend fun getAccountInfo() = cloud.clearSession()
    /**
     * Returns the coupon list payload, where the one-line methods below return the cloud result as
     * is.
     */
    suspend fun selectOwnerUserCoupon() = requestWithData { cloud.listOwnerCoupons() }
    suspend fun sendEmailCaptchaToSelf() = cloud.sendEmailCaptchaToSelf()
    suspend fun updateAllMessagesReadStatus() = cloud.updateAllMessagesReadStatus()
    suspend fun logout() = cloud.logout()
    suspend fun getUserProfile() = cloud.getUserProfile()

    companion object {
        // Volatile makes a write to instance by one thread visible to the unlocked null check in
        // other threads.
        @Volatile
        private var instance: UserRepository? = null

        // Double-checked locking. The fast path skips the lock once an instance exists, and the
        // second check inside synchronized stops two threads from each creating one. After the
        // first call, any cloud argument passed in is ignored.
        fun getInstance(cloud: ApiRepository): UserRepository =
            instance ?: synchronized(this) {
                instance
                    ?: UserRepository(cloud)
                        .also { instance = it }
            }

    }
}
