/*
 * Handles system widget lifecycle callbacks and the standard update broadcast. Both onUpdate and
 * the intercepted ACTION_APPWIDGET_UPDATE first check login and then vehicle availability. They
 * show a guide widget when either check fails. Only when both pass is each target widget redrawn
 * through AppWidgetUpdater, followed by AppWidgetUtils.scheduleStateCheck. The other callbacks
 * mostly log; an options change also triggers a vehicle state check and refresh.
 */
package com.quariria.nokey.component.launcherWidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quariria.android.log.LogUtils

class KeyAppWidgetProvider : AppWidgetProvider() {

    private val logTag = "KeyAppWidget"

    /**
     * 第一个小组件创建时回调（同规格的小组件添加多个时，只有添加第一个会回调）
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        LogUtils.logi(logTag, "onEnabled")
    }

    /**
     * 删除【最后一个】对应小组件时回调，
     * 如果删除最后一个后再创建，那么该回调会再次回调。
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        LogUtils.logi(logTag, "onDisabled")
    }
    /**
     * 小组件更新时回调
     */
    override fun onUpdate(
        context: Context?,
        manager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, manager, appWidgetIds)

        if (null == context) return
        if (null == manager) return

        // Login is checked before vehicle availability, so a logged-out user always gets the
        // notifyGuideWidget path, never refreshGuideWidget.
        if (!AppWidgetUtils.isUserLoggedIn()) {
            //显示引导页
            AppWidgetUpdater().notifyGuideWidget(context)
            return
        }

        if (!AppWidgetUtils.canUseVehicleNow()) {
            //引导 - 登录、添加设备
            AppWidgetUpdater().refreshGuideWidget(context)
            return
        }
        // A null or empty id array falls back to every id that AppWidgetUtils.getAppWidgetIds
        // reports.
        val updateIds: IntArray = if (appWidgetIds == null || appWidgetIds.isEmpty()) {
            AppWidgetUtils.getAppWidgetIds(context)
        } else {
            appWidgetIds
        }
        for (appWidgetId: Int in updateIds) {
            AppWidgetUpdater().updateWidget(
                context, appWidgetId
            )
        }
        // Runs only after the per-widget loop, and never on the two guide paths that return early.
        AppWidgetUtils.scheduleStateCheck()
    }

    /**
     * 当widget被删除时调用，一次可以不止1个，appWidgetIds为被删除的appWidget对应的widgetId
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        LogUtils.logi(logTag, "onDeleted appWidgetIds:" + appWidgetIds.contentToString())
    }

    /**
     * appWidgetOptions 改变时回调的方法
     */
    override fun onAppWidgetOptionsChanged(
        context: Context, manager: AppWidgetManager,
        appWidgetId: Int, newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(
            context, manager, appWidgetId, newOptions
        )
        LogUtils.logi(logTag, "onAppWidgetOptionsChanged appWidgetId:$appWidgetId  newOptions:$newOptions")
        // Any resize or option change on one widget leads to a state check rather than a redraw of
        // just that widget.
        AppWidgetUtils.checkVehicleStateAndRefresh()
    }

    /**
     * 处理小组件更新广播，其余交给父类处理
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (null == context) return
        val action: String? = intent?.action
        // Handling the update action here and returning means AppWidgetProvider never dispatches
        // it to onUpdate, which lets this path read the extra keys that onUpdate cannot receive.
        if ((intent != null) && AppWidgetManager.ACTION_APPWIDGET_UPDATE == action) {

            if (!AppWidgetUtils.isUserLoggedIn()) {
                //显示引导页
                LogUtils.logi(logTag, "帐户未登录，显示默认UI")
                AppWidgetUpdater().notifyGuideWidget(context)
                return
            }

            if (!AppWidgetUtils.canUseVehicleNow()) {
                //显示引导页
                LogUtils.logi(logTag, "没有车辆，或车辆不可用，显示默认UI")
                AppWidgetUpdater().refreshGuideWidget(context)
                return
            }

            val extras: Bundle? = intent.extras
            val realAppWidgetIds: IntArray? = extras?.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS)
            // Missing keys default to false, an empty string and 0, so a plain system update
            // broadcast redraws with no toast, no loading and no command.
            val refreshing: Boolean = extras?.getBoolean("KeyLoading", false) ?: false
            val toastMsg: String = extras?.getString("KeyToastMsg", "") ?: ""

            // A code of 0 means no command, the same value the command receiver ignores.
            val commandAction: Int = extras?.getInt("KeyCommandAction", 0) ?: 0

            val updateIds: IntArray = if (realAppWidgetIds == null || realAppWidgetIds.isEmpty()) {
                AppWidgetUtils.getAppWidgetIds(context)
            } else {
                realAppWidgetIds
            }
            // "KeyRefreshing" is read separately from "KeyLoading"; the two values go to
            // updateWidget as independent arguments.
            val isRefreshing: Boolean = extras?.getBoolean("KeyRefreshing") ?: false
            for (appWidgetId: Int in updateIds) {
                AppWidgetUpdater().updateWidget(
                    context, appWidgetId, toastMsg, refreshing, commandAction, isRefreshing)
            }
            AppWidgetUtils.scheduleStateCheck()
            return
        }
        // Every action other than the update broadcast, such as enable, disable, delete and
        // options change, goes to the base class for dispatch.
        super.onReceive(context, intent)
    }

    /**
     * 恢复时调用，oldWidgetIds与newWidgetIds一一对应
     */
    override fun onRestored(
        context: Context,
        oldWidgetIds: IntArray,
        newWidgetIds: IntArray
    ) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        LogUtils.logi(
            logTag,
            "onDeleted oldWidgetIds:" + oldWidgetIds.contentToString() +
                    "  newWidgetIds:" + newWidgetIds.contentToString()
        )
    }
}
