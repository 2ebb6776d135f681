/*
 * Collects device and app facts into a GetSystemInfoBean for a route caller. These include brand
 * and model, status and navigation bar heights, and screen density. Screen and window sizes are
 * converted from pixels to dp. The bean also carries the device id, a version string, whether the
 * hosting page hides its action bar, the preferred language and the cloud app id. Any exception
 * while building the bean sends null to the callback rather than a partial result.
 */
package com.quariria.nokey.component.route




import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.BarUtils
import android.content.Context
import android.os.Build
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

    /**
     * Returns 1 only when the context implements IWebPageTitleHidden and reports its action bar
     * hidden. A null context, or any other kind, gives 0.
     */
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
            // Version name and code are joined as "v<name> build <code>". isNavHidden carries the
            // 0/1 value from isActionBarHidden rather than a Boolean.
            GetSystemInfoBean(
                brand = Build.BRAND,
                model = Build.MODEL,
                statusBarHeight = BarUtils.getStatusBarHeight(),
                navBarHeight = BarUtils.getNavBarHeight(),
                pixelRatio = getPixelRatio(),
                screenWidth = SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()),
                screenHeight = SizeUtils.px2dp(ScreenUtils.getScreenHeight().toFloat()),
                windowWidth = SizeUtils.px2dp(ScreenUtils.getAppScreenWidth().toFloat()),
                windowHeight = SizeUtils.px2dp(ScreenUtils.getAppScreenHeight().toFloat()),
                deviceId = EnvironmentService.getDeviceId(),
                version = ("v" + EnvironmentService.getVersionName()
                    + " build " + EnvironmentService.getVersionCode()),
                isNavHidden = isActionBarHidden(context),
                language = LanguageHelper.getPreferLanguageCode(),
                appId = EnvironmentService.cloudAppId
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
            // A failure reading the density yields 0f here, so this field alone cannot make the
            // whole bean null.
            Resources.getSystem().displayMetrics.density
        }.getOrNull() ?: 0f
    }

}
