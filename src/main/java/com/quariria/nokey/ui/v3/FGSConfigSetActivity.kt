/*
 * Builds a keep-alive settings screen with a switch that starts or stops KeepAliveService, a
 * request to exempt the app from battery optimization, and vendor-specific shortcuts to
 * background-run and autostart settings. The companion object stores two separate things in
 * XConfig: a JSON-serialized FGSConfigBean and a boolean notification flag. The notification
 * counts as shown only when both the flag and the config's enable field are true. initView wires
 * the click handlers and initData fills in the switch state and the per-vendor instructions. The
 * battery request goes through settingsLauncher, whose callback refreshes the button text.
 */
package com.quariria.nokey.ui.v3

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.AppUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.DeviceUtil
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.visible
import com.quariria.environment.EnvironmentService
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.component.keepAlive.FGSConfigBean
import com.quariria.nokey.component.keepAlive.KeepAliveService
import com.quariria.nokey.databinding.NokeyActivityKeyBestPracticeBinding
import com.quariria.nokey.push.PushHelper
import com.quariria.nokey.utils.safeStartActivity

class FGSConfigSetActivity : AppActivity<AppViewModel, NokeyActivityKeyBestPracticeBinding>() {

    companion object {
        private const val SHOW_KEEP_NOTIFICATION = "fgs-ShowKeepNotification-cached-key"
        private const val FGS_CONFIG_CACHED_KEY = "fgs-config-cached-key"

        /**
         * If parsing throws, the error is logged and a default FGSConfigBean() is returned. A null
         * parse result also falls back to that default, so callers never receive null.
         */
        fun loadConfig(): FGSConfigBean {
            val json = XConfig.getString(FGS_CONFIG_CACHED_KEY)
            return runCatching {
                GsonUtils.fromJson(json, FGSConfigBean::class.java)
            }.onFailure {
                LogUtils.logw("TAG", "runCatchingAndLog", it)
            }.getOrNull() ?: FGSConfigBean()
        }

        /**
         * The whole bean is serialized and overwrites the stored JSON, so callers must pass a
         * complete config rather than a partial change.
         */
        fun saveConfig(bean: FGSConfigBean) {
            val jsonStr = GsonUtils.toJson(bean)
            XConfig.saveValue(FGS_CONFIG_CACHED_KEY, jsonStr)
        }

        /**
         * 设置是否显示保活通知
         */
        fun setShowKeepNotification(show: Boolean) {
            // The comparison uses the stored flag, so a change is saved even while the config is
            // disabled. The service is started or stopped on every call, even when
            // nothing is saved.
            if (XConfig.getBoolean(SHOW_KEEP_NOTIFICATION, false) != show) {
                // 只有状态发生改变时才保存
                XConfig.saveValue(SHOW_KEEP_NOTIFICATION, show)
            }
            if (show) {
                KeepAliveService.start()
            } else {
                KeepAliveService.stop()
            }
        }

        /**
         * 是否显示保活通知
         */
        fun isShowKeepNotification(): Boolean {
            // Both conditions are required, so a stored true flag still reads as false while the
            // config is disabled, and the switch then opens in the off state.
            return XConfig.getBoolean(SHOW_KEEP_NOTIFICATION, false) && isFgsEnabled()
        }

        /**
         * The stored JSON is read and parsed again on every call; nothing is cached in memory.
         */
        fun isFgsEnabled(): Boolean {
            return loadConfig().enable
        }

        fun start(context: Context) {
            context.safeStartActivity(Intent(context, FGSConfigSetActivity::class.java))
        }

    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_key_best_practice
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        //保活通知栏
        mBinding?.changeFGSSwitch?.setOnClickListener {
            onFgsSwitchClick(it)
        }

        //设置忽略电池优化
        mBinding?.disableBatteryOptimizationAction?.setOnDoubleCheckClick {
            onBatteryOptimizationClick(it)
        }

        //后台运行设置
        mBinding?.backgroundRunSettingAction?.setOnDoubleCheckClick {
            onBackgroundRunClick(it)
        }

        //后台允许权限设置
        mBinding?.backgroundAllowSettingAction?.setOnDoubleCheckClick {
            onBackgroundAllowClick(it)
        }
    }

