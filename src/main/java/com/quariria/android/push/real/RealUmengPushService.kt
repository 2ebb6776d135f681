/*
 * Connects the push facade to the Umeng push SDK, reading keys, secrets and channel ids from
 * manifest meta-data each time a property is read. preInit() and init() both need a Umeng key and
 * secret, which are picked for production or test from the current server environment. init()
 * configures UMConfigure and wraps the caller's callbacks in adapter classes on the PushAgent
 * singleton. It then registers with Umeng and afterwards with the vendor channels. Notification
 * state and the settings screen go straight to PushAgent, while the click listener is stored here
 * in its CPushNotifyClick wrapper.
 */
package com.quariria.android.push.real

import com.blankj.utilcode.util.MetaDataUtils
import com.quariria.android.push.base.INotificationClickHandler
import com.quariria.android.push.base.IPRegisterCallback
import com.quariria.android.push.base.IPushMessageHandler
import com.quariria.android.push.base.IPushNotifyClick
import com.quariria.android.push.base.IPushService
import com.quariria.android.push.base.IPushThirdTokenCallback
import com.quariria.environment.EnvTypeConstant
import com.quariria.environment.EnvironmentService
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar

class RealUmengPushService : IPushService {
    /**
     * These are meta-data names read through MetaDataUtils; only the Mi values go through
     * removePrefix.
     */
    private val keyMiAppId = "push_mi_app_id"
    private val keyMiAppKey = "push_mi_app_key"
    private val keyOppoAppId = "com.oppo.push.app_key"
    private val keyOppoAppSecret = "com.oppo.push.app_secret"
    private val keyUmengAppKey = "UMENG_APPKEY"
    private val keyUmengAppSecret = "UMENG_APPSCECRET"
    private val keyUmengAppKeyTest = "UMENG_APPKEY_TEST"
    private val keyUmengAppSecretTest = "UMENG_APPSCECRET_TEST"
    private val keyResourcePackageName = "resource_package_name"
    private val keyPushChannelId = "UMENG_CHANNEL"
    private val prefixLabel = "s="

    /**
     * Reads the production key only when appServerType equals ENV_TYPE_PROD; any other environment
     * reads the test entry, and a missing entry yields null.
     */
    private val umengAppKey: String?
        get() {
            return if (EnvironmentService.appServerType == EnvTypeConstant.ENV_TYPE_PROD) {
                MetaDataUtils.getMetaDataInApp(keyUmengAppKey)
            } else {
                MetaDataUtils.getMetaDataInApp(keyUmengAppKeyTest)
            }
        }
    /**
     * Uses the same production-or-test choice as umengAppKey, so key and secret are looked up for
     * the same environment.
     */
    private val umengAppSecret: String?
        get() {
            return if (EnvironmentService.appServerType == EnvTypeConstant.ENV_TYPE_PROD) {
                MetaDataUtils.getMetaDataInApp(keyUmengAppSecret)
            } else {
                MetaDataUtils.getMetaDataInApp(keyUmengAppSecretTest)
            }
        }

    /**
     * Stripped of prefixLabel, e.g. "s=12345" becomes "12345", while a value without the prefix
     * passes through unchanged.
     */
    private val miAppId: String?
        get() = removePrefix(MetaDataUtils.getMetaDataInApp(keyMiAppId))

    private val miAppKey: String?
        get() = removePrefix(MetaDataUtils.getMetaDataInApp(keyMiAppKey))

    private val oppoAppId: String?
        get() = MetaDataUtils.getMetaDataInApp(keyOppoAppId)


    private val oppoAppSecret: String?
        get() = MetaDataUtils.getMetaDataInApp(keyOppoAppSecret)


    private val pushChannelId: String?
        get() = MetaDataUtils.getMetaDataInApp(keyPushChannelId)


    private val resourcePackageName: String?
        get() = MetaDataUtils.getMetaDataInApp(keyResourcePackageName)

    private fun registerDeviceChannel() {
        val context = EnvironmentService.appContext

        // Copied into locals so the null check and the call see one value, because each property
        // read queries meta-data again.
        val miAppId = miAppId
        val miAppKey = miAppKey
        // Mi registration is skipped unless both values exist, whereas the Oppo call below
        // receives its values even when they are null.
        if (miAppId != null && miAppKey != null) {
            MiPushRegistar.register(context, miAppId, miAppKey)
        }

        HuaWeiRegister.register(context)

        OppoRegister.register(context, oppoAppId, oppoAppSecret)

        VivoRegister.register(context)
    }

    /**
     * Returns null for null input and strips a leading prefixLabel only once, e.g. "s=s=1" becomes
     * "s=1".
     */
    private fun removePrefix(s: String?): String? {
        return if (s == null) {
            s
        } else if (s.startsWith(prefixLabel)) {
            return s.substring(prefixLabel.length)
        } else {
            s
        }
    }

    override fun init(
        register: IPRegisterCallback,
        thirdToken: IPushThirdTokenCallback,
        msgHandler: IPushMessageHandler,
        clickHandler: INotificationClickHandler
    ) {
        val appKey = umengAppKey
        val appSecret = umengAppSecret
        // Init is skipped when either value is missing. Likewise, preInit() requires both
        // to be present.
        if (appKey == null || appSecret == null) {
            return
        }

        val context = EnvironmentService.appContext
        // May be null when the UMENG_CHANNEL entry is absent; it is passed on as is.
        val channel = pushChannelId
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, appSecret)

        val pushAgent = PushAgent.getInstance(context)
        pushAgent.setPackageListenerEnable(false)

        val packageName = resourcePackageName
        // The resource package name is applied only when the meta-data entry exists.
        if (packageName != null) {
            pushAgent.setResourcePackageName(packageName)
        }

        //第三方通道
        pushAgent.thirdTokenCallback = CPushThirdTokenCallback(thirdToken)

        pushAgent.messageHandler = CUmengMessageHandler(msgHandler)
        pushAgent.notificationClickHandler = CUmengNotificationClickHandler(clickHandler)

        pushAgent.setDisplayNotificationNumber(0)

        // All handlers are attached before register() is called, so they are already set when
        // registration starts.
        pushAgent.register(CUPushRegisterCallback(register))

        //注册设备通道
        registerDeviceChannel()
    }

    /**
     * Uses the same key-and-secret guard as init(), although the secret itself is not passed to
     * preInit.
     */
    override fun preInit() {
        val appKey = umengAppKey
        val appSecret = umengAppSecret
        if (appKey != null && appSecret != null) {
            UMConfigure.preInit(
                EnvironmentService.appContext,
                appKey,
                pushChannelId
            )
        }
    }

    /**
     * Stays null until setPushNotifyClick() is called.
     */
    private var umengNotifyClick: IPushNotifyClick? = null

    override fun getPushNotifyClick(): IPushNotifyClick? {
        return umengNotifyClick
    }

    override fun setPushNotifyClick(click: IPushNotifyClick?) {
        // Always wraps the argument, so even a null click stores a non-null CPushNotifyClick, and
        // getPushNotifyClick() returns it.
        umengNotifyClick = CPushNotifyClick(click)
    }

    override fun isNotificationEnabled(): Boolean {
        // Asks PushAgent directly and does not depend on whether init() passed its guard.
        return PushAgent.getInstance(EnvironmentService.appContext).isNotificationEnabled
    }

    override fun openNotificationSettings() {
        PushAgent.getInstance(EnvironmentService.appContext).openNotificationSettings()
    }

}
