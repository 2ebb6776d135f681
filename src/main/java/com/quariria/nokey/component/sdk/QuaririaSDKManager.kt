/*
 * Provides a single entry point for a host app to initialize the environment and app, log in
 * through a host-supplied token callback, and route a VIN to the matching screen. enterCarKey runs
 * enterCarKeyWithException on a network-IO thread. That method checks init, logs in when the user
 * is not valid, then either uses the cached "vin_sn" pair or queries the server and picks a page
 * from the returned condition. The shared state is the wrapped token callback, the common callback
 * used for web pages and image sharing, and one XCache entry holding the last bound VIN and SN.
 * initSDK must run first, because both login and enterCarKeyWithException stop with MissSdkInit
 * until hasInit is true.
 */
package com.quariria.nokey.component.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.quariria.android.log.LogUtils
import com.quariria.android.user.UserService
import com.quariria.android.utils.AppExecutors
import com.quariria.android.utils.MainHandlerUtil
import com.quariria.android.utils.setValueData
import com.quariria.environment.EnvTypeConstant
import com.quariria.environment.EnvironmentService
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.app.App
import com.quariria.nokey.app.initPushSafely
import com.quariria.nokey.app.prepareSdk
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.cache.XCache
import com.quariria.nokey.architecture.entity.BaseResultBean
import com.quariria.nokey.common.Constant
import com.quariria.nokey.data.http.VwHttpClient
import com.quariria.nokey.network.entity.GetConditionStatusByVinRequest
import com.quariria.nokey.network.entity.GetConditionStatusByVinResponse
import com.quariria.nokey.network.entity.request.CredentialBean
import com.quariria.nokey.ui.login.LoginExtend2
import com.quariria.nokey.ui.startMainPage
import com.quariria.nokey.ui.v3.AddNewVehicleActivity
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokeeu.key.exception.QuaririaException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * 对外公开的SDK操作管理类
 */
object QuaririaSDKManager {
    private const val tag = "QuaririaSDKManager"

    /**
     * XCache key for the single bind entry; its value is written as the VIN and SN joined by one
     * underscore.
     */
    private const val queryBindVehicleKey = "QueryBindVehicle"
    /**
     * Holds the interceptor that wraps the host callback rather than the callback itself; only
     * setTokenCallback assigns it.
     */
    internal var tokenCallback: QuaririaTokenCallback? = null
        private set
    /**
     * Stays null until setQuaririaCommonCallback is called.
     */
    private var quaririaCommonCallback: QuaririaCommonCallback? = null

    /**
     * A null bean counts as "not down", so callers fall through to their ordinary failure path;
     * otherwise the decision is delegated to a BaseResultBean built from the bean's message and
     * code.
     */
    internal fun <T> checkServerDown(bean: BaseDataResultBean<T>?): Boolean {
        if (null == bean) {
            return false
        }
        return BaseResultBean(bean.message, bean.code).isServerDown()
    }

    /**
     * Returns the cached SN only when the entry has exactly two non-empty parts and the first
     * equals vin, e.g. "V1_S9" with vin "V1" gives "S9", while the same entry with vin "V2" gives
     * null.
     */
    internal fun getQueryBindVehicle(vin: String): String? {
        //这里无所谓主线程还是子线程
        val queryBindVehicleCache = XCache.getString(queryBindVehicleKey)
        if (queryBindVehicleCache.isNotEmpty()) {
            // A VIN or SN that itself contains an underscore splits into more than two parts and
            // is treated as no cache.
            val queryBindVehicleCacheList = queryBindVehicleCache.split("_")
            val vinCache = queryBindVehicleCacheList.getOrNull(0)
            val snCache = queryBindVehicleCacheList.getOrNull(1)

            if (queryBindVehicleCacheList.size == 2) {
                if (!vinCache.isNullOrEmpty() && !snCache.isNullOrEmpty()) {
                    if (vin == vinCache) {
                        //有缓存
                        return snCache
                    }
                }
            }
        }
        return null
    }

