/*
 * Starts Bugly crash reporting when the provider is created and tags reports with the app version.
 * It picks the release or debug app ID by build type.
 */
package com.quariria.nokey.component.provider

import android.content.Context

import com.quariria.environment.EnvironmentService
import com.quariria.nokey.common.Constant
import com.tencent.bugly.crashreport.CrashReport

class ThirdInitProvider : BaseInitProvider() {

    override fun onCreate(): Boolean {
        initBugly(context)
        return true
    }

    fun initBugly(context: Context?) {
        // Without a context, the method returns and no crash reporting is set up.
        context ?: return

        val strategy = CrashReport.UserStrategy(context)
        strategy.setAppVersion(EnvironmentService.getVersionName())

        if (Constant.URL.isReleaseType()) {
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID_RELEASE", false, strategy)
        } else {
            // The third argument turns on Bugly debug mode, but only for non-release builds.
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID_DEBUG", true, strategy)
        }
    }
}
