/*
 * Connects the app to PushService: init hands it four private callback objects, which store the
 * device token, build notifications through NotificationCreateFactory and turn a notification tap
 * into a launch of the main page. createPushChannelId creates the same two channel ids that
 * NotificationExtend uses. getJumpUri pulls a link out of a raw push payload. Exceptions in
 * preInit and init are caught by runCatching and logged instead of reaching the caller.
 */
package com.quariria.nokey.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationManagerCompat

import com.quariria.android.log.LogUtils
import com.quariria.android.push.base.INotificationClickHandler
import com.quariria.android.push.base.IPRegisterCallback
import com.quariria.android.push.base.IPushMessageHandler
import com.quariria.android.push.base.IPushThirdTokenCallback
import com.quariria.android.push.base.PMessage
import com.quariria.android.push.base.PushService
import com.quariria.android.push.base.PushToken
import com.quariria.android.utils.setValueData
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.environment.isVwSdk
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.common.Constant
import com.quariria.nokey.component.RouterManager
import com.quariria.nokey.push.create.getExtraMsg
import com.quariria.nokey.push.create.getExtraSN
import com.quariria.nokey.push.create.getExtraUri
import com.quariria.nokey.ui.createMainPageIntent

import org.json.JSONObject

object PushHelper {

    private const val TAG = "push"

    // 设备注册回调
    private val register = object : IPRegisterCallback {
        override fun onSuccess(token: PushToken?) {
            LogUtils.logi(TAG, "deviceToken --> $token")
            // A null token is only logged; a non-null token is written into
            // App.instance().pushDeviceTokenData through setValueData.
            token ?: return
            val pushDeviceTokenData = App.instance().pushDeviceTokenData
            pushDeviceTokenData.setValueData(token)
        }

        override fun onFailure(code: String?, desc: String?) {
            LogUtils.loge(TAG, "register failure：--> code:$code,desc:$desc")
        }
    }

    // 厂商token回调
    private val thirdToken = object : IPushThirdTokenCallback {
        override fun onToken(type: String?, token: String?) {
            LogUtils.logi(TAG, "setThirdTokenCallback --> type:$type  token:$token")
        }
    }

    // 消息接收处理
    private val msgHandler = object : IPushMessageHandler {
        override fun getNotification(context: Context?, message: PMessage?): Notification? {
            // 处理推送消息
            LogUtils.logi(TAG, "getNotification receiver:${message?.raw}")
            // 创建自己管理的统一通知栏
            return NotificationCreateFactory.createNotification(
                context ?: EnvironmentService.getAppContext(), message
            )
        }

        // 自定义消息
        override fun dealWithCustomMessage(context: Context?, message: PMessage?) {
            // 其他消息 处理
            LogUtils.logi(TAG, "custom receiver:${message?.raw}")
        }

        // 系统消息
        override fun dealWithNotificationMessage(
            context: Context?, message: PMessage?
        ) {
            // 系统消息
            LogUtils.logi(TAG, "notification receiver:${message?.raw}")
        }
    }

    // 通知点击处理
    private val clickHandler = object : INotificationClickHandler {
        override fun launchApp(context: Context?, message: PMessage?): Boolean {
            LogUtils.logd(TAG, "click launchApp: ${message?.raw}")
            // With no message nothing is launched and false is returned; otherwise the method
            // returns true after starting the activity.
            if (message == null) return false
            val appContext = EnvironmentService.getAppContext()

            val extraUri = message.getExtraUri()
            val jumpIntent = appContext.createMainPageIntent().apply {
                // Query parameters of the message uri become extras first, so the msg, sn and uri
                // extras added afterwards win on a clash. For example, a query sn=A with a message
                // SN of B leaves the sn extra as B. Empty or missing msg, sn and uri values are
                // not added.
                RouterManager.getQueryParams(extraUri).forEach {
                    putExtra(it.key, it.value)
                }
                val extraMsg = message.getExtraMsg()
                if (!extraMsg.isNullOrEmpty()) {
                    putExtra("msg", extraMsg)
                }
                val extraSN = message.getExtraSN()
                if (!extraSN.isNullOrEmpty()) {
                    putExtra("sn", extraSN)
                }
                val extraUri1 = message.getExtraUri()
                if (!extraUri1.isNullOrEmpty()) {
                    putExtra("uri", extraUri1)
                }
            }
            // A nested Intent from NotificationCreateFactory, when there is one, is attached under
            // extra_intent, the same key that PushClickRedirectBroadcastReceiver reads back.
            val intent = NotificationCreateFactory.getJumpIntent(appContext, message)
            if (intent != null) {
                jumpIntent.putExtra(
                    "extra_intent", intent
                )
            }

            // 从非Activity的Context启动Activity需要添加NEW_TASK
            jumpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            appContext.startActivity(jumpIntent)
            return true
        }

        override fun dismissNotification(context: Context?, message: PMessage?): Boolean {
            LogUtils.logi(TAG, "click dismissNotification: ${message?.raw}")
            // This and the remaining click callbacks only log and return false.
            return false
        }

        override fun openActivity(context: Context?, message: PMessage?): Boolean {
            // 通知点击 打开指定页面
            LogUtils.logi(TAG, "click openActivity: ${message?.raw}")
            return false
        }

        override fun dealWithCustomAction(context: Context?, message: PMessage?): Boolean {
            // 自定义行为
            LogUtils.logi(TAG, "click dismissNotification: ${message?.raw}")
            return false
        }
    }