    override fun initData() {
        super.initData()
        // Uses the combined check, so a disabled config shows the switch as off whatever the
        // stored flag says.
        mBinding?.showFGSSwitchBtn?.opened = isShowKeepNotification()

        updateBatteryStatusText()

        // The row is visible only on OPPO, VIVO and Xiaomi. The when below sets text only for
        // those same three vendors, so other devices keep the layout's default text in a hidden
        // row.
        mBinding?.backgroundRunSetting?.visible(
            DeviceUtil.isOPPO() || DeviceUtil.isVIVO() || DeviceUtil.isXiaomi()
        )

        // Branches are checked in order and the first matching vendor wins.
        when {
            DeviceUtil.isOPPO() -> {
                mBinding?.backgroundRunSettingContentTv?.text =
                    "由于系统限制后台运行，App可能进入休眠状态。请点击“去设置”。" +
                            "在跳转后的页面中点击“电池>应用耗电管理”，找到App并设置为“允许完全后台行为”"
            }
            DeviceUtil.isVIVO() -> {
                "由于系统限制后台运行，App可能进入休眠状态。请点击“去设置”。".let {
                    mBinding?.backgroundRunSettingContentTv?.text =
                        it + "在跳转后的页面中点击“电量>后台耗电管理”，并设置为“允许后台高耗电”"
                }
            }
            DeviceUtil.isXiaomi() -> {
                "由于系统限制后台运行，App可能进入休眠状态。请点击“去设置”。".let {
                    mBinding?.backgroundRunSettingContentTv?.text =
                        it + "请点击“去设置”，在跳转后的页面中设置为“无限制”"
                }
            }
        }

        mBinding?.backgroundAllowSettingContentTv?.apply {
            // Huawei and unknown vendors both get only the base sentence; for Huawei the step view
            // shown below supplies the extra guidance.
            text = when {
                DeviceUtil.isXiaomi() -> StringBuilder().apply {
                    append("开启后台允许权限，可以保证数字钥匙的连接更稳定。")
                    append("在跳转后的页面中开启“自启动”")
                }.toString()
                DeviceUtil.isHuawei() -> "开启后台允许权限，可以保证数字钥匙的连接更稳定。"
                DeviceUtil.isOPPO() -> StringBuilder().apply {
                    append("开启后台允许权限，可以保证数字钥匙的连接更稳定。")
                    append("在跳转后的页面中点击“耗电管理”, 开启“允许完全后台行为”、“允许自启动”、“允许关联启动”")
                }.toString()
                DeviceUtil.isVIVO() -> StringBuilder().apply {
                    append("开启后台允许权限，可以保证数字钥匙的连接更稳定。")
                    append("在跳转后的页面中点击“耗电管理”, 开启“允许自启动”")
                }.toString()
                else -> "开启后台允许权限，可以保证数字钥匙的连接更稳定。"
            }
        }

        // The step view is visible on Huawei only.
        mBinding?.backgroundAllowSettingStep?.visible(DeviceUtil.isHuawei())
    }


    private fun onFgsSwitchClick(view: View) {
        // The new state is the opposite of what the switch shows. A null binding counts as off, so
        // the click then means enable.
        val enableNotification = !(mBinding?.showFGSSwitchBtn?.opened ?: false)
        // Only enabling needs notification permission. When it is missing, the dialog opens and
        // the method returns without saving or moving the switch, so the user must click again
        // after granting it.
        if (enableNotification && !PushHelper.isNotificationEnabled()) {
            // 打开通知才需要弹窗提醒
            showMultiDialog(
                content = "当前功能需要通知权限，请开启后再使用",
                positiveRes = R.string.app_common_open_now,
                onPositive = {
                    PushHelper.openNotificationSettings()
                }, negativeRes = R.string.app_common_dialog_after
            )
            return
        }
        // Saves the flag and starts or stops the service before the switch is updated to match.
        setShowKeepNotification(enableNotification)
        mBinding?.showFGSSwitchBtn?.opened = enableNotification
    }

