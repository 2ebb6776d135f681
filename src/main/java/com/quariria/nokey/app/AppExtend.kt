/*
 * Extension functions on App that run the app's startup work: activity and locale registrations,
 * logger and crash reporting, refresh-layout defaults, Valet environment, push, network and BLE
 * watching, and the key SDK. prepareSdk drives SDK startup. It configures the BLE peripheral,
 * calls initSDK, and on success with a logged-in user hands off to loginSdk. Each stage reports
 * progress by posting an InitStep through postInitStep into appPrepareState. Several setups are
 * wrapped in runCatching so a failure is logged or dropped instead of stopping startup.
 */
package com.quariria.nokey.app


import com.blankj.utilcode.util.GsonUtils
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatDelegate
import com.quariria.android.diting.DiTingUtil
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.MainHandlerUtil
import com.quariria.android.valet.base.ValetEnv2
import com.quariria.android.valet.base.ValetService
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.nokeeu.key.callback.QuaririaCallback
import com.quariria.nokeeu.key.config.SDKConfigManager
import com.quariria.nokeeu.key.config.ble.BlePeripheralProperty
import com.quariria.nokeeu.key.exception.QuaririaException
import com.quariria.nokeeu.key.xplan.bean.XUserBean
import com.quariria.nokey.app.base.LocaleChangeReceiver
import com.quariria.nokey.common.Constant
import com.quariria.nokey.common.InitStep
import com.quariria.nokey.common.Result
import com.quariria.nokey.component.globalListener.AccountActionDispatcher
import com.quariria.nokey.component.globalListener.UploadVehicleKeyTypeEventListener
import com.quariria.nokey.component.globalListener.VehicleKeyTypeDispatcher
import com.quariria.nokey.component.launcherWidget.LauncherWidgetListener
import com.quariria.nokey.component.launcherWidget.WidgetAccountListener
import com.quariria.nokey.component.launcherWidget.WidgetDeviceListener
import com.quariria.nokey.component.log.ActivityLogCallbacks
import com.quariria.nokey.component.log.DiTingEventLogger
import com.quariria.nokey.component.log.LogManager
import com.quariria.nokey.kits.BaseBleKits
import com.quariria.nokey.kits.BaseNetworkKits
import com.quariria.nokey.push.PushHelper
import com.quariria.nokey.ui.global.CommandEventDispatcher
import com.quariria.nokey.ui.global.EventDispatcher
import com.quariria.nokey.ui.global.VehicleConnectEventHandler
import com.quariria.nokey.ui.login.copyUserInfo
import com.quariria.nokey.utils.AppLifecycleManager
import com.quariria.nokey.utils.BuglyUtil
import com.quariria.nokey.utils.QuaririaErrorUtils
import com.quariria.nokey.utils.ProcessUtils
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.widget.refresh.SmartRefreshLayout
import com.quariria.nokey.widget.refresh.header.ImageHeader
import com.quariria.nokey.widget.refresh.smart.refresh.layout.api.RefreshLayout

/**
 * Builds the peripheral property and pushes it to XKeyApiWrapper.BleKey, then registers the
 * top-level event listener. That registration runs whether or not the SDK setters succeed.
 */
private fun configureBleProperty() = XKeyApiWrapper.BleKey.run {
    val property = BlePeripheralProperty.Builder()
        .setBleNamePrefix("iKey")
        .setBleMtuSize(SDKConfigManager.getMTUSize())
        .setLocationType(1)
        .setBleNameType(2)
        .setBleAdvertisingType(1)
        .apply {
            // Inside apply, this is the Builder, so this@run is needed to reach BleKey. The GATT
            // version and the connect and command listeners are therefore set on BleKey, not on
            // the property.
            this@run.setGattVersion(1)
            this@run.setVehicleConnectListener(VehicleConnectEventHandler.instance.connectListener)
            this@run.setVehicleCommandListener(CommandEventDispatcher.instance.listener)
        }
        .build()
    // The && chain stops at the first setter that returns non-zero. For example, if
    // setBlePeripheralProperty returns 1, the profile and activation-type calls never run and RTC
    // calibration is not set. RTC calibration is set only when all three return 0.
    if (this@run.setBlePeripheralProperty(property) == 0 &&
        enableProfileSetting(false) == 0 &&
        setVehicleActivationType(2) == 0
    ) {
        setRtcCalibrationType(1)
    }
    // 注册顶层事件
    EventDispatcher.registerAll(UploadVehicleKeyTypeEventListener)
}


/**
 * prepareSdk reads this after SDK init succeeds to decide whether to attempt the SDK login.
 */
