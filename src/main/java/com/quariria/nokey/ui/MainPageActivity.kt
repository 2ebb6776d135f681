/*
 * Hosts the home screen: it adds one vehicle home fragment, routes each incoming intent to
 * sign-in, shortcut, push, vehicle-insert, refresh or route-URI handling, and builds the page only
 * after the app's prepare state reports it is ready. Alert and upgrade dialogs are ordered through
 * HomeDialogSortManager. The upgrade path hands download and install to AppUpdateDownloadManager,
 * with this activity registered as its callback. The updateDialog and alertDialog fields hold the
 * dialog currently shown so later events can dismiss or compare it. Observers and listeners added
 * in onCreate and prepareBaseData are removed again in onDestroy and on logout.
 */
package com.quariria.nokey.ui

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.quariria.android.diting.DiTingUtil
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setValueData
import com.quariria.android.valet.base.ValetService
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.environment.isVwSdk
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.app.CrashHandler
import com.quariria.nokey.app.initLogger
import com.quariria.nokey.app.prepareSdk
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.isAppWidget
import com.quariria.nokey.architecture.utils.isInsertVehicle
import com.quariria.nokey.architecture.utils.isPushSelected
import com.quariria.nokey.architecture.utils.isSSO
import com.quariria.nokey.architecture.utils.isServiceRunning
import com.quariria.nokey.architecture.utils.isShortcuts
import com.quariria.nokey.architecture.utils.getRouteUriString
import com.quariria.nokey.common.InitStep
import com.quariria.nokey.common.Result
import com.quariria.nokey.component.dialog.DialogSortItem
import com.quariria.nokey.component.dialog.DialogType
import com.quariria.nokey.component.dialog.HomeDialogSortManager
import com.quariria.nokey.component.dialog.ProcessState
import com.quariria.nokey.component.launcherWidget.CommandActionExpireTime
import com.quariria.nokey.component.log.LogConfigurator
import com.quariria.nokey.component.log.setPendingRequest
import com.quariria.nokey.data.LoginUserStore
import com.quariria.nokey.databinding.NokeyActivityNokeyMainBinding
import com.quariria.nokey.push.PushHelper
import com.quariria.nokey.ui.global.media.MediaServiceRegistry
import com.quariria.nokey.ui.updateApp.AppUpdateCallback
import com.quariria.nokey.ui.updateApp.AppUpdateDownloadManager
import com.quariria.nokey.ui.us.BrandUpgradeActivity
import com.quariria.nokey.ui.v2.MainPageViewModel
import com.quariria.nokey.ui.v2.control.VehicleHomeFragment
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.utils.AppLifecycleManager
import com.quariria.nokey.utils.launchActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay

/**
 * 首页
 */
class MainPageActivity : AppActivity<MainPageViewModel, NokeyActivityNokeyMainBinding>(), AppUpdateCallback {

    /**
     * 应用升级弹窗
     */
    private var updateDialog: MaterialDialog? = null

    /**
     * 提示弹窗
     */
    private var alertDialog: MaterialDialog? = null

    /**
     * Reloads the alert message each time the app returns to the foreground. The same instance is
     * added in registerEventObservers and removed in unregisterShortcutListener, so it must stay a
     * single field rather than a new object per call.
     */
    private val changeListener: AppLifecycleManager.AppStatusListener = object : AppLifecycleManager.AppStatusListener {
        override fun onForeground2() {
            viewModel?.loadAlertMessage()
        }

        override fun onBackground2() {
        }
    }

