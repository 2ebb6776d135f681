/*
 * Registers the app's service implementations as the process starts, then finishes app startup.
 * The environment service goes in first, in `attachBaseContext`. The user, HTTP and MQTT services
 * follow in `onCreate` for every flavor. The build flavor then decides which crash, valet, push
 * and UE services are added. The main app object is only started once the user has agreed to the
 * privacy terms.
 */
package com.quariria.android.app

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.quariria.android.bugly.base.BuglyService
import com.quariria.android.bugly.real.RealBuglyService
import com.quariria.android.http.HttpService
import com.quariria.android.mqtt.MqttService
import com.quariria.android.push.base.PushService
import com.quariria.android.push.fcm.FCMPushService
import com.quariria.android.push.real.RealUmengPushService
import com.quariria.android.ue.base.UEService
import com.quariria.android.ue.real.RealUEService
import com.quariria.android.user.UserService
import com.quariria.android.valet.base.ValetService
import com.quariria.android.valet.real.RealValetService
import com.quariria.environment.EnvironmentService
import com.quariria.nokey.app.App
import com.quariria.nokey.common.Constant
import com.quariria.nokey.component.HttpServiceImpl
import com.quariria.nokey.component.UserServiceImpl
import com.quariria.nokey.component.mqtt.MqttServiceImpl

class HouseApp : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // The environment service is set up before any other service, and before the manifest's
        // content providers, whose onCreate runs ahead of Application.onCreate and reads it.
        EnvironmentService.init(EnvironmentServiceImpl())
    }

    override fun onCreate() {
        // These three are registered for every flavor, ahead of `super.onCreate()`, so they are in
        // place before anything else in startup uses them.
        UserService.init(UserServiceImpl())
        HttpService.init(HttpServiceImpl())
        MqttService.init(MqttServiceImpl())

        // Nokey gets all four extra services. Paton gets only crash reporting and Umeng push. Tika
        // gets FCM push and UE but no crash reporting or valet service.
        when (BuildConfig.FLAVOR) {
            Constant.Flavor.Nokey.label -> {
                BuglyService.initService(RealBuglyService())
                ValetService.initService(RealValetService())
                PushService.initService(RealUmengPushService())
                UEService.initService(RealUEService())
            }
            Constant.Flavor.Paton.label -> {
                BuglyService.initService(RealBuglyService())
                PushService.initService(RealUmengPushService())
            }
            Constant.Flavor.Tika.label -> {
                PushService.initService(FCMPushService)
                UEService.initService(RealUEService())
            }
            else -> {
                // An unrecognised flavor stops the app at launch instead of running with services
                // missing.
                throw IllegalStateException("BuildConfig.FLAVOR(${BuildConfig.FLAVOR}) has no match")
            }
        }
        // Forces light mode for the whole app before any activity is created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate()
        // The splash screen reads this timestamp later to measure how long startup took.
        SplashPageActivity.appStartBeginTime = System.currentTimeMillis()
        // Without privacy consent the main app object is never started here, so the code that runs
        // after consent must start it itself.
        if (App.instance().hasUserAgreePrivacy()) {
            App.instance().onCreate(this)
        }
    }
}
