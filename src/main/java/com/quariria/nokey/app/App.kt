/*
 * Keeps the app's process-wide state as one lazily built App object whose LiveData fields carry
 * network, MQTT, Bluetooth, vehicle and startup status for observers. onCreate starts everything
 * once and only in the main process: it installs crash capture and the device id, runs
 * initForMainThread on the calling thread, then hands initForThread to a pool thread without
 * waiting for it. The companion functions read and write persisted settings through XConfig and
 * XCache, each under a lock on App's class object so that those reads and writes never interleave.
 * logout wipes the stored login, the cache, MQTT and the key SDK, then puts the in-memory LiveData
 * back to their starting values.
 */
package com.quariria.nokey.app

import android.content.Context
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.quariria.android.http.HttpService
import com.quariria.android.httplogger.changeHttpLogEnable
import com.quariria.android.mqtt.MqttManager
import com.quariria.android.mqtt.MqttService
import com.quariria.android.push.base.PushToken
import com.quariria.android.user.UserService
import com.quariria.android.utils.AppExecutors
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.setValueDataOnlyChange
import com.quariria.android.webview.QuaririaWebView
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isProductBuildEnvironment
import com.quariria.environment.isVwSdk
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokeeu.key.xplan.XKeyApi
import com.quariria.nokey.architecture.ble.HidBle
import com.quariria.nokey.architecture.cache.XCache
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.common.InitStep
import com.quariria.nokey.component.AppUpgradeManager
import com.quariria.nokey.component.BleReconnectedManager
import com.quariria.nokey.component.HttpServiceImpl
import com.quariria.nokey.component.MainThreadInitializer
import com.quariria.nokey.component.UeEngineManager
import com.quariria.nokey.component.UserServiceImpl
import com.quariria.nokey.component.globalListener.BleBondLogAppStateChangeListener
import com.quariria.nokey.component.globalListener.ForegroundKeepAliveListener
import com.quariria.nokey.component.globalListener.ForegroundTracker
import com.quariria.nokey.component.log.LogManager
import com.quariria.nokey.component.log.server.Log2023Utils
import com.quariria.nokey.component.mqtt.MqttEnvironmentManager
import com.quariria.nokey.component.mqtt.MqttServiceImpl
import com.quariria.nokey.data.LoginUserStore
import com.quariria.nokey.network.entity.UserProfileBean
import com.quariria.nokey.push.PushHelper
import com.quariria.nokey.ui.control.AwayAlertHelper
import com.quariria.nokey.ui.develop.DevelopSettingsFragment
import com.quariria.nokey.ui.global.BaseEventListener
import com.quariria.nokey.ui.global.event.condition.ConditionEvent
import com.quariria.nokey.ui.v2.control.bean.ConnectedCapability
import com.quariria.nokey.ui.v2.control.bean.UnityOnLineState
import com.quariria.nokey.ui.vehicle.BlePacemaker
import com.quariria.nokey.utils.AppLifecycleManager
import com.quariria.nokey.utils.DeviceUtils
import com.quariria.nokey.utils.ProcessUtils
import com.quariria.nokey.utils.RepositoryProvider
import com.blankj.utilcode.util.AppUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

@Keep
class App {

    /**
     * Runs once, when instance() first builds the object; it comes before the field declarations,
     * so it may only call companion functions, which read the saved dark-mode flag (default false)
     * and apply it.
     */
    init {
        //初始化确认主题
        setNightMode(isDarkMode())
    }

    /**
     * Guards onCreate: it flips to true on the first main-process call and is never reset here, so
     * a second onCreate does nothing.
     */
    private val sdkInit = AtomicBoolean(false)

    //app的初始化状态
    val appPrepareState = MutableLiveData(InitStep.stateless())

    //网络的链接状态liveData
    val networkState = MutableLiveData<Boolean>()

    //mqtt的连接状态liveData
    val mqttApiConnectState = MutableLiveData<Boolean>(false)

    //蓝牙的在线状态liveData
    val bleOnlineState = MutableLiveData(UnityOnLineState.stateless())

    //远程的在线状态liveData
    val remoteOnlineState = MutableLiveData(UnityOnLineState.online())

    //蓝牙的可用状态是一个全局状态liveData 代表手机蓝牙开启或关闭状态 非车机蓝牙连接状态
    val bleEnableState = MutableLiveData<Boolean?>(null)

    //当前连接的蓝牙提供者状态
    val hidBleState = MutableLiveData<HidBle?>(null)