    /**
     * Applies a condition response to app state; when no vehicle is bound it clears the live data
     * and returns without touching the cache entry.
     */
    internal suspend fun handleGetConditionInfoByVinResponse(
        vin: String,
        response: GetConditionStatusByVinResponse
    ) {
        if (response.hasBindVehicle().not()) {
            //没有车辆，清空车辆数据
            App.instance().hasVehicleData.setValueData(false)
            App.instance().currentVehicle.setValueData(null)
            return
        }
        //有车辆
        val sn = response.getCurrentSN()

        // 保存绑定信息
        if (sn != null) {
            saveQueryBindVehicle(vin, sn)
        }

        // 查询车辆详情
        RepositoryProvider.vehicleRepository.setCurrentVehicleBySN(sn)
        // 标记需要刷新的车辆详情
        RepositoryProvider.vehicleRepository.refreshSelectVehicle(sn)

        // Set only after the repository calls, so observers see true once the current vehicle has
        // been chosen.
        App.instance().hasVehicleData.setValueData(true)

    }

    internal fun openBindVehiclePage(context: Context, vin: String) {
        val intent = Intent(context, AddNewVehicleActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) //非Activity的context启动页面时必须添加此标志。
        }
        // The VIN travels to AddNewVehicleActivity as an intent extra through the XActivity
        // helper.
        XActivity.IntentOptions.setVin(intent, vin)
        context.startActivity(intent)
    }

    /**
     * Runs on IO and yields three outcomes: success(true) after push and key SDK setup,
     * success(false) when login is rejected but the server is not down, or failure for any thrown
     * error, including ServerDown.
     */
    private suspend fun loginByCredential(credential: String): Result<Boolean> {
        return withContext(Dispatchers.IO) {
            runCatching {
                val bean = RepositoryProvider.deviceRepository.credentialLogin(credential)

                val isSuc: Boolean = bean.isSuccess

                if (isSuc) {
                    //初始化推送
                    val applicationNew = App.instance()
                    // Push and key SDK setup finish before true is returned, so login reports
                    // onLoginSuccess only after them.
                    applicationNew.initPushSafely()

                    //初始化钥匙sdk
                    applicationNew.prepareSdk()
                } else {
                    if (checkServerDown(bean)) {
                        throw QuaririaSDKException.get(QuaririaSDKErrorCode.ServerDown)
                    }
                }
                isSuc
            }.onFailure {
                LogUtils.logw(tag, "loginByCredential " + Log.getStackTraceString(it))
            }
        }

    }

    /**
     * Passes the application context rather than an Activity to the common callback.
     */
    internal fun openWebPageForBuy() {
        //兜底策略
        openWebPage(
            context = EnvironmentService.appContext,
            webUrl = Constant.URL.buyPageForVwSDK(),
            title = "示例汽车数字钥匙"
        )
    }

    internal fun openWebPageForMigrate() {
        //兜底策略
        openWebPage(
            context = EnvironmentService.appContext,
            webUrl = Constant.URL.migratePageForVwSDK(),
            title = "功能迁移告知"
        )
    }

    /**
     * Tries the token callback up to three times. A usable credential breaks out at once, and a
     * server-down response throws without retrying. After the third failed attempt the error
     * propagates, and the outer runCatching turns it into a failed Result.
     */
    private suspend fun requestAuthCredential(): Result<CredentialBean?> {

        return withContext(Dispatchers.IO) {
            runCatching {
                var count = 1
                val maxCount = 3

                var result: CredentialBean? = null

                // count runs 1, 2, 3; attempts that throw or return unusable data before the third
                // are only logged and retried.
                while (count < maxCount + 1) {
                    val credentialBeanResult = runCatching {
                        tokenCallback?.requestAuthCredential()
                    }.onFailure {
                        LogUtils.logw("TAG", "runCatchingAndLog", it)
                    }
                    // On the third attempt a callback exception is rethrown as is, so login later
                    // attaches that exception as the failure cause.
                    if (count == maxCount) {
                        //最后一次仍失败时抛出异常
                        credentialBeanResult.getOrThrow()
                    }
                    // The callback's return value is parsed as JSON into a
                    // BaseDataResultBean<CredentialBean>.
                    val credentialBean = GsonUtils.fromJson<BaseDataResultBean<CredentialBean>>(
                        credentialBeanResult.getOrNull(),
                        object : TypeToken<BaseDataResultBean<CredentialBean>>(){}.type
                    )

                    if (credentialBean != null
                        && credentialBean.isSuccess
                        && !credentialBean.data?.credential.isNullOrEmpty()
                    ) {
                        result = credentialBean.data
                        break
                    } else {
                        if (checkServerDown(credentialBean)) {
                            throw QuaririaSDKException.get(QuaririaSDKErrorCode.ServerDown)
                        }

                        // On the last attempt an unusable response becomes a QuaririaException
                        // with the bean's code and message, or code 1 and an empty message when
                        // nothing was parsed.
                        if (count == maxCount) {
                            throw QuaririaException().apply {
                                errorCode = credentialBean?.code ?: 1
                                errorMsg = credentialBean?.message ?: ""
                            }
                        }
                    }
                    count++
                }

                // Non-null only when the loop left through the break.
                result

            }.onFailure {
                LogUtils.logw(tag, "requestAuthCredential " + it)
            }
        }
    }

    /**
     * Overwrites the single entry, so only the most recent VIN/SN pair is kept; write errors are
     * swallowed so caching never fails the caller.
     */
    private fun saveQueryBindVehicle(vin: String, sn: String) {
        runCatching {
            XCache.saveValue(queryBindVehicleKey, "${vin}_${sn}")
        }
    }

    /**
     * Each call replaces the previous wrapper.
     */
    fun setTokenCallback(callback: QuaririaTokenCallback) {
        this.tokenCallback = QuaririaTokenCallbackInterceptor(callback)
    }

    /**
     * 换车只做删除车辆操作
     */
    suspend fun changeVehicle(vin: String? = null) {
        //是否有vin
        val vehicleVin = App.instance().currentVehicle.value?.vin ?: return

        //传入的vin与当前车辆相同时不处理
        if (vin == vehicleVin) {
            return
        }

        // An SN is also required; the vehicle is deleted by SN, not by VIN.
        val sn = App.instance().currentVehicle.value?.sn ?: return

        // Deletion runs before local state is cleared, so if it throws, the disconnect and the
        // live-data reset below are skipped.
        RepositoryProvider.vehicleRepository.deleteVehicleBySn(sn)

        //清除默认车辆sn
        App.setDefaultVehicleSn("")

        //是否连接了蓝牙，如果连接了，那么换车后，断开连接
        if (KeyUtils.isVehicleConnected(sn)) {
            XKeyApiWrapper.BleKey.disconnectVehicle(sn)
        }
        
        // The current vehicle is cleared before hasVehicleData turns false.
        App.instance().currentVehicle.setValueData(null)
        App.instance().hasVehicleData.setValueData(false)
    }

    /**
     * 换车只做删除车辆操作
     */
    fun changeVehicleInThread(vin: String? = null) {
        // Blocks a network-IO thread for the whole call; failures are only logged and the caller
        // gets no result.
        AppExecutors.networkIO().execute {
            runBlocking {
                runCatching {
                    changeVehicle(vin)
                }.onFailure {
                    LogUtils.logw("TAG", "runCatchingAndLog", it)
                }
            }
        }
    }

    /**
     * 查询车辆状态并进入对应页面，在子线程执行，结果通过回调通知
     */
    fun enterCarKey(vin: String, callback: EnterCarKeyCallback?) {
        // Wraps the nullable host callback so the calls below can be made without null checks.
        val callbackInterceptor = EnterCarKeyCallbackInterceptor(callback)
        // onStart is posted to the main thread before the work is queued.
        MainHandlerUtil.postTask {
            callbackInterceptor.onStart()
        }
        AppExecutors.networkIO().execute {
            runBlocking {
                runCatching {
                    val sn = enterCarKeyWithException(vin)
                    if (!sn.isNullOrEmpty()) {
                        // hasVehicle is invoked on the worker thread, not posted to the main
                        // thread, and only when a non-empty SN came back.
                        callbackInterceptor.hasVehicle(sn)
                    }
                }.onFailure {
                    LogUtils.logw("TAG", "runCatchingAndLog", it)
                }.onFailure {
                    // SDK exceptions pass through unchanged; any other error is wrapped as
                    // QueryVehicleFail with the original as its cause.
                    if (it is QuaririaSDKException) {
                        callbackInterceptor.onFail(it)
                    } else {
                        callbackInterceptor.onFail(QuaririaSDKException.get(QuaririaSDKErrorCode.QueryVehicleFail)
                            .apply { initCause(it) })
                    }
                }
            }
            // Posted after runBlocking returns, so onComplete follows hasVehicle or onFail.
            MainHandlerUtil.postTask {
                callbackInterceptor.onComplete()
            }
        }
    }

    /**
     * 查询车辆绑定状态并进入对应页面，返回已绑定车辆的sn
     */
    @Throws(Exception::class)
    internal suspend fun enterCarKeyWithException(vin: String): String? {
        // Checks run in order: init, then login, then an empty VIN, so an empty VIN can still
        // trigger a login attempt first.
        return withContext(Dispatchers.Default) {
            if (!hasInit()) {
                throw QuaririaSDKException.get(QuaririaSDKErrorCode.MissSdkInit)
            }

            if (UserService.isValid.not()) {
                // failNotify=false suppresses only the failure callbacks; a successful login still
                // calls onLoginSuccess.
                login(failNotify = false)
                if (UserService.isValid.not()) {
                    //这里要判断网络
                    if (!NetworkUtils.isConnected()) {
                        throw QuaririaSDKException.get(QuaririaSDKErrorCode.HttpFail)
                    }
                    throw QuaririaSDKException.get(QuaririaSDKErrorCode.LoginFail)
                }
            }

            if (vin.isEmpty()) {
                throw QuaririaSDKException.get(QuaririaSDKErrorCode.MissingArgument)
            }

            val request = GetConditionStatusByVinRequest(vin)

            // 检测是否已经缓存过绑定信息
            val hasVehicleSN = runCatching { getQueryBindVehicle(request.vin) }.getOrNull()

            if (hasVehicleSN.isNullOrEmpty()) {
                val result =
                    runCatching { VwHttpClient.getConditionStatusByVin(request) }.onFailure {
                        LogUtils.logw("TAG", "runCatchingAndLog", it)
                    }

                val httpException = result.exceptionOrNull()
                // A failed request becomes HttpFail when the device is offline, otherwise
                // QueryVehicleFail with the request error as its cause.
                if (httpException != null) {
                    //这里要判断网络
                    if (!NetworkUtils.isConnected()) {
                        throw QuaririaSDKException.get(QuaririaSDKErrorCode.HttpFail)
                    }

                    throw QuaririaSDKException.get(QuaririaSDKErrorCode.QueryVehicleFail)
                        .apply { initCause(httpException) }
                }

                val response = result.getOrNull()

                // An unsuccessful or empty response opens no page, throws nothing and ends at the
                // final null.
                if (response == null || response.isSuccess.not()) {
                    //没有拿到车辆状态数据
                } else {
                    val fence = response.data
                    // State is updated before a page is chosen, so even the needUnBind branch,
                    // which throws, leaves the updated state in place.
                    handleGetConditionInfoByVinResponse(vin, fence)

                    // The first matching branch wins; if none matches, no page opens and null is
                    // returned.
                    when {
                        // 已绑定车辆，进入配套的添加/管理钥匙页面
                        fence.hasBindVehicle() -> {
                            openSDKPage()
                        }
                        // 有效期外，引导用户前往线上平台操作
                        fence.needBuy() -> {
                            openWebPageForBuy()
                        }
                        // VIN不存在，引导用户前往绑定页面
                        fence.needNokeyBind() -> {
                            openBindVehiclePage(EnvironmentService.appContext, vin)
                        }
                        // 绑定关系异常，解除并重新绑定
                        fence.needUnBind() -> {
                            //前往错误页面
                            throw QuaririaSDKException.get(QuaririaSDKErrorCode.NeedNokeyUnBind)
                        }
                        fence.needNokeyAgree() -> {
                            openWebPageForMigrate()
                        }
                    }

                    // response is non-null here, so an SN is returned only for a bound vehicle;
                    // the buy, bind and migrate branches return null.
                    return@withContext if (response?.isSuccess == true && fence?.hasBindVehicle() == true) {
                        fence.getCurrentSN()
                    } else {
                        null
                    }
                }
            } else {
                LogUtils.logi(tag, "queryVehicleBind has cache，no http")

                // The cache path skips the server entirely and always opens the SDK page; unlike
                // the response path, it passes false to refreshSelectVehicle.
                val sn: String? = hasVehicleSN
                // 查询车辆详情
                RepositoryProvider.vehicleRepository.setCurrentVehicleBySN(sn)
                // 标记需要刷新的车辆详情
                RepositoryProvider.vehicleRepository.refreshSelectVehicle(sn, false)
                App.instance().hasVehicleData.setValueData(true)

                openSDKPage()

                return@withContext sn
            }

            // Reached only when the server response was missing or unsuccessful.
            null
        }
    }

    fun getSDKVersion(): String {
        return "3.7.0"
    }

    /**
     * 初始化SDK
     */
    fun initSDK(
        appId: String,
        env: EnvTypeConstant,
        bleKey: String? = null,
        isBeta: Boolean = false
    ) {
        //初始化配置环境
        EnvironmentService.init(
            QuaririaServerEnvironmentService(
                appId,
                env,
                bleKey,
                isBeta
            )
        )

        //预先设置隐私协议
        App.setPrivacyAgreed(true)

        val applicationNew = App.instance()
        // Runs the App's onCreate directly with the application from Utils.getApp().
        applicationNew.onCreate(Utils.getApp())
    }

    fun hasInit(): Boolean {
        return App.instance().hasSDKInit()
    }

    /**
     * 调用登录
     */
    suspend fun login(failNotify: Boolean = true) {
        // Without init, the only effect is an optional MissSdkInit failure callback.
        withContext(Dispatchers.Default) {
            if (!hasInit()) {
                if (failNotify) {
                    tokenCallback?.onLoginFailed(QuaririaSDKException.get(QuaririaSDKErrorCode.MissSdkInit))
                }
                return@withContext
            }

            val credentialBeanResult = requestAuthCredential()

            // A failed credential Result and a null or empty credential both lead to
            // RequestCredentialFail, with the request error attached when there was one.
            val credential = credentialBeanResult.getOrNull()?.credential
            if (credential.isNullOrEmpty()) {
                if (failNotify) {
                    tokenCallback?.onLoginFailed(QuaririaSDKException.get(QuaririaSDKErrorCode.RequestCredentialFail)
                        .apply {
                            val requestCredentialError = credentialBeanResult.exceptionOrNull()
                            if (requestCredentialError != null) {
                                initCause(requestCredentialError)
                            }
                        })
                }
            } else {
                val loginResult = loginByCredential(credential)
                // Success needs both a successful Result and true; a plain false gives LoginFail
                // with no cause attached.
                if (loginResult.isSuccess && loginResult.getOrNull() == true) {
                    //登录成功回调接口
                    tokenCallback?.onLoginSuccess()
                } else {
                    //登录失败操作
                    if (failNotify) {
                        tokenCallback?.onLoginFailed(QuaririaSDKException.get(QuaririaSDKErrorCode.LoginFail)
                            .apply {
                                val loginByCredentialError = loginResult.exceptionOrNull()
                                if (loginByCredentialError != null) {
                                    initCause(loginByCredentialError)
                                }
                            })
                    }
                }

            }


        }
    }

    /**
     * LoginExtend2.logout errors are only logged, and onLogout runs afterwards either way.
     */
    suspend fun logout() {
        runCatching {
            LoginExtend2.logout()
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }

        tokenCallback?.onLogout()
    }

    /**
     * Blocks a network-IO thread and reports only through the token callback.
     */
    fun loginInThread() {
        AppExecutors.networkIO().execute {
            runBlocking {
                login()
            }
        }
    }

    /**
     * Blocks a network-IO thread; onLogout is called on that thread.
     */
    fun logoutInThread() {
        AppExecutors.networkIO().execute {
            runBlocking {
                logout()
            }
        }
    }

    /**
     * 直接进入钥匙page，不考虑是否有车辆数据
     */
    internal fun openSDKPage() {
        //一定要跳转到主页
        EnvironmentService.application.startMainPage()
    }

    /**
     * Returns null and does nothing until setQuaririaCommonCallback is called, so the buy and
     * migrate pages also depend on it.
     */
    fun openWebPage(context: Context, webUrl: String, title:String?) =
        quaririaCommonCallback?.openWebPage(context,webUrl,title)

    /**
     * Returns null and does nothing while no common callback is set.
     */
    fun shareImgToWeChat(bitmap: Bitmap) =
        quaririaCommonCallback?.shareImgToWeChat(bitmap)

    fun setQuaririaCommonCallback(callback: QuaririaCommonCallback){
        this.quaririaCommonCallback = callback
    }

    /**
     * Clears the single bind entry, so the next enterCarKeyWithException queries the server
     * instead of using the cache.
     */
    fun removeQueryBindVehicle() {
        //这里无所谓主线程还是子线程
        runCatching {
            XCache.remove(queryBindVehicleKey)
        }
    }
}
