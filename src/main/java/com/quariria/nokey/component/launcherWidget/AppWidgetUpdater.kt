/*
 * Builds the home-screen widget's RemoteViews in one of three layouts and pushes them through
 * AppWidgetManager. updateWidget picks the full layout or the lite layout from the vehicle tier,
 * and does nothing when neither tier check passes. The guide layout is drawn by a separate pair of
 * entry points, and it goes to every widget id at once. The full path reads vehicle data, binds
 * the three command slots and then lays the per-command processing state over them. No state is
 * kept between calls: each call builds a new RemoteViews that replaces the widget's content, so
 * every view whose look can change is set explicitly each time.
 */
package com.quariria.nokey.component.launcherWidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import com.quariria.environment.EnvironmentService
import com.quariria.nokey.R
import com.quariria.nokey.ui.info.VehicleStatusManager

/**
 * App Widget更新入口
 */
class AppWidgetUpdater {
    /**
     * 仅更新引导页
     */
    fun refreshGuideWidget(context: Context) {
        // Both guide entry points delegate to the same update, so either one redraws all instances
        // of the widget with the guide layout.
        updateGuideWidget(context)
    }

    /**
     * 刷新通知UI
     */
    fun notifyGuideWidget(context: Context) {
        updateGuideWidget(context)
    }


    /**
     * 统一刷新入口
     *
     * @param context 上下文
     * @param appWidgetId 小组件 ID
     * @param toastMsg 提示信息
     * @param isProcessing 是否处理中
     * @param commandId 当前命令id
     * @param isRefreshing 是否刷新中
     */
    fun updateWidget(
        context: Context,
        appWidgetId: Int,
        toastMsg: String = "",
        isProcessing: Boolean = false,
        commandId: Int = 0,
        isRefreshing: Boolean = false,
        ) {
        // 1. 判断车控权限
        if (AppWidgetUtils.isProVehicle()) {
            // 1.1 有车控权限
            updateFullWidget(context, appWidgetId, toastMsg, isProcessing, commandId, isRefreshing)
        } else if (AppWidgetUtils.isLiteVehicle()) {
            // 1.2 无车控权限
            updateLiteWidget(context, appWidgetId)
        }
    }

