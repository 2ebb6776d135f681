/*
 * Sends caught exceptions to the Bugly crash-report SDK, and starts that SDK with a strategy built
 * from the app's environment values.
 */
package com.quariria.android.bugly.real

import com.quariria.android.bugly.base.IBuglyService
import com.quariria.environment.EnvironmentService
import com.quariria.environment.buglyAppId
import com.quariria.environment.buglyAppIdPROD
import com.quariria.environment.isProductBuildEnvironment
import com.tencent.bugly.crashreport.CrashReport

class RealBuglyService : IBuglyService {

    override fun uploadException(exception: Throwable) {
        CrashReport.postCatchedException(exception)
    }

    override fun initSDK() {
        EnvironmentService.run {
            val strategy = CrashReport.UserStrategy(appContext)
            strategy.appVersion = versionName + versionCode
            // Production builds use the PROD id, and all other builds use buglyAppId.
            val id = if (isProductBuildEnvironment()) buglyAppIdPROD else buglyAppId
            // If the chosen id is null, initCrashReport is skipped entirely.
            id?.let {
                CrashReport.initCrashReport(appContext, it, isDebug, strategy)
            }
        }
    }
}