    //当前的车机的蓝牙连接能力
    val connectedCapability = MutableLiveData(ConnectedCapability.NULL)

    //蓝牙是否处于断开之后可以恢复模式
    val needBleRepairState = MutableLiveData(false)

    //本APP是否有绑定的车辆
    val hasVehicleData = MutableLiveData<Boolean>()

    //当前的车辆的信息详情
    val currentVehicle = MutableLiveData<VehicleDetailBean?>()

    /**
     * logout calls cancelReconnect on whichever pacemaker this holds at that moment.
     */
    var xPacemaker = BlePacemaker()

    var preSelectedSn: String? = null

    /**
     * Starts with no value and is set to null again by logout.
     */
    val pushDeviceTokenData = MutableLiveData<PushToken?>()

    /**
     * Runs synchronously on the thread that called onCreate. The user, HTTP and MQTT service
     * implementations are installed first, ahead of the lifecycle, listener and login steps below.
     */
    private fun initForMainThread() {
        //初始化全局用户服务以及http服务和mqtt服务等
        UserServiceImpl().also {
            UserService.init(it)
        }

        HttpServiceImpl().also {
            HttpService.init(it)
        }
        MqttServiceImpl().also {
            MqttService.init(it)
        }
        //初始化记录app声明周期
        AppLifecycleManager.registerLifecycle()
        //初始化当前进程前后台状态
        registerForegroundListener()

        LogManager.reset()

        //LiveEventBus配置
        val enableLogger = false
        // Any exception from the event bus config is swallowed, so startup continues; the logger
        // stays off through the local constant.
        runCatching {
            LiveEventBus.config().enableLogger(enableLogger)
        }

        //注册Activity的生命周期监听
        registerActivityCallbacks()

        //监听应用的蓝牙全局状态
        observeHidBleState()

        //处理应用蓝牙重新连接 监听断开和开启的通知
        BleReconnectedManager.observeStates()

        //启动全局的监听
        registerGlobalListeners()
        //全局配置SwipeRefreshLayout
        initRefreshLayout()

        //监听网络状态和蓝牙状态
        watchNetworkAndBle()

        //监听升级管理
        AppUpgradeManager.instance.checkUpgrade()

        //根据环境初始化mqtt
        MqttEnvironmentManager.initForApp()

        //推送多进程初始化
        PushHelper.preInit()

        //上报配置
        Log2023Utils.registerListener()

        // These listeners are added after registerLifecycle above, so they join a manager that is
        // already registered.
        AppLifecycleManager.addListener(ForegroundTracker.instance)
        AppLifecycleManager.addListener(BleBondLogAppStateChangeListener())
        AppLifecycleManager.addListener(ForegroundKeepAliveListener())

        //初始化登录环境
        LoginUserStore.reloadLoginUser()
        //国际化语言切换监听
        registerLocaleReceiver()

        MainThreadInitializer.init()
    }

    /**
     * Runs on a pool thread, so it can overlap with whatever the main thread does after onCreate
     * returns.
     */
    private fun initForThread() {
        //日志写入 放在最前面
        initLogger()

        //初始化
        initUtilities()


        // reloadLoginUser already ran in initForMainThread before this task was submitted, so this
        // reads the reloaded login. Push and SDK setup happen only for a logged-in user, while
        // valet setup always runs.
        val isLogin = LoginUserStore.isLoggedIn()
        if (isLogin) {
            initPushSafely()
            prepareSdk()
        }
        setupValet()
        // Debug output is on only when the build is not a product build and not the Vw SDK; a
        // product build therefore gets false whatever the SDK flag says.
        val enableDebug = !EnvironmentService.isProductBuildEnvironment() && !EnvironmentService.isVwSdk()
        if (enableDebug) {
            // If either debug call throws, the failure is dropped and the calls after it are
            // skipped.
            runCatching {
                //开放网络库调试
                changeHttpLogEnable(true)
                // 开放webView调试模式
                DevelopSettingsFragment.setWebViewDebugEnabled(true)
                QuaririaWebView.setWebContentsDebuggingEnabled(true)
            }
        }
    }

    /**
     * Processes other than the main one return at once. compareAndSet lets exactly one caller
     * through, even when calls race; every later call is a no-op.
     */
    fun onCreate(context: Context) {
        if (!ProcessUtils.isMainProcess()) return
        if (sdkInit.compareAndSet(false, true)) {
            //异常捕获
            CrashHandler.install()
            //这个初始化需要先于主线程的服务执行
            DeviceUtils.initDeviceIdForOaid()
            //开始执行主线程的初始化
            initForMainThread()
            //设置执行到线程池中
            val executor = AppExecutors.multiExecutor()
            // onCreate returns without waiting for this task.
            executor.execute {
                initForThread()
            }
        }
    }

