/*
 * Logs activity resume and pause events through LogUtils under the "ActivityLifecycle" tag and
 * ignores every other lifecycle callback. Each logging body runs inside runCatching, so an
 * exception from the environment check or the logger is dropped instead of reaching the lifecycle
 * dispatch.
 */
package com.quariria.nokey.component.log

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.quariria.android.log.LogUtils
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk

object ActivityLogCallbacks : Application.ActivityLifecycleCallbacks {

    private val logTag: String = "ActivityLifecycle"

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        // The result of runCatching is discarded, so a failure simply skips this log line.
        runCatching {
            if (EnvironmentService.isVwSdk()) {
                // Under isVwSdk, logging depends on the class name containing "quariria";
                // otherwise every activity is logged.
                if (activity.localClassName.contains("quariria", false)) {
                    LogUtils.logi(logTag, "onActivityResumed ${activity.localClassName}")
                }
            } else {
                LogUtils.logi(logTag, "onActivityResumed ${activity.localClassName}")
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        runCatching {
            if (EnvironmentService.isVwSdk()) {
                // Same filter as onActivityResumed: the match is case-sensitive because ignoreCase
                // is false, so a class name containing only "Quariria" is not logged under
                // isVwSdk.
                if (activity.localClassName.contains("quariria", false)) {
                    LogUtils.logi(logTag, "onActivityPaused ${activity.localClassName}")
                }
            } else {
                LogUtils.logi(logTag, "onActivityPaused ${activity.localClassName}")
            }
        }
    }

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