    /**
     * 【车控车辆】完整 App Widget 更新
     */
    private fun updateFullWidget(
        context: Context,
        appWidgetId: Int,
        toastMsg: String,
        isProcessing: Boolean,
        commandId: Int,
        isRefreshing: Boolean
    ) {
        // All setters in this apply block target the one RemoteViews. The order matters: command
        // slots are bound first, and updateCommandButtons runs after them so its processing
        // overlay is the last change to the buttons before the result is pushed.
        val rv = RemoteViews(context.packageName, R.layout.nokey_layout_app_widget).apply {
            // 1. 名称/点击跳转
            // 1.1 设置标题
            setTextViewText (R.id.appName, AppWidgetUtils.getCurrentVehicleName())
            // 1.2 点击整个区域跳转app
            setOnClickPendingIntent(R.id.appWidgetRoot, AppWidgetIntentUtil().getLaunchAppIntent(context))

            // 2. 里程信息
            val lastEventInfo = AppWidgetUtils.buildHomeDisplayInfo()
            // Value and unit are separate text views, both taken from the same
            // buildHomeDisplayInfo result.
            setTextViewText(R.id.tvMileage, lastEventInfo.label2Value)
            setTextViewText(R.id.tvUnit, lastEventInfo.label2Unit)
            val iconId = AppWidgetUtils.getProgressIconRes(lastEventInfo)
            // A resource id of 0 means there is no progress drawable, so the view is hidden
            // instead of being given an invalid resource. For example, getProgressIconRes
            // returning 0 leaves processBarMileage GONE.
            if (iconId == 0) {
                setViewVisibility(R.id.processBarMileage, View.GONE)
            } else {
                setViewVisibility(R.id.processBarMileage, View.VISIBLE)
                setImageViewResource(R.id.processBarMileage, iconId)
            }
            // 车辆图标
            val carBitmap = AppWidgetUtils.getCarModeBitmap()
            // When no car bitmap is available, the bundled home_model_big drawable is used so the
            // image slot is never left empty.
            if (carBitmap != null) {
                setImageViewBitmap(R.id.carImg, carBitmap)
            } else {
                setImageViewResource(R.id.carImg, R.drawable.home_model_big)
            }

            // 车辆状态
            val conditionManager = AppWidgetUtils.buildCondition()
            // Online state is read once here and shared by the button binding, the offline badge,
            // the warning area and the status text, so all of them agree within one render.
            val isOnline = AppWidgetUtils.isVehicleOnline()
            // 车控icon
            bindCommandButtons(context, appWidgetId, this, conditionManager, isOnline)

            // 刷新图标
            if (isRefreshing) {
                // While refreshing, the static refresh icon is swapped for the spinner. In each
                // branch exactly one of the two is visible.
                this.setViewVisibility(R.id.ivRefresh,  View.GONE)
                this.setViewVisibility(R.id.progressBarRefresh,  View.VISIBLE)
            } else {
                this.setViewVisibility(R.id.ivRefresh,  View.VISIBLE)
                this.setViewVisibility(R.id.progressBarRefresh,  View.GONE)
            }
            // The refresh area is wired on every render, whether or not a refresh is running, and
            // it carries this widget's own id.
            setOnClickPendingIntent(
                R.id.refreshView,
                AppWidgetIntentUtil().getWidgetUpdateIntent(context, appWidgetId)
            )

            // 车辆状态
            if (isOnline) {
                // The offline badge is the inverse of the online flag: it is shown only when the
                // vehicle is offline.
                this.setViewVisibility(R.id.onlineStatus,  View.GONE)
            } else {
                this.setViewVisibility(R.id.onlineStatus,  View.VISIBLE)
            }
            // 车辆报警状态
            if (!isOnline || !AppWidgetUtils.shouldShowCondition(conditionManager)) {
                // The warning area needs both conditions: the vehicle online and
                // shouldShowCondition true. Being offline always hides it, whatever the vehicle's
                // condition.
                this.setViewVisibility(R.id.warningLayout,  View.GONE)
            } else {
                this.setViewVisibility(R.id.warningLayout,  View.VISIBLE)
            }
            // 车辆状态& 上次更新时间
            this.setTextViewText(
                R.id.carStateAndUpdateTimeTv, AppWidgetUtils.getConditionText(
                    isOnline, conditionManager
                ) + " " + AppWidgetUtils.getUpdateTimeText()
            )

            // 更新车控icon状态
            updateCommandButtons(this, isProcessing, commandId)

            // 显示提示信息
            showToast(this, toastMsg)
        }

        // updateAppWidget with a single id applies the views only to that widget instance,
        // replacing what it showed before.
        val widgetManager = AppWidgetManager.getInstance(context)
        widgetManager.updateAppWidget(appWidgetId, rv)
    }

    /**
     * 更新 引导UI
     */
    private fun updateGuideWidget(context: Context) {
        // The guide update is not tied to one widget. It collects every id of this provider and,
        // at the end, applies one shared RemoteViews to all of them.
        val appWidgetIds = AppWidgetUtils.getAppWidgetIds(context)

        // The guide layout carries no vehicle data; its only binding is the root click that opens
        // the app.
        val rv = RemoteViews(context.packageName, R.layout.nokey_layout_app_widget_guide).apply {
            // 1. 点击整个区域跳转
            setOnClickPendingIntent(
                R.id.appWidgetRoot,
                AppWidgetIntentUtil().getLaunchAppIntent(context)
            )

        }

        // The manager is obtained from EnvironmentService.appContext, not from the passed context,
        // unlike the other two update paths.
        val widgetManager = AppWidgetManager.getInstance(EnvironmentService.appContext)
        widgetManager.updateAppWidget(appWidgetIds, rv)
    }

    /**
     * 【无车控车辆】更新 App Widget UI
     * 直接绑定及更新UI
     */
    private fun updateLiteWidget(context: Context, appWidgetId: Int) {
        // The lite layout shows only a title, the car image and two fixed buttons. It reads no
        // online state, condition or feature support.
        val rv = RemoteViews(context.packageName, R.layout.nokey_layout_app_widget_lite).apply {
            // 1. 名称/点击跳转
            // 1.1 设置标题
            setTextViewText (R.id.appName, AppWidgetUtils.getCurrentVehicleName())
            // 1.2 点击整个区域跳转app
            setOnClickPendingIntent(R.id.appWidgetRoot, AppWidgetIntentUtil().getLaunchAppIntent(context))

            // 2. 车辆图标
            val carBitmap = AppWidgetUtils.getCarModeBitmap()
            if (carBitmap != null) {
                setImageViewBitmap(R.id.carImg, carBitmap)
            } else {
                setImageViewResource(R.id.carImg, R.drawable.home_model_big)
            }

            // 车控按钮
            bindUnlockLockButtons(context, appWidgetId, this)

        }

        val widgetManager = AppWidgetManager.getInstance(context)
        widgetManager.updateAppWidget(appWidgetId, rv)
    }