    /**
     * The state starts as null and logout puts it back to null; both count as closed here.
     */
    fun bleIsOpen(): Boolean {
        return bleEnableState.value == true
    }

    /**
     * True from the first main-process onCreate onward, even while initForThread is still running
     * on the pool.
     */
    fun hasSDKInit(): Boolean = sdkInit.get()

    /**
     * Delegates to the companion check, so the Vw SDK always counts as agreed.
     */
    @Keep
    fun hasUserAgreePrivacy(): Boolean {
        return getPrivacyAgreed()
    }

    /**
     * A field that has never been set counts as no vehicle.
     */
    fun hasVehicle(): Boolean {
        return hasVehicleData.value == true
    }

    fun isMqttConnected(): Boolean {
        return mqttApiConnectState.value == true
    }

    /**
     * Concurrent maps, so threads can read and write them without extra locking; logout empties
     * all three.
     */
    val lastConditionEventMap = ConcurrentHashMap<String, ConditionEvent>()
    val lastAutoConditionEventMap = ConcurrentHashMap<String, ConditionEvent>()
    val lastInitiativeConditionEventMap = ConcurrentHashMap<String, ConditionEvent>()

    /**
     * Iteration walks a snapshot, so listeners added or removed during a pass are not seen by that
     * pass; logout clears the list.
     */
    val observerList = CopyOnWriteArrayList<BaseEventListener>()

    var lastToForegroundTime = 0L

    var mqttVehicleConditionCount = 0

