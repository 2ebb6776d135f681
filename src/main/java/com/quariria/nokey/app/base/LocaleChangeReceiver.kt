/*
 * Singleton receiver that restarts the app when the system locale changes. It relaunches the
 * launcher activity in a new task so that every screen is rebuilt with the new locale. Any other
 * action is only logged.
 */
package com.quariria.nokey.app.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.quariria.android.log.LogUtils
import com.quariria.environment.EnvironmentService
import com.quariria.nokey.utils.safeStartActivity

object LocaleChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtils.logi("LocaleChangeReceiver", "onReceive ${intent?.action}")
        if (Intent.ACTION_LOCALE_CHANGED == intent?.action) {
            // 在新任务中重新启动启动页
            val application: Context = EnvironmentService.application
            val restartIntent = Intent(Intent.ACTION_VIEW)
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK.
            // Together they finish the existing task before the launcher activity starts.
            restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The intent is made explicit by setting the launcher activity's class name, which is
            // looked up from the package name.
            restartIntent.setClassName(application, ActivityUtils.getLauncherActivity(application.packageName))
            application.safeStartActivity(restartIntent)
        }
    }
}