    /**
     * 显示或隐藏提示信息
     *
     * @param rv RemoteViews
     * @param msg 提示信息（空字符串表示隐藏）
     */
    private fun showToast(rv: RemoteViews, msg: String) {
        // An empty message hides the toast view. Any non-empty text sets the text and shows the
        // view. For example, "" leads to toast GONE.
        if (msg.isNotEmpty()) {
            rv.setTextViewText(R.id.toast, msg)
            rv.setViewVisibility(R.id.toast, View.VISIBLE)
        } else {
            rv.setViewVisibility(R.id.toast, View.GONE)
        }
    }

    /**
     * 更新所有车控按钮的动画状态
     *
     * @param rv RemoteViews
     * @param isProcessing 是否正在处理
     * @param commandId 当前命令ID
     */
    private fun updateCommandButtons(rv: RemoteViews, isProcessing: Boolean, commandId: Int) {
        // While processing, only the views for the matching command id are changed: its bar is
        // shown with max 100 and progress 1 (determinate), and the slot's button is hidden. Views
        // of other slots are not touched in this branch. An id not listed in the when changes
        // nothing.
        if (isProcessing) {
            when (commandId) {
                // Ids 11 and 12 share the slot-1 button, but each has its own progress bar.
                11 -> { // unlock
                    rv.setViewVisibility(R.id.commandProcessBar11, View.VISIBLE)
                    rv.setProgressBar(R.id.commandProcessBar11, 100, 1, false)
                    rv.setViewVisibility(R.id.commandBtn1, View.GONE)
                }
                12 -> { // lock
                    rv.setViewVisibility(R.id.commandProcessBar12, View.VISIBLE)
                    rv.setProgressBar(R.id.commandProcessBar12, 100, 1, false)
                    rv.setViewVisibility(R.id.commandBtn1, View.GONE)
                }
                // Ids 42 and 41 share the slot-2 button, with bars 22 and 21 respectively.
                42 -> {
                    rv.setViewVisibility(R.id.commandProcessBar22, View.VISIBLE)
                    rv.setProgressBar(R.id.commandProcessBar22, 100, 1, false)
                    rv.setViewVisibility(R.id.commandBtn2, View.GONE)
                }
                41 -> {
                    rv.setViewVisibility(R.id.commandProcessBar21, View.VISIBLE)
                    rv.setProgressBar(R.id.commandProcessBar21, 100, 1, false)
                    rv.setViewVisibility(R.id.commandBtn2, View.GONE)
                }
                // Ids 61 and 31 both show commandProcessBar31, while 32 uses commandProcessBar32.
                // All three hide commandBtn3.
                61 -> { // search
                    rv.setViewVisibility(R.id.commandProcessBar31, View.VISIBLE)
                    rv.setProgressBar(R.id.commandProcessBar31, 100, 1, false)
                    rv.setViewVisibility(R.id.commandBtn3, View.GONE)
                }
                32 -> {
                    rv.setViewVisibility(R.id.commandProcessBar32, View.VISIBLE)
                    rv.setProgressBar(R.id.commandProcessBar32, 100, 1, false)
                    rv.setViewVisibility(R.id.commandBtn3, View.GONE)
                }
                31 -> {
                    rv.setViewVisibility(R.id.commandProcessBar31, View.VISIBLE)
                    rv.setProgressBar(R.id.commandProcessBar31, 100, 1, false)
                    rv.setViewVisibility(R.id.commandBtn3, View.GONE)
                }
            }
        } else {
            // When not processing, all six bars are hidden and all three buttons are shown again,
            // which clears any overlay from an earlier processing render.
            rv.setViewVisibility(R.id.commandProcessBar11, View.GONE)
            rv.setViewVisibility(R.id.commandProcessBar12, View.GONE)
            rv.setViewVisibility(R.id.commandBtn1, View.VISIBLE)

            rv.setViewVisibility(R.id.commandProcessBar21, View.GONE)
            rv.setViewVisibility(R.id.commandProcessBar22, View.GONE)
            rv.setViewVisibility(R.id.commandBtn2, View.VISIBLE)

            rv.setViewVisibility(R.id.commandProcessBar31, View.GONE)
            rv.setViewVisibility(R.id.commandProcessBar32, View.GONE)
            rv.setViewVisibility(R.id.commandBtn3, View.VISIBLE)
        }
    }

