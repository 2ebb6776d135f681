/*
 * Settings screen that shows the app version, toggles the command sound, and sends each clicked
 * row to its action or screen. initData fills the fields from AppUtils and XConfig and asks the
 * view model to check for an update. In handleEvent, a code 1 message shows or hides the version
 * tag and a code 20 message logs out. onViewClick ignores clicks that DebouncingUtils rejects, and
 * both logout and cache clearing run only after the user confirms a dialog.
 */
package com.quariria.nokey.ui.user

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DebouncingUtils
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quariria.android.utils.id2String
import com.quariria.android.utils.invisible
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.databinding.NokeyActivityUserSettingBinding
import com.quariria.nokey.ui.login.ChangeEmailPwdActivity
import com.quariria.nokey.ui.user.model.UserSettingViewModel
import com.quariria.nokey.ui.v3.LanguageSettingActivity
import com.quariria.nokey.utils.AppInfoUtils
import com.quariria.nokey.utils.WebPageNavigator
import com.quariria.nokey.utils.checkNetworkAndToast
import com.quariria.nokey.utils.safeStartActivity
import com.jeremyliao.liveeventbus.LiveEventBus

class UserSettingActivity : AppActivity<UserSettingViewModel, NokeyActivityUserSettingBinding>() {

    override fun layoutId() = R.layout.nokey_activity_user_setting

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            1 -> {
                mBinding?.appVersionTag?.let {
                    // The tag is shown only when arg1 is 7. Making it invisible rather than gone
                    // keeps its space in the layout.
                    if (msg.arg1 == 7) {
                        it.visible()
                    } else {
                        it.invisible()
                    }

                }
            }
            20 -> {
                logout()

            }
        }
    }

    /**
     * Reads key_command_sound with a default of true, so the sound switch starts on until the user
     * turns it off. The rl_sound_switch branch in onViewClick writes the same key.
     */
    override fun initData() {
        // Formats the version as name(code); for example, version 2.1.0 with code 210 gives
        // 2.1.0(210).
        mBinding?.appVersionTitle?.text = "${AppUtils.getAppVersionName()}(${AppUtils.getAppVersionCode()})"
        //声音指令开关控制
        mBinding?.sbSoundSwitch?.opened = XConfig.getBoolean("key_command_sound", true)
        // Change password is hidden in the privacy edition, while initView shows the privacy
        // layout only in that edition.
        mBinding?.changePasswordTv?.visible(!AppInfoUtils.isPrivacyEdition())
        viewModel?.checkUpdate()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Binds this activity and the view model to the layout; clearCache later reaches the view
        // model again through mBinding.model.
        mBinding?.page = this
        mBinding?.model = viewModel

        mBinding?.privacyLayout?.visible(AppInfoUtils.isPrivacyEdition())
        mBinding?.appUpdate?.text = id2String(R.string.app_mineSetting_aboutUs, id2String(R.string.app_common_app_name))
    }

    fun onViewClick(view: View) {
        // Clicks are handled only when DebouncingUtils.isValid(view) returns true.
        if (!DebouncingUtils.isValid(view))
            return
        when (view.id) {
            R.id.app_version_tag, R.id.app_version_title,R.id.app_update -> {//版本升级
                startActivity(Intent(this,UserSettingAppVersionCheckActivity::class.java))
            }
            R.id.login_out_button -> {//退出登录
                // When the network check fails, no logout dialog is shown.
                if(!checkNetworkAndToast()) {
                    return
                }
                showMultiDialog(
                    title = "",
                    content = id2String(R.string.app_mineSetting_logout_dialog_confirm),
                    positiveRes = R.string.app_common_dialog_exit,
                    onPositive = {
                        viewModel?.userLoginOut()
                    }
                )
            }


            R.id.clear_cache -> {//清理缓存
                val content = resources.getString(R.string.app_mineSetting_dialog_clear_cache_content)
                //显示弹窗
                showMultiDialog(
                    title = "",
                    content = content,
                    positiveRes = com.quariria.nokey.R.string.app_common_dialog_sure,
                    onPositive = confirm@{
                        // Cache clearing starts only from the positive button, and the negative
                        // handler is empty.
                        clearCache()
                        return@confirm },
                    negativeRes = R.string.app_common_dialog_cancel,
                    onNegative = { })

            }
            //开启关闭声音指令
            R.id.rl_sound_switch -> {
                // A missing switch counts as closed, so the toggle then stores true.
                val isOpen = !(mBinding?.sbSoundSwitch?.opened ?: false)
                mBinding?.sbSoundSwitch?.opened = isOpen
                // Saving under key_command_sound keeps the choice for the next initData, which
                // reads the same key.
                XConfig.saveValue("key_command_sound", isOpen)
            }
            R.id.login_out_unregist -> {//注销
                startActivity(Intent(this, UserUnRegistActivity::class.java))
            }

            R.id.changeLanguage ->{
                safeStartActivity(Intent(this, LanguageSettingActivity::class.java))
            }
            R.id.userInfoCollect ->{
                WebPageNavigator.openUserInfoCollect(this)
            }
            R.id.sdkInfoCollect ->{
                WebPageNavigator.openSdkInfoCollect(this)
            }

            R.id.changePasswordTv ->{
                safeStartActivity(Intent(this, ChangeEmailPwdActivity::class.java))
            }


        }
    }

    /**   清理缓存 */
    private fun clearCache() {
        // Runs clearCache inside the view model's launch block; if there is no binding, nothing is
        // cleared.
        viewModel?.launch {
            mBinding?.model?.clearCache()
        }
    }

    /**   进行退出登录 */
    private fun logout() {
        // Posts a String on the event_logout_app channel before calling finish, so the event is
        // sent even though this screen then closes.
        LiveEventBus.get("event_logout_app", String::class.java).post("主动请求退出登录")
        finish()
    }

    companion object
}