private fun isUserLoggedOut(): Boolean = RepositoryProvider.deviceRepository.isLoggedIn().not()


/**
 * Unregistering first means repeated calls leave exactly one ActivityLogCallbacks registration,
 * not several.
 */
fun App.registerActivityCallbacks() {
    EnvironmentService.application.apply {
        unregisterActivityLifecycleCallbacks(ActivityLogCallbacks)
        registerActivityLifecycleCallbacks(ActivityLogCallbacks)
    }
}


fun App.initUtilities() {
    BuglyUtil.initBugly()
}


fun App.initLogger() {
    // Any failure in LogManager.init is discarded without being logged, and startup continues.
    runCatching {
        LogManager.init(EnvironmentService.appContext, EnvironmentService.isDebug())
    }
}



private fun configureRefreshLayout(context: Context, layout: RefreshLayout) = layout.apply {
    setEnableAutoLoadMore(true)
    setEnableOverScrollDrag(false)
    setEnableOverScrollBounce(true)
    setEnableLoadMoreWhenContentNotFull(true)
    setEnableScrollContentWhenRefreshed(true)
    setFooterMaxDragRate(4f)
    setFooterHeight(45f)
}


fun App.initRefreshLayout() {
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    // These are registered as SmartRefreshLayout defaults, so each layout built through them gets
    // the settings from configureRefreshLayout.
    SmartRefreshLayout.setDefaultRefreshInitializer { context, layout -> configureRefreshLayout(context, layout) }
    SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
        layout.setEnableHeaderTranslationContent(true)
        ImageHeader(context)
    }
}


/**
 * 注册应用前后台切换监听。
 *
 * 1. 切换到前台时，更新最后一次回到前台的时间戳，并重置mqtt车辆状态计数器。
 * 2. 如果不是VW SDK环境，记录切换到前台时的mqtt连接状态。
 * 3. 切换到后台时，如果不是VW SDK环境，记录mqtt连接状态。
 * 4. 切换到后台时，通过迪听上报事件。
 */
fun App.registerForegroundListener() = AppLifecycleManager.addListener(object : AppLifecycleManager.AppStatusListener {
    override fun onForeground2() {
        // The timestamp and the mqtt vehicle-condition counter are App state. They are updated on
        // every foreground switch, including under the VW SDK.
        lastToForegroundTime = System.currentTimeMillis()
        mqttVehicleConditionCount = 0

        if (!EnvironmentService.isVwSdk()) {
            LogUtils.logd("MqttApi", "appTurnIntoForeground  mqttApiConnectState = ${mqttApiConnectState.value}")
        }
    }

    override fun onBackground2() {
        if (!EnvironmentService.isVwSdk()) {
            LogUtils.logd("MqttApi", "appTurnIntoBackGround  mqttApiConnectState = ${mqttApiConnectState.value}")
        }
        // The foreground duration is reported on every background switch, whatever the SDK
        // environment.
        DiTingEventLogger.reportForegroundDuration(DiTingUtil)
    }
})


fun App.prepareSdk() {
    LogUtils.logd("Init", "startPrepareSDK")
    // The start step is posted first, and configureBleProperty runs before initSDK, so the
    // property and listeners are in place when the SDK initializes.
    postInitStep(InitStep.startInitSdk())
    configureBleProperty()
    XKeyApiWrapper.BleKey.initSDK(EnvironmentService.appContext, object : QuaririaCallback {
        override fun onError(exception: QuaririaException) {
            LogUtils.loge("Init", "sdk init fail ${QuaririaErrorUtils.describeError(exception)}")
            postInitStep(InitStep.sdkInitFailed().withErrorResult(QuaririaErrorUtils.toResult(exception)))
        }

        override fun onSuccess() {
            postInitStep(InitStep.sdkInitSuccess())
            // A logged-out user gets appLoginFailed and no SDK login. Otherwise appLoginSuccess is
            // posted and loginSdk runs, which posts its own success or failure step later.
            if (isUserLoggedOut()) {
                postInitStep(InitStep.appLoginFailed())
            } else {
                postInitStep(InitStep.appLoginSuccess())
                loginSdk(this@prepareSdk)
            }
        }
    }).takeIf { it > 0 }?.let { code ->
        LogUtils.loge("Init", "sdk init fail return code = $code")
        // Only a positive synchronous return code counts as failure here; for example, 3 becomes
        // Result(3, "sdk init failed"). A zero or negative code leaves the outcome to the
        // callback.
        postInitStep(InitStep.sdkInitFailed().withErrorResult(Result(code, "sdk init failed")))
    }
}