    /**
     * 获取车锁状态图标
     * @param isLocked 是否锁车
     * @param isOnline 是否在线
     * @return 车锁状态图标资源ID
     */
    @DrawableRes
    private fun getLockStateIcon(isLocked: Boolean, isOnline: Boolean): Int {
        // When online, a locked vehicle gets the unlock drawable and an unlocked one the lock
        // drawable, matching the action bound to the button (11 when locked). When offline, one
        // drawable is used regardless of lock state.
        return if (isOnline) {
            if (isLocked) R.drawable.ic_shortcuts_unlock else R.drawable.ic_shortcuts_lock
        } else {
            R.drawable.ic_shortcuts_lock_offline
        }
    }

    /**
     * 获取车辆电源状态（引擎/定位）状态图标
     * @param isCarOpen 是否启动
     * @param isOnline 是否在线
     * @return 车辆电源状态（引擎/定位）状态图标资源ID
     */
    @DrawableRes
    private fun getEngineIcon(isCarOpen: Boolean, isOnline: Boolean): Int {
        // This follows the same pattern as the lock icon: the running state picks between the open
        // and close drawables only when online, and an offline vehicle always gets the offline
        // engine drawable.
        return if (isOnline) {
            if (isCarOpen) R.drawable.ic_shortcuts_engine_open else R.drawable.ic_shortcuts_engine_close
        } else {
            R.drawable.ic_shortcuts_engine_offline
        }
    }

    /**
     * 获取寻车状态图标
     * @param isOnline 是否在线
     * @return 寻车状态图标资源ID
     */
    @DrawableRes
    private fun getSearchIcon(isOnline: Boolean): Int {
        // The search icon depends only on online state, because search has no on/off state of its
        // own.
        return if (isOnline) {
            R.drawable.ic_shortcuts_search_online
        } else {
            R.drawable.ic_shortcuts_search_offline
        }
    }

    /**
     * 获取卡片背景
     * @param isSelected 是否选中
     * @param isOnline 是否在线
     * @return 卡片背景资源ID
     */
    @DrawableRes
    private fun getCardBackground(isSelected: Boolean, isOnline: Boolean): Int {
        // The highlighted _5588ff background needs both selected and online. For example,
        // isLocked=true with isOnline=false gives bg_card_round, the same as unselected.
        return if (isOnline) {
            if (isSelected) R.drawable.bg_card_round_5588ff else R.drawable.bg_card_round
        } else {
            R.drawable.bg_card_round
        }
    }