    fun createPushChannelId() {
        // Nothing happens when EnvironmentService.isVwSdk() is true, and any exception during
        // channel creation is swallowed by runCatching.
        if (EnvironmentService.isVwSdk()) return
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val context = EnvironmentService.getAppContext()
                val mNotificationManager = NotificationManagerCompat.from(context)
                val isEnabled = mNotificationManager.areNotificationsEnabled()
                if (!isEnabled) {
                    LogUtils.loge(TAG, "areNotificationsEnabled false createPushChannelId fail")
                    // Because runCatching is inline, this return leaves createPushChannelId
                    // itself, so no channels are created while notifications are off.
                    return
                }
                // The ids match the defaults used by NotificationExtend. Both channels here get
                // identical settings, including the R.raw.warning sound.
                val channels: Array<NotificationChannel> = arrayOf(
                    NotificationChannel(
                        "nokey-push-msg",
                        Constant.NotificationConfig.pushMsgChannelName,
                        NotificationManager.IMPORTANCE_HIGH // 设置通知的优先级
                    ),
                    NotificationChannel(
                        "nokey-abnormal-warning",
                        Constant.NotificationConfig.waringChannelName,
                        NotificationManager.IMPORTANCE_HIGH
                    )
                )
                channels.forEachIndexed { index, it ->
                    if (EnvironmentService.isNoKey()) {
                        it.description = "乘趣通知提醒"
                    } else {
                        it.description = "通知提醒"
                    }
                    it.enableLights(true) //开启通知指示灯
                    it.lockscreenVisibility = Notification.VISIBILITY_SECRET //锁屏界面上不显示
                    it.lightColor = Color.RED
                    it.setShowBadge(true) //桌面launcher显示角标

                    it.enableVibration(true) //是否支持震动

                    it.setBypassDnd(true)
                    it.setSound(
                        Uri.parse("android.resource://" + context.packageName + "/" + R.raw.warning),
                        Notification.AUDIO_ATTRIBUTES_DEFAULT
                    )

                    // 100 ms wait, 100 ms vibration, then a 200 ms wait.
                    it.vibrationPattern = longArrayOf(100L, 100L, 200L)

                    mNotificationManager.createNotificationChannel(it)
                }
            }
        }
    }

    /**
     * 获取推送数据中的跳转链接
     */
    fun getJumpUri(pushData: String?): String? {
        // Expects the path messageBody.data.uri, for example {"messageBody":{"data":{"uri":"a"}}}
        // returns a. A missing messageBody or data object gives null through optJSONObject. A
        // missing uri key or malformed JSON throws; the stack trace is printed and null is
        // returned.
        pushData ?: return null
        var uri: String? = null
        try {
            val data = JSONObject(pushData)
            uri = data?.optJSONObject("messageBody")?.optJSONObject("data")?.getString("uri")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return uri
    }


    /**
     * 推送业务init
     */
    fun init() {
        runCatching {
            // The four callback objects above are private and referenced only here.
            PushService.init(register, thirdToken, msgHandler, clickHandler)
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }
    }

    /**
     * 推送业务预处理
     */
    fun preInit() {
        runCatching {
            PushService.preInit()
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }
    }

    /**
     * 推送通知是否开启
     */
    fun isNotificationEnabled(): Boolean {
       // Both this and openNotificationSettings delegate straight to PushService.
       return PushService.isNotificationEnabled()
    }

    /**
     * 打开系统通知设置
     */

    fun openNotificationSettings() {
        return PushService.openNotificationSettings()
    }

}