    companion object {
        //当前的app的实例
        private val lazyInstance: App by lazy {
            App()
        }

        /**
         * 设置日夜模式
         *
         * @param value true 深色模式 false 浅色模式
         */
        private fun setNightMode(value: Boolean) {
            AppCompatDelegate.setDefaultNightMode(if (value) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        }

        /**
         * Applies the mode first, then persists it under the key that isDarkMode reads, so the
         * init block restores it on the next start.
         */
        fun setDarkMode(isNight: Boolean) {
            synchronized(App::class.java) {
                setNightMode(isNight)
                XConfig.saveValue("key_is_dark_mode", isNight)
            }
        }

        /**
         * Under the Vw SDK nothing is saved, because getPrivacyAgreed answers true there
         * regardless.
         */
        fun setPrivacyAgreed(hasAgreed: Boolean) {
            if (EnvironmentService.isVwSdk()) return
            synchronized(App::class.java) {
                XConfig.saveValue("show_privacy_protection_dialog", hasAgreed)
            }
        }

        /**
         * Stored in XCache, so logout's XCache.clear wipes it too.
         */
        fun getDefaultVehicleSn(): String {
            synchronized(App::class.java) {
                return XCache.getString("default_vehicle_sn")
            }
        }

        fun getPrivacyAgreed(): Boolean {
            synchronized(App::class.java) {
                // Short-circuits: under the Vw SDK the result is true without reading the config;
                // otherwise it is the stored flag, which defaults to false.
                return EnvironmentService.isVwSdk() || XConfig.getBoolean("show_privacy_protection_dialog", false)
            }
        }

        /**
         * The profile is kept as JSON text. An empty stored string gives null; otherwise a new
         * Gson parses it into the bean.
         */
        fun getUserProfile(): UserProfileBean? {
            synchronized(App::class.java) {
                val profileInfo = XCache.getString("user_profile_info")
                if (profileInfo.isNotEmpty()) {
                    return Gson().fromJson(profileInfo, UserProfileBean::class.java)
                }
                return null
            }
        }

        fun isDarkMode(): Boolean {
            synchronized(App::class.java) {
                return XConfig.getBoolean("key_is_dark_mode", false)
            }
        }

        fun isShowIn3D(): Boolean {
            synchronized(App::class.java) {
                // Both must hold: a stored true on a device whose engine is unsupported still
                // yields false.
                return XConfig.getBoolean("key_show_in_3D", false) && UeEngineManager.isEngineSupported()
            }
        }

        /**
         * A null bean is ignored, so the previous profile stays stored.
         */
        fun saveUserProfile(bean: UserProfileBean?) {
            synchronized(App::class.java) {
                if (bean != null) {
                    XCache.saveValue(
                        "user_profile_info",
                        Gson().toJson(bean)
                    )
                }
            }
        }

        /**
         * Persists the value passed in and posts it to showIn3DLiveData. Touching lazyInstance
         * here builds App if nothing has built it yet.
         */
        fun setShowIn3D(isShowIn3D: Boolean) {
            synchronized(App::class.java) {
                XConfig.saveValue("key_show_in_3D", isShowIn3D)
                lazyInstance.showIn3DLiveData.setValueData(isShowIn3D)
            }
        }

        /**
         * Clears the login and MQTT only; unlike logout it leaves XCache, the key SDK and the
         * LiveData fields untouched.
         */
        fun stopMqttAndClear() {
            LoginUserStore.clearLoginUser()
            MqttManager.stopService()
            MqttService.clear()
        }

        /**
         * Prefix of the settings kept per user and vehicle (for example the last left air
         * temperature): the user id and the default vehicle's sn.
         */
        fun getConfigPrefix(): String = "${LoginUserStore.getUserId()}-${getDefaultVehicleSn()}"

        /**
         * The app's identity for the developer pages: package name, version name and version code,
         * one a line, as the contact page's long press shows them.
         */
        fun appInfo(): String? = "AppId:${AppUtils.getAppPackageName()}\n" +
            "AppVersionName:${AppUtils.getAppVersionName()}\n" +
            "AppVersionCode:${AppUtils.getAppVersionCode()}"

        /**
         * A null sn is stored as an empty string, so a later read never returns null.
         */
        fun setDefaultVehicleSn(sn: String?) {
            synchronized(App::class.java) {
                XCache.saveValue("default_vehicle_sn", sn ?: "")
            }
        }

        /**
         * Returns 0 when no time has been saved.
         */
        fun getNotificationLastShowTime(): Long {
            synchronized(App::class.java) {
                return XConfig.getLong("notificationLastShowTime", 0L)
            }
        }

        fun setNotificationLastShowTime(time: Long) {
            synchronized(App::class.java) {
                XConfig.saveValue("notificationLastShowTime", time)
            }
        }

        @Keep
        fun instance(): App = lazyInstance

        /**
         * The session is about to be renewed by a new SDK login, so the key SDK must be set up
         * again with the new token.
         */
        fun onTokenRefresh() {
            // Posts the same re-init step that logout posts.
            instance().postInitStep(InitStep.needReInitSdk())
        }

        /**
         * 退出登录
         */
        fun logout() {
            // Stored state goes first, in this order: login, then the whole cache (default vehicle
            // sn and profile included), then MQTT, then the key SDK; the in-memory state is reset
            // after.
            LoginUserStore.clearLoginUser()
            //登出清除所有配置
            XCache.clear()

            // MQTT 退出
            MqttService.clear()

            //退出清楚所有的sdk
            XKeyApi.logout(null)

            if (instance() != null) {
                App.instance().lastConditionEventMap.clear()
                App.instance().lastAutoConditionEventMap.clear()
                App.instance().lastInitiativeConditionEventMap.clear()
                App.instance().observerList.clear()

                // Each field below goes back to the value it was declared with, for example
                // remoteOnlineState to online() and bleEnableState to null. hasVehicleData,
                // declared empty, becomes false.
                instance().hasVehicleData.setValueData(false)
                instance().currentVehicle.setValueData(null)
                //app 状态重置
                instance().postInitStep(InitStep.needReInitSdk())
                instance().xPacemaker.cancelReconnect()

                instance().mqttApiConnectState.setValueDataOnlyChange(false)
                instance().bleOnlineState.setValueData(UnityOnLineState.stateless())
                instance().remoteOnlineState.setValueData(UnityOnLineState.online())
                instance().bleEnableState.setValueData(null)
                instance().hidBleState.setValueData(null)
                instance().connectedCapability.setValueData(ConnectedCapability.NULL)
                instance().pushDeviceTokenData.setValueData(null)

                lazyInstance.needBleRepairState.setValueDataOnlyChange(false)
                //清空消息通知Cache
                AwayAlertHelper.clearAll()
            }
        }
    }

    //全局共享的Repository
    val vehicleRepository by lazy { RepositoryProvider.getVehicleRepository() }

    /**
     * Built on first access from isShowIn3D() at that moment; after that only setShowIn3D changes
     * it.
     */
    val showIn3DLiveData by lazy {
        MutableLiveData(isShowIn3D())
    }

    val bleBondChangeLiveData = MutableLiveData<Int>()
}