    /**
     * 绑定车控按钮（带权限检查）
     * @param context App 上下文
     * @param appWidgetId App Widget ID
     * @param views RemoteViews
     * @param conditionManager 车辆状态
     * @param isOnline 是否在线
     * @return 绑定后的 RemoteViews
     */
    private fun bindCommandButtons(context: Context, appWidgetId: Int, views: RemoteViews, conditionManager: VehicleStatusManager, isOnline: Boolean): RemoteViews {
        // 车锁状态是否锁定
        val isLocked = conditionManager.isLocked()

        // 车锁状态
        val lockAction = if (isLocked) 11 else 12

        // 车锁状态图标
        @DrawableRes
        val lockIcon = getLockStateIcon(isLocked, isOnline)
        // 卡片背景颜色
        val commandBg = getCardBackground(isLocked, isOnline)

        // 1. 车锁按钮（锁/解锁）
        val isSupportedLock = AppWidgetUtils.isSupportedFeature(12) || AppWidgetUtils.isSupportedFeature(11)
        // The lock slot is shown when either 12 or 11 is supported. The bound action follows the
        // lock state alone: 11 when locked, 12 otherwise.
        if (isSupportedLock) {
            // An offline tap still fires the broadcast, but with action 0 in place of lockAction.
            // For example, locked and online sends 11, unlocked and online sends 12, and any
            // offline state sends 0.
            views.setViewVisibility(R.id.commandLayout1, View.VISIBLE)
            views.setImageViewResource(R.id.commandBtn1, lockIcon)
            // RemoteViews can only invoke view methods by name, so the card background is set
            // through setInt with the method name setBackgroundResource.
            views.setInt(R.id.commandLayout1, "setBackgroundResource", commandBg)
            views.setOnClickPendingIntent(
                R.id.commandBtn1,
                AppWidgetIntentUtil().getCommandBroadcastIntent(context, appWidgetId, if (isOnline) lockAction else 0)
            )
        } else {
            // The whole slot, including its background card, is hidden when neither lock-related
            // feature is supported.
            views.setViewVisibility(R.id.commandLayout1, View.GONE)
        }

        // 2. 车辆电源状态（引擎/定位）按钮
        // 车辆电源状态(引擎/定位)-启动状态
        val isCarOpen = conditionManager.isEngineRunning()
        // 按钮动作
        val openAction = if (isCarOpen) 42 else 41
        // 车辆电源状态(引擎/定位)-图标
        @DrawableRes
        val engineIcon = getEngineIcon(isCarOpen, isOnline)
        // 车辆电源状态(引擎/定位)-背景
        @DrawableRes
        val engineCardBg = getCardBackground(isCarOpen, isOnline)
        // The engine slot is shown when either 42 or 41 is supported. The bound action follows the
        // running state: 42 when running, 41 otherwise, and 0 when offline.
        val isSupportedEngine = AppWidgetUtils.isSupportedFeature(42) || AppWidgetUtils.isSupportedFeature(41)
        if (isSupportedEngine) {
            views.setViewVisibility(R.id.commandLayout2, View.VISIBLE)
            views.setImageViewResource(R.id.commandBtn2, engineIcon)
            views.setInt (R.id.commandLayout2, "setBackgroundResource", engineCardBg)
            views.setOnClickPendingIntent(
                R.id.commandBtn2,
                AppWidgetIntentUtil().getCommandBroadcastIntent(context, appWidgetId, if (isOnline) openAction else 0)
            )
        } else {
            views.setViewVisibility(R.id.commandLayout2, View.GONE)
        }

        // 3. 寻车按钮
        // 是否选中(恒定:false)
        val isSelected = false
        // 寻车Action(恒定:61)
        val searchAction = 61
        // 寻车-图标
        @DrawableRes
        val searchIcon = getSearchIcon(isOnline)
        // 寻车-背景
        @DrawableRes
        val searchCardBg = getCardBackground(isSelected, isOnline)
        // Search always binds action 61. Its background is never highlighted, because isSelected
        // is fixed at false.
        val isSupportedSearch = AppWidgetUtils.isSupportedFeature(61)
        if (isSupportedSearch) {
            views.setViewVisibility(R.id.commandLayout3, View.VISIBLE)
            views.setImageViewResource(R.id.commandBtn3, searchIcon)
            views.setInt (R.id.commandLayout3, "setBackgroundResource", searchCardBg)
            // When online the broadcast carries 61, and when offline it carries 0, the same
            // offline rule used by the other two slots.
            views.setOnClickPendingIntent(
                R.id.commandBtn3,
                AppWidgetIntentUtil().getCommandBroadcastIntent(
                    context,
                    appWidgetId,
                    if (isOnline && AppWidgetUtils.isSupportedFeature(61)) searchAction else 0
                )
            )
        } else {
            views.setViewVisibility(R.id.commandLayout3, View.GONE)
        }
        // The same RemoteViews instance that was passed in is returned. The caller in this file
        // ignores the return value.
        return views
    }

    /**
     * Unlike the full layout, the lite buttons open an activity intent, not a broadcast. They
     * always carry 11 and 12, with no online or feature-support check.
     */
    private fun bindUnlockLockButtons(context: Context, appWidgetId: Int, views: RemoteViews): RemoteViews {

        // 1. 解锁车辆
        val unlockIntent: PendingIntent = AppWidgetIntentUtil().getCommandActivityIntent(context, appWidgetId, 11)
        views.setOnClickPendingIntent(R.id.commandBtnUnlock, unlockIntent)

        // 2. 锁定车辆
        val lockIntent: PendingIntent = AppWidgetIntentUtil().getCommandActivityIntent(context, appWidgetId, 12)
        views.setOnClickPendingIntent(R.id.commandBtnLock, lockIntent)

        // The passed-in views are returned unchanged apart from the two click bindings; the caller
        // does not use the return value.
        return views
    }
}
