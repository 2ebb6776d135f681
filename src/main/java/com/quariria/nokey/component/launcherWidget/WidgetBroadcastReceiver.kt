/*
 * Receives the refresh and command broadcasts built by AppWidgetIntentUtil. Refresh gathers the
 * target widget ids and passes them to AppWidgetUtils.handleRefreshAction. A command is read from
 * its extras and ignored when it is zero or when AppWidgetUtils.isStateFresh is true. Otherwise it
 * is sent through VehicleControlCommandSender, with a WidgetCommandCallback bound to that command
 * and widget.
 */
package com.quariria.nokey.component.launcherWidget

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.quariria.android.log.LogUtils
import com.quariria.environment.EnvironmentService

/**
 * ⚡️刷新/按键 广播
 */
class WidgetBroadcastReceiver : BroadcastReceiver() {
    /**
     * 动作封装，项目中用application id开头
     */
    companion object {
        /**
         * 刷新动作
         */
        val refreshAction: String
            get() = EnvironmentService.applicationId + ".action.refresh"

        /**
         * 其他操作动作
         */
        val commandAction: String
            get() = EnvironmentService.applicationId + ".action.command"
    }

    private fun extractWidgetIds(
        context: Context,
        intent: Intent
    ): IntArray {
        val widgetIds: IntArray? = intent.extras?.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS)
        // Bundle.getInt returns 0 for a missing key, so this is non-null whenever extras exist;
        // the check below filters out that 0.
        val widgetId: Int? = intent.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
        val ids = mutableListOf<Int>()
        if (widgetIds != null && widgetIds.isNotEmpty()) {
            //需要刷新的
            ids.addAll(widgetIds.toList())
        }
        // Ids are not de-duplicated: extras with ids [4, 9] and id 9 yield [4, 9, 9].
        if ((widgetId != null) && (widgetId > 0)) {
            //需要刷新的
            ids.add(widgetId)
        }
        // With neither extra usable, the refresh targets every widget.
        if (ids.isEmpty()) {
            //如果为空,返回所有
            ids.addAll(AppWidgetUtils.getAppWidgetIds(context).toList())
        }
        return ids.toIntArray()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtils.logi(
            "WidgetBroadcastReceiver",
            "onReceive ${intent?.action} ${intent?.extras}"
        )
        if (null == context) return
        if (null == intent) return
        val action: String? = intent.action
        when (action) {
            //刷新
            refreshAction -> {
                val refreshWidgetIds: IntArray = extractWidgetIds(context, intent)
                AppWidgetUtils.handleRefreshAction(context, refreshWidgetIds)
            }

            // Inside this branch a local val named commandAction shadows the companion property.
            commandAction -> {
                val commandAction: Int = intent.getIntExtra(
                    "KeyCommandAction",
                    0
                )
                if (commandAction == 0) return
                // The command code was non-zero, so extras exist here; a missing id therefore
                // yields 0, not -1.
                val appWidgetId: Int =
                    intent.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID) ?: -1
                // A true result drops the command with only a log line; no callback is created and
                // the widget is not redrawn.
                if (AppWidgetUtils.isStateFresh()) {
                    LogUtils.logi(
                        "WidgetBroadcastReceiver",
                        "onReceive isOtherActionRunning"
                    )
                    return
                }
                VehicleControlCommandSender().sendCommandAction(
                    commandAction,
                    WidgetCommandCallback(context, commandAction, appWidgetId)
                )

            }

            else -> {
                return
            }
        }
    }
}
