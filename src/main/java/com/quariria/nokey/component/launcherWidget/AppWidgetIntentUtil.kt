/*
 * Builds the PendingIntents that launcher widgets attach to their views: broadcasts to
 * WidgetBroadcastReceiver for refresh and command actions, and activity intents that open the main
 * page or the app's launch activity. Every PendingIntent here combines FLAG_IMMUTABLE with
 * FLAG_UPDATE_CURRENT. Because of that, a later request with an equal intent and the same request
 * code replaces the extras of the earlier one. Request codes are kept apart by ranges: 1000 for
 * launching the app, 2000 plus the sum of widget ids for refresh, and 3000 plus command times 100
 * plus widget id for commands.
 */
package com.quariria.nokey.component.launcherWidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.ui.createMainPageIntent


/**
 * 生成PendingIntent工具
 */
class AppWidgetIntentUtil {
    private val logTag: String = "AppWidgetIntentUtil"
    /**
     * 获取小组件更新刷新的PendingIntent
     */
    fun getWidgetUpdateIntent(context: Context, appWidgetId: Int): PendingIntent? {
        // Wraps the single id in an array, so this always yields a non-null PendingIntent despite
        // the nullable return type.
        return getWidgetUpdateIntentForIds(context, intArrayOf(appWidgetId))
    }

    /**
     * 操作UI交互Intent：唤起主页，并且执行命令
     */
    fun getCommandActivityIntent(
        context: Context, appWidgetId: Int, commandAction: Int
    ): PendingIntent {
        val intent: Intent = context.createMainPageIntent()
        intent.putExtra("CommandAction", commandAction)
        // The data URI makes each widget and command pair a distinct intent for
        // Intent.filterEquals, which ignores extras; for example, widget 12 with command 3 gives
        // nokeywidget:12/3.
        intent.data = Uri.fromParts("nokeywidget", "$appWidgetId/$commandAction", null)
        XActivity.IntentOptions.setAppWidget(intent, true)
        //跳转
        val intCode:Int = 3000 + (commandAction * 100) + appWidgetId
        // Widget 15 with command 2 gives request code 3000 + 200 + 15 = 3215.
        return PendingIntent.getActivity(
            context, intCode, intent, PendingIntent.FLAG_IMMUTABLE + PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * 小组件>>>>(刷新请求)>>>>ComponentName广播>>>>Receiver过滤[action过滤]>>>>处理Receiver
     */
    /**
     * 小组件更新刷新的PendingIntent
     */
    fun getWidgetUpdateIntentForIds(
        context: Context, widgetIds: IntArray
    ): PendingIntent {
        // The receiver reads EXTRA_APPWIDGET_IDS back in its own id extraction and falls back to
        // all widgets when the array is empty.
        val intent = Intent(
            context, WidgetBroadcastReceiver::class.java
        ).setAction(WidgetBroadcastReceiver.refreshAction)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
        //相同的Intent和requestCode多次获取时，后面的将替代之前的，要注意FLAG值
        return PendingIntent.getBroadcast(
            context,
            2000 + widgetIds.sum(),
            intent,
            PendingIntent.FLAG_IMMUTABLE + PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * 获取小组件操作动作的PendingIntent
     */
    fun getCommandBroadcastIntent(
        context: Context, appWidgetId: Int, commandAction: Int
    ): PendingIntent {
        // The command broadcast carries both the single widget id and "KeyCommandAction"; the
        // receiver drops the broadcast when the command code is 0.
        val intent = Intent(
            context, WidgetBroadcastReceiver::class.java
        ).setAction(WidgetBroadcastReceiver.commandAction)
            .setData(Uri.fromParts("nokeywidget", "$appWidgetId/$commandAction", null))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            .putExtra("KeyCommandAction", commandAction)
        return PendingIntent.getBroadcast(
            context,
            //需要注意不同请求需要获取不同的requestCode，否则前面有可能过期
            3000 + (commandAction * 100) + appWidgetId,
            intent,
            PendingIntent.FLAG_IMMUTABLE + PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * 获取启动应用的PendingIntent
     */
    fun getLaunchAppIntent(context: Context): PendingIntent? {
        //获取该应用对应的主页的意图
        val intent: Intent =
            context.packageManager
                .getLaunchIntentForPackage(context.packageName) ?: return null
        //在用户单击插件时打开你的应用程序
        return PendingIntent.getActivity(
            context,
            1000, /*requestCode*/
            intent,
            PendingIntent.FLAG_IMMUTABLE + PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

}