fun App.setupValet() {
    // 检查ValetService是否支持，如果不支持，则直接返回
    if (!ValetService.isSupport()) {
        return
    }

    // 设置URL环境，根据不同的环境类型设置相应的ValetEnv2环境标识
    Constant.URL.apply {
        // There is no else branch. If the URL environment matches none of these checks,
        // ValetService.env keeps its previous value. The first matching check wins.
        when {
            isSIT() -> ValetService.env = ValetEnv2.Dev
            isUAT() -> ValetService.env = ValetEnv2.Uat
            isPreProd() -> ValetService.env = ValetEnv2.Pre
            isPROD() -> ValetService.env = ValetEnv2.Pro
        }
    }

    // 记录当前ValetService的环境变量日志
    logValetEnv()

    // 设置生态信息加密数据的查询方式
    ValetService.setQueryEncryptDataByEcologyInfo {
        // 通过设备码获取加密数据，遇错则返回null
        val deviceCode = App.getDefaultVehicleSn() ?: return@setQueryEncryptDataByEcologyInfo null
        runCatching {
            // The lambda also yields null when getEcologyInfo returns null.
            vehicleRepository.getEcologyInfo(deviceCode)?.encryptData
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }.getOrNull()
    }

}

private fun logValetEnv() {
    LogUtils.logd("valetDeepLink", "valetDeepLink-->${ValetService.env}")
}


/**
 * 开始监听网络和低功耗蓝牙(BLE)状态，出错时记录日志。
 */
fun App.watchNetworkAndBle() {
    // Both watchers share one runCatching, so if watchNetwork throws, watchBle is never started.
    runCatching {
        BaseNetworkKits.INSTANCE.watchNetwork(EnvironmentService.appContext)
        BaseBleKits.INSTANCE.watchBle(EnvironmentService.appContext)
    }.onFailure {
        LogUtils.logw("TAG", "runCatchingAndLog", it)
    }
}

/**
 * 初始化推送。主进程中在新线程里初始化推送服务，
 * 其他进程则投递到主线程执行初始化。
 */
fun App.initPushSafely() {
    if (ProcessUtils.isMainProcess()) {
        Thread {
            PushHelper.init()
        }.start()
    } else {
        MainHandlerUtil.postTask { PushHelper.init() }
    }
}


fun App.observeHidBleState() = hidBleState.observeForever {
    // observeForever has no lifecycle owner, so this observer stays registered until removed. Each
    // call adds another observer forwarding BLE state to xPacemaker.
    App.instance().xPacemaker.onBleStateChanged(it)
}


/**
 * postValue can be called from any thread, including SDK callbacks. If several steps are posted
 * before the main thread dispatches, observers see only the last one.
 */
fun App.postInitStep(step: InitStep) = appPrepareState.postValue(step)


fun App.registerGlobalListeners() {
    // VW SDK 环境下不注册桌面小组件监听
    if (EnvironmentService.isVwSdk()) {
        return
    }
    // New listener instances are added on each call, and none are removed first.
    AccountActionDispatcher.addListener(WidgetAccountListener())
    VehicleKeyTypeDispatcher.addListener(WidgetDeviceListener())
    AppLifecycleManager.addListener(LauncherWidgetListener())
}



fun App.registerLocaleReceiver() {
    EnvironmentService.application.run {
        runCatching {
            // On the first run the receiver is not yet registered, so unregistering throws. That
            // failure is only logged, and the separate runCatching below still registers the
            // receiver.
            unregisterReceiver(LocaleChangeReceiver)
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }
        runCatching {
            registerReceiver(LocaleChangeReceiver, IntentFilter(Intent.ACTION_LOCALE_CHANGED))
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }
    }
}

private fun loginSdk(app: App) {
    // The account bean is filled by copyUserInfo and logged as JSON before login.
    val account = XUserBean().apply { copyUserInfo() }
    LogUtils.logv("Init", "loginSDK with ${GsonUtils.toJson(account)}")
    XKeyApiWrapper.BleKey.login(EnvironmentService.appContext, account, object : QuaririaCallback {
        override fun onError(exception: QuaririaException) {
            LogUtils.loge("Init", "sdk login fail ${QuaririaErrorUtils.describeError(exception)}")
            // loginSdk is not an App extension, so it posts through the app parameter. The
            // exception is converted to a Result the same way as for an init failure.
            app.postInitStep(InitStep.sdkLoginFailed().withErrorResult(QuaririaErrorUtils.toResult(exception)))
        }

        override fun onSuccess() {
            LogUtils.logd("Init", "login sdk success")
            app.postInitStep(InitStep.sdkLoginSuccess())
        }
    })
}