    /**
     * @param msg 事件消息
     * handleEvent
     */
    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // Event code 21 goes through addHomeFragment, which adds a fragment only when the
        // container is empty, so an existing home fragment is kept.
        if (msg.code == 21) {
            openHomeFragment(refreshRoles = true)
        }
    }

    override fun getContentViewWithoutBackground(): View? = null

    override fun initData() {
        // Every sort-item change is forwarded, but onDialogSortChanged acts only on the AppUpgrade
        // step while its process is NONE.
        HomeDialogSortManager.observeSortItem(this) { item ->
            onDialogSortChanged(this, item)
        }
        viewModel?.uploadLanguage()
        viewModel?.checkNewVersion()
        //单点登录
        when {
            intent?.isSSO() == true -> {
                toLoginPage(Result(-2))
            }
            //快捷方式或桌面小组件启动
            intent.isShortcuts() || intent.isAppWidget() -> {
                dispatchShortcut(intent)
            }
            // On first launch an insert-vehicle intent is consumed with no action, while
            // onNewIntent runs handleInsertVehicle for the same kind of intent.
            intent?.isInsertVehicle() == true -> {}
            //跳转到首页，并设置当前处于默认自定义车辆
            intent?.isPushSelected() == true -> {
                handlePushIntent()
            }
            // The vehicle refresh event is posted one second later rather than immediately.
            intent != null && XActivity.IntentOptions.getRefreshRemote(intent) -> {
                LogUtils.logd(TAG, "refreshRemote EVENT_REFRESH_VEHICLE")
                LiveEventBus.get<Boolean>("event_vehicle_refresh")
                    .postDelay(true, 1000L)
            }
            // On first launch this branch checks for the route_uri extra, while onNewIntent
            // instead checks that getRouteUriString returns non-null.
            intent.hasExtra("route_uri") -> {
                val uri = intent.getRouteUriString()
                viewModel?.handleIncomingUri(this, uri)
            }
        }
        // Lets the dialog sort manager react to the app version data that checkNewVersion loads.
        HomeDialogSortManager.sortLiveData.observeAppVersion(viewModel?.appVersionLiveData)
        // Only one alert is shown at a time. A repeated emission with the same content as the
        // visible dialog is ignored. Any other content dismisses the old dialog and shows the new
        // one.
        viewModel?.alertMessageLiveData?.observeSafe(this) { bean ->
            bean?.content?.let { content ->
                if (alertDialog?.isShowing == true) {
                    // The content is stored as a view tag when the dialog is shown, and that tag
                    // is what allows the duplicate check here.
                    val message = alertDialog?.getCustomView()?.getTag(R.id.quariria_tag_home_dialog_alert_message)
                    if (message == content) {
                        return@observeSafe
                    }
                }
                alertDialog?.dismiss()
                // Tapping the acknowledge button reports this alert as read through the view
                // model.
                alertDialog = showSingleDialog(content = content, buttonRes = R.string.app_common_dialog_i_know, onClick = {
                    viewModel?.readAlertMessage(bean)
                })
                alertDialog?.getCustomView()?.setTag(R.id.quariria_tag_home_dialog_alert_message, content)
            }
        }
        //延迟触发
        MainHandler.getInstance().postDelayed({ initAfterDelay() }, 2000L)
        //上传推送token
        App.instance().pushDeviceTokenData.observeSafe(this) { pushDeviceToken -> viewModel?.reportMpaasDeviceToken(pushDeviceToken) }
        // Each true emission starts the brand-upgrade screen, and a false emission only logs.
        val needShowLiveData = BrandUpgradeActivity.getUpgradeStateData()
        needShowLiveData.observeSafe(this) {
            LogUtils.logi(TAG, "BrandUpgradeActivity needShowLiveData status:$it")
            if (it) {
                BrandUpgradeActivity.start(this@MainPageActivity)
            }
        }
    }

    override fun layoutId(): Int = R.layout.nokey_activity_nokey_main

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        addHomeFragment(savedInstanceState)
    }

    /**
     * In the VW SDK environment back closes the page at once. Otherwise a confirmation dialog
     * appears, and only its exit button calls finish.
     */
    override fun onBackPressed() {
        if (EnvironmentService.isVwSdk()) {
            finish()
        } else {
            showMultiDialog("", id2String(R.string.app_home_exit_app_tips), R.string.app_common_dialog_exit, { finish() })
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtils.logi(TAG, "onConfigurationChanged")
    }

    /**
     * onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the system recreated this activity. It finishes and starts a
        // fresh launch intent, returning before the crash handler, observers and lifecycle
        // registration below are set up for this instance.
        if (savedInstanceState != null) {
            // 重建时关闭当前页面并重新启动
            finish()
            launchActivity(createAppLaunchIntent())
            return
        }
        CrashHandler.install()
        App.instance().initLogger()
        // 存储上次登录环境
        XConfig.saveValue("last_env_name", EnvironmentService.appServerType!!.label)
        // The delayed deep-link check runs only in the NoKey environment.
        if (EnvironmentService.isNoKey()) {
            ValetService.checkDelayDeepLink(this)
        }
        registerEventObservers()
        // Must come after registerEventObservers, which wires the sort manager to vehicle, BLE and
        // bond-state data.
        HomeDialogSortManager.registerMainPageLifecycle(this)
    }

    /** onDestroy */
    override fun onDestroy() {
        // Teardown runs before super: logs are flushed, the fragment view, media registry and
        // vehicle state are released, then observers, the download and its callback, and the
        // lifecycle listener are removed.
        LogUtils.logd(TAG, "onDestroy")
        LogConfigurator.flush()
        findVehicleHomeFragment()?.onDestroyView()
        MediaServiceRegistry.getInstance().unregister()
        VehicleStateManager.getInstance().clear()
        getApp().appPrepareState.removeObservers(this)
        AppUpdateDownloadManager.INSTANCE.stop()
        AppUpdateDownloadManager.INSTANCE.removeUpdateCallback(this)
        unregisterShortcutListener()
        super.onDestroy()
    }

    /** onNewIntent */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent replaces the stored one because resolveSn and handleInsertVehicle read
        // the activity's intent property, not this parameter.
        setIntent(intent)
        LogUtils.logd(TAG, "call onNewIntent")
        //单点登录
        when {
            intent?.isSSO() == true -> {
                toLoginPage(Result(-2))
            }
            //快捷方式或桌面小组件启动
            intent.isShortcuts() || intent.isAppWidget() -> {
                dispatchShortcut(intent)
            }
            intent?.isInsertVehicle() == true -> {
                handleInsertVehicle()
            }
            //跳转到首页，并设置当前处于默认自定义车辆
            intent?.isPushSelected() == true -> {
                handlePushIntent()
            }
            //刷新钥匙页
            intent != null && XActivity.IntentOptions.getRefreshRemote(intent) -> {
                LogUtils.logd(TAG, "refreshRemote EVENT_REFRESH_VEHICLE")
                LiveEventBus.get<Boolean>("event_vehicle_refresh")
                    .postDelay(true, 1000L)
            }
            // If no branch matches, the final fallback reopens home with the SN from resolveSn,
            // which also stores a non-empty SN as the default vehicle.
            intent.getRouteUriString() != null -> {
                val uri = intent.getRouteUriString()
                viewModel?.handleIncomingUri(this, uri)
            }
            else -> openHomeFragment(resolveSn(), refreshRoles = false, refreshVehicle = true)
        }
        HomeDialogSortManager.sortLiveData.observeAppVersion(viewModel?.appVersionLiveData)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Runs on every start, so a session lost while in the background sends the user to login. The
     * VW SDK environment is exempt.
     */
    override fun onStart() {
        super.onStart()
        logPermissions()
        if (!LoginUserStore.isLoggedIn() && !EnvironmentService.isVwSdk()) {
            LogUtils.logw(TAG, "检测到当前帐户状态异常，跳转到登录界面")
            startActivity(this.createLoginIntent())
            finish()
        }
    }

    override fun prepareBaseData(savedInstanceState: Bundle?) {
        // 存储上次登录环境
        XConfig.saveValue("last_env_name", EnvironmentService.appServerType!!.label)
        // Media registration errors are swallowed so the prepare-state observer below is still
        // attached.
        try {
            MediaServiceRegistry.getInstance().register(this)
        } catch (e: Throwable) {
            // ignored
        }

        getApp().appPrepareState.observeSafe(this) { handleInitStep(it, savedInstanceState) }
    }

    private fun handleInitStep(value: InitStep, savedInstanceState: Bundle?) {
        // Code -1 triggers SDK preparation. Code 2 goes to login with the error result from the
        // step. Codes 4 and 6 go to login with Result(-4). Code 5 builds the page. Every other
        // code is ignored.
        when (value.code) {
            -1 -> {
                getApp().prepareSdk()
            }
            2 -> {
                toLoginPage(value.errorResult)
            }
            4, 6 -> {
                toLoginPage(Result(-4))
            }
            5 -> {
                initPageIfLoggedIn(savedInstanceState)
            }
            else -> {
            }
        }
    }

    //选择车辆
    fun selectVehicle(vehicleSn: String?) {
        // Null or empty SNs are dropped, and nothing happens if the home fragment is not present.
        if (vehicleSn.isNullOrEmpty()) return
        val vehicleFragment = findVehicleHomeFragment()
        vehicleFragment?.onSelectVehicle(vehicleSn)
    }

    private fun initPageIfLoggedIn(savedInstanceState: Bundle?) {
        if (!LoginUserStore.isLoggedIn()) {
            toLoginPage()
        } else {
            // The API header is configured from the login bean before createPage, so page requests
            // carry the logged-in user.
            XKeyApiWrapper.Server.configHeader(LoginUserStore.getLoginBean())
            createPage(savedInstanceState)
        }
    }

    /** dispatchShortcut */
    private fun dispatchShortcut(intent: Intent?) {
        if (intent == null) return
        // A missing CommandAction extra reads as 0 and is treated as no command. For example, with
        // action 3 at time T, the pending request is set and an event expiring at T+6000 ms is
        // posted after 100 ms.
        val action = intent.getIntExtra("CommandAction", 0)
        if (action == 0) return
        DiTingUtil.setPendingRequest(action)
        LiveEventBus.get("event_shortcuts", CommandActionExpireTime::class.java)
            .postDelay(CommandActionExpireTime(action, System.currentTimeMillis() + 6000), 100L)
    }

    override fun takeLogoutResult(msg: Message) {
        // Prepare-state observers are removed first, so later init steps cannot send this activity
        // to login or page creation during logout.
        getApp().appPrepareState.removeObservers(this)
        super.takeLogoutResult(msg)
    }

    /** openHomeFragment */
    private fun openHomeFragment(
        vehicleSn: String = "",
        initPageTab: String = "",
        refreshRoles: Boolean,
        refreshVehicle: Boolean = false,
        fragmentArgs: Bundle? = null
    ) {
        addHomeFragment(fragmentArgs)
    }

    /**显示进度对话框*/
    private fun showDownloadProgress(isApkDownLoaded: Boolean) {
        // The dialog is non-cancelable and follows the shared progressData. When true is passed
        // (checkAppUpdate does this if the update service is already running), no callback is
        // added and no download is started, so the running download is not restarted.
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.fragment_home_app_update, null)
        val progressBar =
            dialogView?.findViewById<CircularProgressIndicator>(R.id.progress_bar_update)
        updateDialog = showCustomDialog(view = dialogView, cancelable = false)
        val updateDown = AppUpdateDownloadManager.INSTANCE
        updateDown.progressData.observeSafe(this) {
            progressBar?.progress = it.toInt()
        }
        if (!isApkDownLoaded) {
            updateDown.addUpdateCallback(this)
            updateDown.start()
        }
    }

    private fun unregisterShortcutListener() {
        // Removes the foreground/background listener added in registerEventObservers.
        AppLifecycleManager.removeListener(changeListener)
    }

    /**
     * ui
     */
    private fun addHomeFragment(savedInstanceState: Bundle?) {
        // Adds the home fragment only when the container is empty, so repeated calls never stack
        // fragments. commitNowAllowingStateLoss runs the transaction at once and does not throw if
        // state was already saved.
        val fm = supportFragmentManager
        mBinding?.container?.id?.let {
            if (fm.findFragmentById(it) == null) {
                val vehicleFragment = VehicleHomeFragment.createInstance()
                fm.beginTransaction()
                    .add(
                        it,
                        vehicleFragment,
                        vehicleFragment.xTag
                    )
                    .commitNowAllowingStateLoss()
            }
        }
    }

    /**
     * isUpdateDialogShowing 是否在升级显示中
     * @return Boolean
     * */
    fun isUpdateDialogShowing(): Boolean {
        // Returns false when no update dialog has been created.
        updateDialog?.run {
            return isShowing
        }
        return false
    }

    private fun registerEventObservers() {
        //注册应用程序的前台后台状态
        AppLifecycleManager.addListener(changeListener)
        // The sort manager watches vehicle-data presence, BLE online state and bond state, which
        // it uses to decide when queued dialogs may proceed.
        HomeDialogSortManager.sortLiveData.run {
            observeFlag(App.instance().hasVehicleData)
            observeUnityState(App.instance().bleOnlineState)
            viewModel?.bondStateLiveData?.let { observeInteger(it) }
        }
        // Bond-state broadcasts posted on the event bus update bondStateLiveData, which the sort
        // manager observes above.
        LiveEventBus.get("android.bluetooth.device.action.BOND_STATE_CHANGED", Int::class.java)
            .observe(this) {
                setBluetoothBondState(it)
            }
    }
    private fun setBluetoothBondState(
        state: Int?
    ) {
        viewModel?.bondStateLiveData?.setValueData(state)
    }

    private fun logPermissions() {
        LogUtils.logi(
            TAG, "ACCESS_FINE_LOCATION " + PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                    + "  ACCESS_COARSE_LOCATION " + PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                    + "  ACCESS_LOCATION_EXTRA_COMMANDS " + PermissionUtils.isGranted(Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
        )
        // Bluetooth permission states are logged only on Android 12 (API 31) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            LogUtils.logi(
                TAG, "BLUETOOTH " + PermissionUtils.isGranted(Manifest.permission.BLUETOOTH)
                        + "   BLUETOOTH_ADVERTISE " + PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_ADVERTISE)
                        + "  BLUETOOTH_SCAN " + PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_SCAN)
                        + "   BLUETOOTH_CONNECT " + PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_CONNECT)
            )
        }
    }

    /**
     * handlePushIntent
     */
    private fun handlePushIntent() {
        val vehicleSn = resolveSn()
        // The selection callback is moved to the UI thread because it ends in a fragment
        // transaction.
        this.viewModel?.selectVehicle(vehicleSn) {
            runOnUiThread {
                openHomeFragment(
                    vehicleSn,
                    refreshRoles = false,
                    refreshVehicle = true
                )
            }
        }
    }

    /**
     * resolveSn
     */
    private fun resolveSn(): String {
        // An SN in the intent wins and becomes the stored default. Otherwise the stored default is
        // used, and the result is "" if none exists. For example, an intent with SN "A" returns
        // "A" and saves it, while an intent without an SN and no default returns "".
        var vehicleSn: String? = this.intent?.let { XActivity.IntentOptions.getSn(it) }
        if (vehicleSn.isNullOrEmpty()) {
            vehicleSn = App.getDefaultVehicleSn() ?: ""
        } else {
            App.setDefaultVehicleSn(vehicleSn)
        }
        return vehicleSn
    }

    /** checkAppUpdate*/
    private fun checkAppUpdate() {
        val updateDown = AppUpdateDownloadManager.INSTANCE
        // If the update service is not running, a single-button, non-cancelable dialog offers the
        // update, and nothing is shown without version data. If the service is running, a finished
        // APK is installed, and otherwise only the progress dialog is shown.
        if (!isServiceRunning("com.quariria.nokey.ui.updateApp.UpdateService")) {
            val appVersion =
                viewModel?.appVersionLiveData?.value ?: return
            updateDialog = showSingleDialog("版本更新 ${appVersion.appVersion}",
                appVersion.content.toString(), R.string.app_common_update_now,
                {
                    showDownloadProgress(false)
                }, false)
        } else {
            if (updateDown.isApkDownSuccessData.value == true) {
                updateDown.installApk()
            } else {
                //显示进度界面
                showDownloadProgress(true)
            }
        }
    }

    override fun updateLoadSuccess() {
        updateDialog?.dismiss()
    }

    override fun updateLoadError() {
        // On download error the dialog closes and, one second later in the view model's scope,
        // checkAppUpdate runs again, so the user sees either the retry dialog or progress.
        updateDialog?.dismiss()
        viewModel?.launch {
            delay(1000L)
            checkAppUpdate()
        }
    }

    /** handleInsertVehicle */
    private fun handleInsertVehicle() {
        val vehicleSn: String? = XActivity.IntentOptions.getSn(intent)
        val roleId: CharSequence? = XActivity.IntentOptions.getRoleId(intent)
        // Selects the vehicle only when both the SN and the role ID are non-empty.
        if (!vehicleSn.isNullOrEmpty() && !roleId.isNullOrEmpty()) {
            val vehicleFragment = findVehicleHomeFragment()
            vehicleFragment?.onSelectVehicle(vehicleSn)
        }
    }

    /**
     * 延迟执行的初始化
     */
    private fun initAfterDelay() {
        viewModel?.loadAlertMessage()
        viewModel?.refreshFGSConfigBeanFromServer()
        val hasLogin = LoginUserStore.isLoggedIn()
        // The push channel is created only for a logged-in user.
        if (hasLogin) {
            PushHelper.createPushChannelId()
        }
    }

    /** 显示应用升级弹窗 */
    fun showUpgradeDialog() {
        val appVersion = viewModel?.appVersionLiveData?.value ?: return
        // Marks the upgrade step as being processed before the dialog appears.
        HomeDialogSortManager.processStep(DialogType.AppUpgrade)
        // Both buttons save the version as skip_app_version. Only cancel finishes the sort step;
        // update now starts the download and shows a loading view instead.
        updateDialog = showMultiDialog(title = "版本更新 ${appVersion.appVersion}",
            content = appVersion.content.toString(), positiveRes = R.string.app_common_update_now,
            onPositive = {
                AppUpdateDownloadManager.INSTANCE.initVersion(appVersion).start()
                viewModel?.setLoadingView(View.VISIBLE, "升级中，请稍后")
                //用户选择立即升级时记录版本号
                XConfig.saveValue("skip_app_version", appVersion.appVersion)
            }, negativeRes = R.string.app_common_dialog_cancel, onNegative = {
                //用户选择跳过此版本时记录版本号
                XConfig.saveValue("skip_app_version", appVersion.appVersion)
                HomeDialogSortManager.finishStepDelayed(DialogType.AppUpgrade, false)
            }, cancelable = false)
    }

    private fun onDialogSortChanged(activity: MainPageActivity, item: DialogSortItem?) {
        // Runs only for the AppUpgrade step in state NONE, and returns early if no version data
        // has arrived.
        if (item != null && item.step == DialogType.AppUpgrade && item.process == ProcessState.NONE) {
            val appVersion = activity.viewModel?.appVersionLiveData?.value ?: return
            AppUpdateDownloadManager.INSTANCE.initVersion(appVersion)
            // isForce 0 shows the optional upgrade dialog. isForce 1 goes through checkAppUpdate,
            // whose dialog has no cancel button. Any other value ends the step with no dialog.
            when (appVersion.isForce) {
                0 -> {
                    activity.showUpgradeDialog()
                }
                1 -> {
                    activity.checkAppUpdate()
                }
                else -> {
                    LogUtils.logi(activity.TAG, "no new version")
                    HomeDialogSortManager.finishStepDelayed(DialogType.AppUpgrade, false)
                }
            }
        }
    }

}