    private fun onBatteryOptimizationClick(view: View) {
        // Already exempt: only a toast is shown and no system request is sent.
        if (isBatteryOptimizationIgnored()) {
            showToast("已设置")
            return
        }
        // Launched through settingsLauncher rather than safeStartActivity so the button text is
        // re-checked when the user returns.
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        intent.data = Uri.parse("package:${EnvironmentService.applicationId}")
        settingsLauncher.launch(intent)
    }

    private fun onBackgroundRunClick(view: View) {
        // VIVO opens app details, Xiaomi opens the MIUI hidden-apps page, and every other vendor,
        // including OPPO, opens the general settings screen.
        when {
            DeviceUtil.isVIVO() -> {
                openAppDetailsSettings()
            }
            DeviceUtil.isXiaomi() -> {
                openMiuiHiddenAppsSettings()
            }
            else -> {
                openGeneralSettings()
            }
        }
    }

    private fun onBackgroundAllowClick(view: View) {
        // VIVO tries its background-start page, Huawei opens general settings, and all others,
        // including Xiaomi and OPPO, open this app's details page.
        when {
            DeviceUtil.isVIVO() -> {
                openVivoBgStartSettings()
            }
            DeviceUtil.isHuawei() -> {
                openGeneralSettings()
            }
            else -> {
                openAppDetailsSettings()
            }
        }
    }

    /**
     * 是否被忽略电池优化
     */
    private fun isBatteryOptimizationIgnored(): Boolean {
        val pm = getSystemService(Context.POWER_SERVICE) as? PowerManager
        // A missing PowerManager counts as not exempt, so the button keeps offering "去设置".
        return pm?.run { isIgnoringBatteryOptimizations(EnvironmentService.applicationId) } == true
    }

    private fun openAppDetailsSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:${EnvironmentService.applicationId}")
        safeStartActivity(intent)
    }

    private fun openVivoBgStartSettings() {
        val vivoIntent = Intent("com.vivo.permissionmanager")
        vivoIntent.component = ComponentName(
            "com.vivo.permissionmanager",
            "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
        )
        vivoIntent.putExtra("package_name", EnvironmentService.applicationId)
        vivoIntent.putExtra("package_label", AppUtils.getAppName())
        // The explicit component is resolved first; if no activity answers, the app details page
        // is opened instead.
        if (vivoIntent.resolveActivity(packageManager) != null) {
            safeStartActivity(vivoIntent)
        } else {
            openAppDetailsSettings()
        }
    }

    private fun openMiuiHiddenAppsSettings() {
        val miuiIntent = Intent()
        miuiIntent.component = ComponentName(
            "com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"
        )
        miuiIntent.putExtra("package_name", EnvironmentService.applicationId)
        miuiIntent.putExtra("package_label", AppUtils.getAppName())
        // Unlike the VIVO path, nothing is resolved beforehand, so a device without this page has
        // no fallback.
        safeStartActivity(miuiIntent)
    }

    private fun openGeneralSettings() {
        val intent = Intent(Settings.ACTION_SETTINGS)
        safeStartActivity(intent)
    }

    /**
     * As a property initializer it registers during construction, which the Activity Result API
     * requires to happen before the activity reaches STARTED.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onBatteryOptimizationResult)

    /**
     * The result code is ignored and the exemption state is queried again from PowerManager, so
     * the text is right whether the user accepted or declined.
     */
    private fun onBatteryOptimizationResult(result: ActivityResult) {
        updateBatteryStatusText()
    }

    /**
     * Runs in initData and after each battery request returns, so the label always reflects the
     * live system state rather than any stored value.
     */
    private fun updateBatteryStatusText() {
        if (isBatteryOptimizationIgnored()) {
            mBinding?.disableBatteryOptimizationAction?.text = "已设置"
        } else {
            mBinding?.disableBatteryOptimizationAction?.text = "去设置"
        }
    }
}
