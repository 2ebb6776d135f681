package com.quariria.nokey.component.route

import android.content.Context
import android.content.res.Resources
import com.blankj.utilcode.util.a0_2
import com.blankj.utilcode.util.e_2
import com.blankj.utilcode.util.i_2
import com.blankj.utilcode.util.k_2
import com.quariria.environment.EnvironmentService
import com.quariria.environment.cloudAppId
import com.quariria.nokey.component.LanguageHelper
import com.quariria.nokey.component.route.entity.GetSystemInfoBean

/**
 * 获取系统信息
 */
class GetSystemInfoEventAction : IEventAction<GetSystemInfoBean?> {

    private val tag = "GetSystemInfoEventAction"

    private fun isActionBarHidden(context: Context?): Int {
        if (context == null) {
            return 0
        }
        val webPageHidden: IWebPageTitleHidden? = (context as? IWebPageTitleHidden)
        return if (webPageHidden != null && webPageHidden.isActionBarHide()) 1 else 0
    }

    override fun handle(
        context: Context?,
        data: Map<String, String>,
        callback: (GetSystemInfoBean?) -> Unit
    ) {

        runCatching {
            GetSystemInfoBean(
                statusBarHeight = k_2.a(),
                navigationBarHeight = k_2.b(),
                pixelRatio = getPixelRatio(),
                screenWidth = i_2.d(a0_2.b()),
                screenHeight = i_2.d(a0_2.c()),
                windowWidth = i_2.d(e_2.g()),
                windowHeight = i_2.d(e_2.e()),
                deviceId = EnvironmentService.getDeviceId(),
                appVersion = ("v" + EnvironmentService.getVersionName()
                    + " build " + EnvironmentService.getVersionCode()),
                isActionBarHide = isActionBarHidden(context),
                preferLanguageCode = LanguageHelper.getPreferLanguageCode(),
                cloudAppId = EnvironmentService.cloudAppId
            )
        }.getOrNull().let {
            callback.invoke(it)
        }
    }

    /**
     * 不同机型的屏幕密度值会稍有差别
     */
    private fun getPixelRatio(): Float {
        return runCatching {
            Resources.getSystem().displayMetrics.density
        }.getOrNull() ?: 0f
    }

}
