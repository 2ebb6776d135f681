/*
 * Shows the progress of one vehicle command on a widget through AppWidgetUtils.notifyWidgets.
 * begin stores the command code with its start time and redraws with loading on and an empty
 * toast. setLoading shows a success or failure message with loading off. reset clears the message
 * and then clears the stored pair. setConnected does nothing.
 */
package com.quariria.nokey.component.launcherWidget

import android.content.Context
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.nokey.R

/**
 * 其他操作回调处理
 */
class WidgetCommandCallback internal constructor(
    private val context: Context,
    private val commandAction: Int,
    private val widgetId: Int
) :
    LauncherWidgetCallback {

    private val logTag: String = "CommandCallback"

    override fun begin() {
        //开始 toast 空 loading
        //记录
        AppWidgetUtils.setLastRefreshTime(Pair(commandAction, System.currentTimeMillis()))
        LogUtils.logi(
            logTag, "begin action:" + commandAction + " widgetId:" + widgetId
        )
        AppWidgetUtils.notifyWidgets(context, widgetId, "", true, commandAction)
    }

    /**
     * state is the command outcome: true shows the success text, false the execute-failure string
     * resource; loading is turned off in both cases.
     */
    override fun setLoading(state: Boolean) {
        //结束 toast 结束文字 loading
        val toastMsg : String = if (state) "执行成功" else id2String(R.string.app_common_msg_error_execute_fail)
        LogUtils.logi(
            logTag,
            "execute action:" + commandAction + " widgetId:" + widgetId + " state:" + state
        )
        AppWidgetUtils.notifyWidgets(context, widgetId, toastMsg, false, commandAction)
    }

    override fun reset() {
        //结束 toast 空 loading
        //恢复
        LogUtils.logi(
            logTag,
            "finish action:" + commandAction + " widgetId:" + widgetId
        )
        AppWidgetUtils.notifyWidgets(context, widgetId, "", false, commandAction)
        // Cleared after the final redraw, so the stored command and time last through the whole
        // sequence from begin to reset.
        AppWidgetUtils.setLastRefreshTime(null)
    }

    override fun setConnected(state: Boolean) {

    }
}
