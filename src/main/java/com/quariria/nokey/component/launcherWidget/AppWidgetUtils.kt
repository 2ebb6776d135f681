/*
 * Supplies the home-screen widget with the current vehicle and its condition data, holding both in
 * in-memory caches inside this singleton. The vehicle is resolved from the App's live value, then
 * the cache, then a database lookup capped at 2 s. Condition data comes from the remote repository
 * when needsRefresh says so, falls back to the local store, or is built from the App's last
 * condition-event maps. Background checks run on a one-thread executor, and results reach the
 * widget as ACTION_APPWIDGET_UPDATE broadcasts to KeyAppWidgetProvider that carry loading, status,
 * toast and refreshing extras.
 */
package com.quariria.nokey.component.launcherWidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.format.DateUtils
import android.util.Base64
import com.blankj.utilcode.util.DebouncingUtils
import com.bumptech.glide.Glide
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.runBlockingLimitTime
import com.quariria.environment.EnvironmentService
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.component.SessionRefreshGate
import com.quariria.nokey.network.entity.HomeDisplayInfoBean
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.network.entity.isCanCloseTrunk
import com.quariria.nokey.network.entity.isLite
import com.quariria.nokey.network.entity.isPro
import com.quariria.nokey.network.entity.response.VehicleStateResultBean
import com.quariria.nokey.network.entity.supportEngine
import com.quariria.nokey.network.entity.supportLock
import com.quariria.nokey.network.entity.supportSearch
import com.quariria.nokey.network.entity.supportTrunk
import com.quariria.nokey.ui.global.VehicleConditionUtil
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.ui.v2.control.util.HomeDisplayInfoCache
import com.quariria.nokey.utils.DateUtil
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.XKeyApiExtend
import com.quariria.nokey.widget.refresh.smart.refresh.layout.util.SmartUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object AppWidgetUtils {
    /**
     * Only isStateFresh reads this, and it uses just the second element as a millisecond
     * timestamp; nothing here reads the Int first element.
     */
    private var lastRefreshTime: Pair<Int, Long>? = null
    /**
     * One worker thread and a queue of 10 tasks; DiscardPolicy silently drops any further
     * submission, so a scheduleStateCheck or checkVehicleStateAndRefresh made during a burst can
     * be lost without error.
     */
    val executor: ExecutorService by lazy {
        ThreadPoolExecutor(
            1, 1, 0, TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(10),
            ThreadPoolExecutor.DiscardPolicy()
        )
    }
    /**
     * Overwritten from the App whenever the App has a vehicle, and replaced outright by
     * clearDataWhenVehicleChange.
     */
    private var cachedVehicle: VehicleDetailBean? = null

    // 缓存的车况数据
    private var cachedVehicleState: VehicleStateResultBean? = null

    /**
     * Lite vehicles never refresh; otherwise a refresh is due when there is no cache, data is
     * incomplete, the SN no longer matches the current vehicle, or the cache is older than
     * 1,200,000 ms (e.g. 25 minutes gives 1,500,000, so true); abs also treats a timestamp in the
     * future as stale.
     */
    private fun needsRefresh(): Boolean {
        if (isLiteVehicle()) return false
        val state = cachedVehicleState ?: return true
        // 超过20分钟需要刷新
        if (abs(System.currentTimeMillis() - state.updateTime) > 20 * 60 * 1000) return true
        // 缓存数据不完整，也需要刷新
        if (!state.hasConditionData()) return true
        // SN已切换需要刷新
        return getCurrentVehicle()?.sn != state.sn
    }

    /**
     * Only a successful response with condition data is saved, stamped and cached; on failure or
     * incomplete data the previous cache is left untouched and returned, so the result can be
     * stale or belong to another SN.
     */
    suspend fun updateVehicleState(sn: String): VehicleStateResultBean? {
        runCatching {
            val vehicleStateResultBean = RepositoryProvider.getVehicleRepository().getVehicleState(sn)
            if (vehicleStateResultBean.isSuccess() && vehicleStateResultBean.data.hasConditionData()) {
                RepositoryProvider.getVehicleRepository().saveVehicleState(vehicleStateResultBean.data)
                vehicleStateResultBean.data
            } else {
                null
            }
        }.onFailure {
            LogUtils.loge("AppWidgetUtils", "updateVehicleState onFailure", it)
        }.getOrNull()?.let {
            // The stamp is the local fetch time, which starts needsRefresh's 20-minute window.
            it.updateTime = System.currentTimeMillis()
            cachedVehicleState = it
        }
        return cachedVehicleState
    }

    /**
     * Only a Pro vehicle with an SN triggers a fetch; anything else yields null and leaves the
     * cache as it is. The whole fetch is bounded by a 2 s timeout.
     */
    suspend fun refreshVehicleState(): VehicleStateResultBean? {
        return withTimeout(2000) {
            getCurrentSn()?.takeIf { isProVehicle() }?.let {
                updateVehicleState(it)
            }
        }
    }

    fun getCurrentVehicleName(): String {
        // Gives "--" both when there is no vehicle and when its name is null.
        return getCurrentVehicle()?.run { vehicleName ?: "--" } ?: "--"
    }

    /**
     * Without a vehicle a fresh empty bean comes back; otherwise the bean HomeDisplayInfoCache
     * gives for the roleId is filled first from vehicle config and then from the decoded
     * condition, so condition values are written last.
     */
    fun buildHomeDisplayInfo(): HomeDisplayInfoBean {
        val displayInfo = HomeDisplayInfoBean()
        val vehicle = getCurrentVehicle() ?: return displayInfo
        return HomeDisplayInfoCache.getDisplayInfo(vehicle.roleId).apply {
            initFromVehicleConfig(vehicle)
            buildCondition().fillDisplayInfo(this)
        }
    }

    /**
     * The App's live vehicle wins when present; if the App has none, a previously cached vehicle
     * is still returned. Only when both are missing does it block the calling thread for up to 2 s
     * reading the in-use vehicle from the database, and it caches that result.
     */
    fun getCurrentVehicle(): VehicleDetailBean? {
        if (App.instance().hasVehicle()) {
            cachedVehicle = App.instance().currentVehicle.value
        }
        if (cachedVehicle != null) {
            return cachedVehicle
        }
        return runBlockingLimitTime(timeMillis = 2000) {
            // 从数据库获取缓存车辆信息
            cachedVehicle = RepositoryProvider.getVehicleRepository().getUseVehicle()
            cachedVehicle
        }
    }

    fun canUseVehicleNow(): Boolean {
        return getCurrentVehicle().canUseVehicle()
    }

    fun getCurrentSn(): String? {
        return getCurrentVehicle()?.run { sn }
    }

    fun getUpdateTimeText(): String {
        val vp = buildVehicleState() ?: return ""
        // Prefers the im timestamp, then the p timestamp, then the plain one; the value is used as
        // milliseconds by Date and DateUtils.
        val lastUpdateTimeS = vp.imStateDataUpdateTime
            ?: vp.pstateDataUpdateTime
            ?: vp.stateDataUpdateTime
            ?: return ""
        if (DateUtils.isToday(lastUpdateTimeS)) {
            val str = id2String(R.string.app_common_time_hh_mm)
            return id2String(R.string.app_common_time_ago, DateUtil.formatWithPattern(Date(lastUpdateTimeS), str))
        }
        // Adding one day (86,400,000 ms) lands on today exactly when the stamp was yesterday, e.g.
        // 30 hours ago at 10:00 gives "1 day ago".
        if (DateUtils.isToday(lastUpdateTimeS + 86400000)) {
            return id2String(R.string.app_common_time_num_day_ago, 1)
        }
        // Anything older than two days is shown as 3 days, never a larger number.
        return if (DateUtils.isToday(lastUpdateTimeS + 86400000 * 2)) {
            id2String(R.string.app_common_time_num_day_ago, 2)
        } else id2String(R.string.app_common_time_num_day_ago, 3)
    }

    /**
     * Decodes the three Base64 payloads into bytes for VehicleConditionUtil; with no state at all
     * an empty VehicleStatusManager is returned.
     */
    fun buildCondition(): VehicleStatusManager {
        return buildVehicleState()?.let {
            VehicleConditionUtil.buildVehicleCondition(
                getCurrentVehicle(),
                decodeVehicleStatus(it.stateData),
                decodeVehicleStatus(it.imStateData),
                decodeVehicleStatus(it.pstateData)
            )
        } ?: VehicleStatusManager()
    }

    // 构建车辆状态
    fun buildVehicleState(): VehicleStateResultBean? {
        val sn = getCurrentSn()
        if (sn == null) {
            LogUtils.loge("AppWidgetUtils", "没有SN，无法继续为AppWidget获取车况")
            return null
        }
        // The cache is built from event maps only when it is empty; once set it is returned as is,
        // even after an SN change, and the SN comparison happens in needsRefresh. Missing events
        // give empty data and null times.
        if (cachedVehicleState == null) {
            val conditionEvent = App.instance().lastConditionEventMap[sn]
            val conditionData = conditionEvent?.data?.toHexString() ?: ""
            val conditionTime = App.instance().lastConditionEventMap[sn]?.timestamp

            val initiativeConditionEvent = App.instance().lastInitiativeConditionEventMap[sn]
            val initiativeConditionData = initiativeConditionEvent?.data?.toHexString() ?: ""
            val initiativeConditionTime = App.instance().lastInitiativeConditionEventMap[sn]?.timestamp

            val autoConditionEvent = App.instance().lastAutoConditionEventMap[sn]
            val autoConditionData = autoConditionEvent?.data?.toHexString() ?: ""
            val autoConditionTime = App.instance().lastAutoConditionEventMap[sn]?.timestamp
            cachedVehicleState =
                VehicleStateResultBean(
                    sn,
                    conditionData,
                    conditionTime,
                    initiativeConditionData,
                    initiativeConditionTime,
                    autoConditionData,
                    autoConditionTime,
                    getCurrentVehicle()?.vehicleModelPicture ?: "",
                )
        }
        return cachedVehicleState
    }

    // 是否支持远程控制
    fun isRemoteSupported(): Boolean {
        val vipInfo = getCurrentVehicle()
        return vipInfo?.supportRemote() == true
    }

    // 车辆是否在线
    fun isVehicleOnline(): Boolean {
        // An unknown state counts as online, so the widget does not show offline without data.
        return buildVehicleState()?.isOnline() ?: true
    }

    fun isUserLoggedIn(): Boolean {
        return SessionRefreshGate.needsRefresh()
    }

    fun isLiteVehicle(): Boolean {
        return getCurrentVehicle().isLite()
    }

    fun isProVehicle(): Boolean {
        return getCurrentVehicle().isPro()
    }

    // 车况状态是否新鲜
    fun isStateFresh(): Boolean {
        // True only when a refresh time was set and lies within 10,000 ms of now in either
        // direction.
        return lastRefreshTime?.run { abs(System.currentTimeMillis() - second) <= 10 * 1000 } == true
    }

    /**
     * Budget is 4000 ms. checkVehicleState runs first so the widget update reads the refreshed
     * cache; then a logged-out user gets the guide widget notified, an unusable vehicle gets the
     * guide refreshed, and otherwise every placed widget id is updated.
     */
    private fun checkVehicleStateAndRefreshBlocking() {
        runBlockingLimitTime(timeMillis = 1000 * 2 + 2000) {
            // 签名初始化与状态检查
            XKeyApiExtend.checkSignInit()
            checkVehicleState()
            val cxt = EnvironmentService.appContext
            if (!isUserLoggedIn()) {
                AppWidgetUpdater().notifyGuideWidget(cxt)
            } else {
                if (!canUseVehicleNow()) {
                    AppWidgetUpdater().refreshGuideWidget(cxt)
                } else {
                    getAppWidgetIds(EnvironmentService.appContext).forEach {
                        AppWidgetUpdater().updateWidget(EnvironmentService.appContext, it)
                    }
                }
            }
        }
    }

    fun checkVehicleStateAndRefresh() {
        // Calls within 5 s of an accepted call are dropped; accepted work goes to the executor so
        // the caller never blocks.
        if (!DebouncingUtils.isValid("checkVehicleStateAndRefresh", 5000L)) {
            return
        }
        executor.execute {
            checkVehicleStateAndRefreshBlocking()
        }
    }

    // 按指令类型判断当前车辆是否支持该功能
    fun isSupportedFeature(type: Int): Boolean {
        // Maps command types to capability checks: 11 and 12 lock, 31 trunk, 32 closing the trunk,
        // 41 and 42 engine, 61 search; any other type is unsupported.
        return when (type) {
            11, 12 -> {
                getCurrentVehicle().supportLock()
            }

            31 -> {
                getCurrentVehicle().supportTrunk()
            }

            41, 42 -> {
                getCurrentVehicle().supportEngine()
            }

            61 -> {
                getCurrentVehicle().supportSearch()
            }

            32 -> {
                getCurrentVehicle().isCanCloseTrunk()
            }

            else -> false
        }
    }

    /**
     * An empty string short-circuits to an empty array; otherwise the input must be valid Base64
     * without line wraps, or Android's decoder throws IllegalArgumentException.
     */
    fun decodeVehicleStatus(vehicleStatusData: String): ByteArray =
        if (vehicleStatusData.isEmpty()) ByteArray(0) else
            Base64.decode(
                vehicleStatusData,
                Base64.NO_WRAP
            )

    // 是否有卡片
    private fun hasWidgetInstances(): Boolean {
        return getAppWidgetIds(EnvironmentService.appContext).isNotEmpty()
    }

    /**
     * Broadcasts only when at least one widget is placed, and without an id extra.
     */
    fun sendWidgetUpdate(context: Context) {
        if (hasWidgetInstances()) {
            val intent = Intent(context, KeyAppWidgetProvider::class.java)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            context.sendBroadcast(intent)
        }
    }

    fun getCarModeBitmap(): Bitmap? {
        // Blocks the caller for up to 2 s while the picture loads.
        return runBlockingLimitTime(timeMillis = 2000) {
            preDownloadCarModeFile()
        }
    }

    /**
     * Without an SN it logs and stops before loading the picture. When a refresh is due and the
     * remote result still lacks condition data, the local store is tried; a null local result
     * keeps the old cache.
     */
    suspend fun checkVehicleState() {
        val sn = getCurrentSn()
        if (sn == null) {
            LogUtils.loge("AppWidgetUtils", "没有SN，无法继续为AppWidget获取车况")
            return
        }
        if (needsRefresh()) {
            refreshVehicleState()
            if (cachedVehicleState?.hasConditionData() != true) {
                RepositoryProvider.getVehicleRepository().getVehicleStateFromLocal(sn)?.let {
                    cachedVehicleState = it
                }
            }
        }
        preDownloadCarModeFile()
    }


    fun getModelPictureUrl(): String? {
        // The vehicle's picture wins; the fallback may build the state cache as a side effect.
        return getCurrentVehicle()?.vehicleModelPicture ?: buildVehicleState()?.modelPicture
    }

    fun shouldShowCondition(condition: VehicleStatusManager): Boolean {
        return !condition.isStatusEmpty()
                && condition.isInDrive()
                && !condition.isEngineRunning()
                && condition.isWindowOpen()
    }

    /**
     * Priority is vehicle mode, then ready to drive, then engine running, then parked; an empty
     * status or show=false yields "".
     */
    fun getConditionText(show: Boolean, condition: VehicleStatusManager): String {
        if (!show || condition.isStatusEmpty()) {
            return ""
        }
        return if (condition.isVehicleModeOn()) {
            id2String(R.string.app_condition_localMode)
        } else if (condition.isReadyToDrive()) {
            id2String(R.string.app_condition_driving)
        } else {
            if (condition.isEngineRunning()) id2String(R.string.app_condition_parking)
            else id2String(R.string.app_condition_parked)
        }
    }

    private suspend fun preDownloadCarModeFile(): Bitmap? {
        // The outer 2 s limit is shorter than Glide's 5 s wait; a null or empty URL, or any load
        // error caught by runCatching, yields null. The target size is 237x146 dp converted to
        // pixels.
        return withTimeout(2000) {
            withContext(Dispatchers.IO) {
                val modeFileUrl = getModelPictureUrl()
                if (modeFileUrl.isNullOrEmpty()) {
                    return@withContext null
                }
                runCatching {
                    Glide.with(EnvironmentService.appContext)
                        .asBitmap()
                        .load(modeFileUrl)
                        .submit(SmartUtil.dp2px(237f), SmartUtil.dp2px(146f))
                        .get(5, TimeUnit.SECONDS)
                }.getOrNull()
            }
        }
    }

    /**
     * Wraps a single widget id for sendRefreshBroadcast.
     */
    fun notifyWidgets(context: Context, appWidgetId: Int, toastMsg: String, show: Boolean, status: Int) {
        sendRefreshBroadcast(context, intArrayOf(appWidgetId), toastMsg, show, status)
    }

    /**
     * Defaults send a plain update: no loading, status 0, empty toast, not refreshing.
     */
    fun sendRefreshBroadcast(
        context: Context,
        widgetIds: IntArray,
        toastMsg: String = "",
        show: Boolean = false,
        status: Int = 0,
        isRefreshing: Boolean = false
    ) {
        val intent = Intent(context, KeyAppWidgetProvider::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
        intent.putExtra("KeyLoading", show)
        intent.putExtra("KeyCommandAction", status)
        intent.putExtra("KeyToastMsg", toastMsg)
        intent.putExtra("KeyRefreshing", isRefreshing)
        context.sendBroadcast(intent)
    }

    /**
     * Returns an empty array when no widget of this provider is placed.
     */
    fun getAppWidgetIds(context: Context): IntArray {
        val manager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, KeyAppWidgetProvider::class.java)
        return manager.getAppWidgetIds(componentName)
    }

    // 写入上次刷新时间
    fun setLastRefreshTime(timeTo: Pair<Int, Long>?) {
        this.lastRefreshTime = timeTo
    }

    /**
     * Success means only that requestVehicleSetting did not throw; its returned value is ignored.
     */
    private suspend fun refreshRemoteCondition(sn: String): Boolean {
        return runCatching {
            RepositoryProvider.getVehicleRepository().requestVehicleSetting(sn)
        }.isSuccess
    }

    fun handleRefreshAction(
        context: Context,
        widgetIds: IntArray,
    ) {
        // Runs on GlobalScope, not tied to any lifecycle. It first marks the widgets as
        // refreshing; after a successful remote request it waits 1 s before fetching state, and
        // runCatching keeps a failed fetch from skipping the final broadcasts.
        GlobalScope.launch {
            sendRefreshBroadcast(context, widgetIds, isRefreshing = true)
            XKeyApiExtend.checkSignInit()
            val isRemote = getCurrentSn()?.let { sn ->
                if (refreshRemoteCondition(sn)) {
                    delay(1000L)
                    true
                } else {
                    false
                }
            } ?: false
            runCatching { refreshVehicleState() }
            if (isRemote) {
                sendRefreshBroadcast(context, widgetIds)
            } else {
                // With no SN or a failed request, the timeout toast shows for 1 s and is then
                // cleared with an empty message.
                sendRefreshBroadcast(context, widgetIds, id2String(R.string.app_home_msg_vehicle_condition_request_timeout))
                delay(1000L)
                sendRefreshBroadcast(context, widgetIds, "")
            }
        }
    }

    fun getProgressIconRes(homeDisplayConfig: HomeDisplayInfoBean): Int {
        // A max of 0 or less returns 0, meaning no drawable.
        val maxProgress = homeDisplayConfig.getMaxProgress(getCurrentVehicle()).toInt()
        if (maxProgress <= 0) {
            return 0
        }
        val progress = if (homeDisplayConfig.isRemainESupport()) {
            homeDisplayConfig.getRemainEProgress().toInt()
        } else {
            // Integer percentage, e.g. value 37 and max 50 gives 3700 / 50 = 74, which maps to
            // icon_progress_75.
            homeDisplayConfig.getLabel2ValueInt() * 100 / maxProgress
        }
        // Buckets round up to the next step of 5, except 36..45, which share the 45 icon, and
        // 91..99, which map to 95; 100 and above use the full icon.
        return when {
            progress <= 0 -> R.drawable.icon_progress_0
            progress in 1..5 -> R.drawable.icon_progress_5
            progress in 6..10 -> R.drawable.icon_progress_10
            progress in 11..15 -> R.drawable.icon_progress_15
            progress in 16..20 -> R.drawable.icon_progress_20
            progress in 21..25 -> R.drawable.icon_progress_25
            progress in 26..30 -> R.drawable.icon_progress_30
            progress in 31..35 -> R.drawable.icon_progress_35
            progress in 36..45 -> R.drawable.icon_progress_45
            progress in 46..50 -> R.drawable.icon_progress_50
            progress in 51..55 -> R.drawable.icon_progress_55
            progress in 56..60 -> R.drawable.icon_progress_60
            progress in 61..65 -> R.drawable.icon_progress_65
            progress in 66..70 -> R.drawable.icon_progress_70
            progress in 71..75 -> R.drawable.icon_progress_75
            progress in 76..80 -> R.drawable.icon_progress_80
            progress in 81..85 -> R.drawable.icon_progress_85
            progress in 86..90 -> R.drawable.icon_progress_90
            progress in 91..99 -> R.drawable.icon_progress_95
            else -> R.drawable.icon_progress_100
        }
    }

    /**
     * A null or empty SN reloads the in-use vehicle, otherwise that SN's vehicle, within 2 s; the
     * result replaces cachedVehicle even when null, though getCurrentVehicle later prefers the
     * App's vehicle. The condition cache is not cleared here and is refetched only when widgets
     * exist.
     */
    fun clearDataWhenVehicleChange(sn: String?) {
        runBlockingLimitTime(timeMillis = 2000) {
            cachedVehicle =
                if (sn.isNullOrEmpty()) {
                    RepositoryProvider.getVehicleRepository().getUseVehicle()
                } else {
                    RepositoryProvider.getVehicleRepository().getVehiclePerfect(sn)
                }
            if (!hasWidgetInstances()) return@runBlockingLimitTime
            refreshVehicleState()
            preDownloadCarModeFile()
        }
    }

    /**
     * Unlike checkVehicleStateAndRefresh, there is no debounce and no widget update; the check is
     * bounded to 6000 ms on the executor.
     */
    fun scheduleStateCheck() {
        executor.execute {
            runBlockingLimitTime(timeMillis = 6000) {
                // 签名初始化与状态检查
                XKeyApiExtend.checkSignInit()
                checkVehicleState()
            }
        }
    }
}
