package com.quariria.nokey.component.route




import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.BarUtils
import android.content.Context
import android.content.res.Resources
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
                statusBarHeight = BarUtils.getStatusBarHeight(),
                navigationBarHeight = BarUtils.getNavBarHeight(),
                pixelRatio = getPixelRatio(),
                screenWidth = SizeUtils.px2dp(ScreenUtils.getScreenWidth()),
                screenHeight = SizeUtils.px2dp(ScreenUtils.getScreenHeight()),
                windowWidth = SizeUtils.px2dp(ScreenUtils.getAppScreenWidth()),
                windowHeight = SizeUtils.px2dp(ScreenUtils.getAppScreenHeight()),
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
