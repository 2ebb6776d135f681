/*
 * Runs the about screen. It fills in titles and version text, asks the model to check for updates,
 * and routes taps to the legal pages, licenses, contact, developer settings and the update flow.
 * Two tap counters unlock extras. Ten taps on the developer option store "developer_option_2" in
 * XConfig and post it to the model. Ten taps on the version show AppInfoUtils' full version.
 * onStart reloads the stored flag each time the screen becomes visible, so the model follows what
 * XConfig holds.
 */
package com.quariria.nokey.ui.user

import com.blankj.utilcode.util.AppUtils
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.quariria.android.utils.id2String
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isTika
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.databinding.NokeyActivityUserSettinAppVersionCheckBinding
import com.quariria.nokey.ui.develop.DevelopSettingsActivity
import com.quariria.nokey.ui.us.ContactUSActivity
import com.quariria.nokey.ui.user.model.UserSettingAppVersionCheckModel
import com.quariria.nokey.utils.AppInfoUtils
import com.quariria.nokey.utils.WebPageNavigator
import com.quariria.nokey.utils.checkNetworkAndToast
import com.quariria.nokey.utils.safeStartActivity

class UserSettingAppVersionCheckActivity :
    AppActivity<UserSettingAppVersionCheckModel, NokeyActivityUserSettinAppVersionCheckBinding>() {

    /**
     * Both counters live only in this instance, so an unfinished tap sequence starts over when the
     * activity is recreated.
     */
    private var fullVersionClickCount = 0
    private var developerClickCount = 0

    override fun layoutId(): Int = R.layout.nokey_activity_user_settin_app_version_check

    override fun initData() {
        mBinding?.topTitleView?.setTitle(
            id2String(
                R.string.app_mineSetting_aboutUs,
                id2String(R.string.app_common_app_name)
            ))
        viewModel?.appVersionNameData?.value = "Version：${AppUtils.getAppVersionName()}"
        mBinding?.tvUpdateAppBottomFont2?.text = id2String(
            R.string.app_aboutUs_copyright,
            id2String(R.string.app_common_app_name_en)
        )
        //检查更新
        viewModel?.checkUpdate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.page = this
        mBinding?.model = viewModel
    }

    fun onViewClick(view: View) {
        when (view.id) {
            R.id.user_agreement -> {
                WebPageNavigator.openUserAgreement(this)
            }
            R.id.privacy_policy -> {
                WebPageNavigator.openPrivacyPolicy(this)
            }
            R.id.rl_update_app -> {
                // All update handling is skipped when checkNetworkAndToast returns false.
                if (checkNetworkAndToast()) {
                    // In the isTika environment the store listing is opened instead of the in-app
                    // updater. The market scheme is tried first, and the web listing is used when
                    // no installed app can handle that intent. The early return keeps the normal
                    // flow from running as well.
                    if (EnvironmentService.isTika()) {
                        val applicationId = EnvironmentService.getApplicationId()
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse("market://details?id=$applicationId")
                        }
                        if (intent.resolveActivity(packageManager) != null) {
                            safeStartActivity(intent)
                        } else {
                            safeStartActivity(Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse("https://play.google.com/store/apps/details?id=$applicationId")
                            })
                        }
                        return
                    }
                    //正常流程
                    if (viewModel?.hasNewData?.value == true) {
                        UserSettingAppUpdateActivity.start3(
                            this@UserSettingAppVersionCheckActivity,
                            viewModel?.latestVersion
                        )
                    } else {
                        showToast(
                            id2String(R.string.app_aboutUs_is_newest_version)
                        )
                    }
                }

            }
            R.id.open_source_license -> {
                startActivity(
                    Intent(
                        this@UserSettingAppVersionCheckActivity,
                        LicensePageActivity::class.java
                    )
                )
            }
            R.id.contact_us -> {
                startActivity(
                    Intent(
                        this@UserSettingAppVersionCheckActivity,
                        ContactUSActivity::class.java
                    )
                )
            }
            R.id.developer_mode -> {
                startActivity(
                    Intent(
                        this@UserSettingAppVersionCheckActivity,
                        DevelopSettingsActivity::class.java
                    )
                )
            }
            // Opens an external web page through a view intent, started via safeStartActivity.
            R.id.tv_update_app_bottom_beian -> {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://beian.miit.gov.cn")
                }
                safeStartActivity(intent)
            }
        }
    }
    /**
     * Once the option is on, taps only show a toast and are not counted. From the sixth tap on, a
     * countdown toast shows 10 minus the count, so tap 7 shows 3. Tap 10 shows 0, stores the flag,
     * posts it to the model and resets the counter.
     */
    fun onDevelopOptionClick(v: View?) {
        val developerOption = viewModel?.deveopOption?.value == true
        if (developerOption) {
            showToast(getString(R.string.developer_option_opened))
            return
        }
        developerClickCount += 1
        if (developerClickCount > 5) {
            showToast(
                getString(
                    R.string.developer_option_open_tips,
                    (10 - developerClickCount)
                )
            )
        }
        if (developerClickCount >= 10) {
            XConfig.saveValue("developer_option_2", true)
            viewModel?.deveopOption?.postValue(true)
            developerClickCount = 0

        }
    }
    /**
     * 连续点击版本号 显示完整版本号
     */
    fun onFullVersionClick(v: View?) {
        // Follows the same countdown as the developer option: tap 6 shows 4. On tap 10 the version
        // view gets the full version text and the counter resets. Nothing here restores the short
        // text.
        fullVersionClickCount++
        if (fullVersionClickCount > 5) {
            showToast(
                getString(
                    R.string.developer_option_version_open_tips,
                    (10 - fullVersionClickCount)
                )
            )
        }
        if (fullVersionClickCount >= 10) {
            mBinding?.tvAppVersion?.text = "Version: ${AppInfoUtils.getAppVersion()}"
            fullVersionClickCount = 0
        }
    }

    override fun onStart() {
        super.onStart()
        // The flag is read again on every start, so a value changed while this screen was hidden
        // is picked up.
        viewModel?.deveopOption?.value = XConfig.getBoolean("developer_option_2", false)
    }
}
