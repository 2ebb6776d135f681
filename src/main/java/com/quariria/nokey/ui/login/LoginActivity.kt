/*
 * Runs the login screen: it binds the layout to LoginViewModel and shows email login when
 * EnvironmentService.isTika() is true, or mobile login otherwise. LiveData observers keep the
 * captcha buttons, the countdown text and the login button in step with the view model's fields.
 * The captcha wait outlives the page because each countdown tick stores the next-enable time in
 * XConfig, and refreshCaptchaButtons reads it back. Until privacy is agreed, onResume shows
 * PrivacyProtectionDialog, and agreeing runs initAppAfterAgreement, whose app init then reports
 * progress through App.appPrepareState into handleInitStep. Bus messages send login success to
 * toControlPage and SDK re-init to prepareSdk, while init failures from the "extra_result" extra
 * or from init steps go to showInitError.
 */
package com.quariria.nokey.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.covertClickSpan
import com.quariria.android.utils.covertHighlightSpan
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.visible
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isTika
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.app.initPushSafely
import com.quariria.nokey.app.prepareSdk
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.alphaEx
import com.quariria.nokey.architecture.utils.enableClickViewEx
import com.quariria.nokey.architecture.utils.enableClickViewEx50
import com.quariria.nokey.architecture.utils.hideSoftInput
import com.quariria.nokey.common.Constant
import com.quariria.nokey.common.InitStep
import com.quariria.nokey.common.Result
import com.quariria.nokey.component.LanguageHelper
import com.quariria.nokey.component.globalListener.AccountActionDispatcher
import com.quariria.nokey.component.globalListener.UserLoginState
import com.quariria.nokey.component.launcherWidget.ShortcutUtils
import com.quariria.nokey.databinding.NokeyActivityNokeyLoginBinding
import com.quariria.nokey.network.entity.request.SendEmailCaptchaType
import com.quariria.nokey.ui.createMainPageIntent
import com.quariria.nokey.ui.develop.DevelopSettingsActivity
import com.quariria.nokey.ui.develop.ThrottleGuard
import com.quariria.nokey.ui.v3.LanguageSettingActivity
import com.quariria.nokey.utils.AppInfoUtils
import com.quariria.nokey.utils.BuglyUtil
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.StringBuilderUtil
import com.quariria.nokey.utils.ValueConsumer
import com.quariria.nokey.utils.WebPageNavigator
import com.quariria.nokey.utils.safeStartActivity

class LoginActivity : AppActivity<LoginViewModel, NokeyActivityNokeyLoginBinding>() {
    companion object {
        /**
         * XConfig key for the epoch-millisecond time when captcha requests may be made again; 0
         * means there is no pending wait.
         */
        internal const val KEY_NEXT_LOGIN_CAPTCHA_ENABLE_TIME = "key_next_login_captcha_enable_time"
    }

    /**
     * Created lazily in showPrivacyDialogIfNeeded and then reused, so repeated onResume calls
     * check the same instance instead of stacking new dialogs.
     */
    private var privacyDialog: PrivacyProtectionDialog? = null

    /**
     * Used to open the forgot-password page so that its result comes back to onLoginResult.
     */
    private var loginResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Handed to PrivacyProtectionDialog: true runs first-time app init, while false shows a second
     * agreement prompt whose disagree button finishes the activity.
     */
    private val privacyCallback =
        object : ValueConsumer<Boolean> {
            override fun accept(value: Boolean) {
                if (value) {
                    initAppAfterAgreement()
                } else {
                    showAgreementDialog()
                }
            }
        }

    override fun layoutId() = R.layout.nokey_activity_nokey_login

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mBinding?.page = this
        mBinding?.model = viewModel

        mBinding?.smallTopImg?.visible(!LanguageHelper.isPreferArabic)

        mBinding?.appNameTv?.text = id2String(R.string.app_login_app_name, id2String(R.string.app_common_app_name))
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why it is registered here during view setup rather than on demand.
        loginResultLauncher =
            this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onLoginResult(it)
            }
        // In the Tika environment the email form and the create-account link are shown; otherwise
        // the mobile form is shown. The dev account button appears only in debug.
        mBinding?.emailLoginLayout?.visible(EnvironmentService.isTika())
        mBinding?.mobileLoginLayout?.visible(!EnvironmentService.isTika())
        mBinding?.createAccountTextView?.visible(EnvironmentService.isTika())
        mBinding?.loginDevAccountAction?.visible(EnvironmentService.isDebug())

        // Changes to mobile and to email re-evaluate the captcha buttons, and that call ends by
        // refreshing the login button as well.
        viewModel?.mobile?.observeSafe(this) {
            refreshCaptchaButtons()
        }

        viewModel?.captchaCode?.observeSafe(this) {
            refreshLoginButtonState()
        }

        viewModel?.email?.observeSafe(this) {
            refreshCaptchaButtons()
        }

        viewModel?.password?.observeSafe(this) {
            refreshLoginButtonState()
        }

        viewModel?.agreement?.observeSafe(this) { agree ->
            updateAgreementIcon(agree)
        }

        viewModel?.countdownValue?.observeSafe(this) { time ->
            updateCaptchaCountdown(time)
        }

        // The country code sets the maximum digit count: "+86" allows 11 digits and any other code
        // allows 12. The filter array replaces any earlier filters, and the numeric input type is
        // set again on each change.
        viewModel?.countryCode?.observeSafe(this) {
            mBinding?.mobile?.filters =
                arrayOf<InputFilter>(
                    if (it == "+86") {
                        InputFilter.LengthFilter(11)
                    } else {
                        InputFilter.LengthFilter(12)
                    },
                )
            mBinding?.mobile?.inputType = InputType.TYPE_CLASS_NUMBER
            refreshCaptchaButtons()
        }

        getApp().appPrepareState.observeSafe(this) { initStep ->
            handleInitStep(initStep)
        }

        // The agreement always starts unchecked when the view is built, so the user must confirm
        // it (by icon or dialog) before logging in.
        viewModel?.agreement?.value = false

        mBinding?.bottomPrivacyTv?.text = buildAgreementSpannable()
        mBinding?.bottomPrivacyTv?.movementMethod = LinkMovementMethod.getInstance()
        mBinding?.changeLanguageTv?.setOnDoubleCheckClick {
            onLanguageClick()
        }

        mBinding?.checkLoginMethodTv?.visible(EnvironmentService.isTika())
        // Password mode shows the password field and the forgot-password link and hides the email
        // captcha row; code mode does the reverse. The label names the method the user can switch
        // to.
        viewModel?.loginMethod?.observeSafe(this) { loginMethod ->
            if (loginMethod == Constant.LoginMethod.LoginWithPassword) {
                mBinding?.checkLoginMethodTv?.text = id2String(R.string.app_login_with_captcha)
                mBinding?.emailCaptchaLayout?.gone()
                mBinding?.passwordEditText?.visible()
                mBinding?.forgetPasswordTv?.visible()
            } else {
                mBinding?.checkLoginMethodTv?.text = id2String(R.string.app_login_with_pwd)
                mBinding?.emailCaptchaLayout?.visible()
                mBinding?.passwordEditText?.gone()
                mBinding?.forgetPasswordTv?.gone()
            }
        }
        mBinding?.checkLoginMethodTv?.setOnClickListener {
            // A null method counts as password, so a tap from the unset state switches to code
            // login.
            val loginMethod = viewModel?.loginMethod?.value ?: Constant.LoginMethod.LoginWithPassword
            if (loginMethod == Constant.LoginMethod.LoginWithPassword) {
                viewModel?.loginMethod?.setValueData(
                    Constant.LoginMethod.LoginWithCode
                )
            } else {
                viewModel?.loginMethod?.setValueData(Constant.LoginMethod.LoginWithPassword)
            }
            // Both inputs are cleared so nothing typed for the previous method carries over. The
            // captcha buttons are then re-evaluated because their enabled state depends on the
            // method.
            viewModel?.captchaCode?.setValueData("")
            viewModel?.password?.setValueData("")
            refreshCaptchaButtons()
        }

        viewModel?.accountNotExist?.observeSafe(this) {
            if (it) {
                // Shown only when the view model sets accountNotExist to true; the button opens
                // account creation with a null view.
                showSingleDialog(
                    "",
                    id2String(R.string.app_login_need_register_dialog_content),
                    R.string.app_login_need_register_dialog_btn_sure,
                    { go2CreateAccountPage(null) }
                )
            }
        }
        mBinding?.forgetPasswordTv?.setOnDoubleCheckClick {
            val intent = Intent(this, ForgetEmailPwdActivity::class.java)
            loginResultLauncher?.launch(intent)
        }
        mBinding?.captchaButtonEmail?.setOnDoubleCheckClick {
            sendLoginEmailCaptcha()
        }
    }

    override fun initData() {
        // A start intent may carry an init Result, which is displayed through showInitError;
        // onNewIntent re-runs this for later intents.
        if (intent.hasExtra("extra_result")) {
            val result =
                intent.getSerializableExtra("extra_result") as Result
            showInitError(result)
        }

        // Before agreement these steps are skipped and run instead from initAppAfterAgreement.
        if (App.getPrivacyAgreed()) {
            showBuildInfo()
            ShortcutUtils.refreshShortcuts(this)
        }
    }

    override fun onResume() {
        super.onResume()
        showPrivacyDialogIfNeeded()
    }

    private fun showPrivacyDialogIfNeeded() {
        if (App.getPrivacyAgreed()) {
            return
        }
        if (privacyDialog == null) {
            privacyDialog = PrivacyProtectionDialog(privacyCallback)
        }
        // Shows the dialog when it was never shown or is not showing now, for example after it was
        // dismissed while agreement is still false.
        if (privacyDialog?.dialog == null || !(privacyDialog?.dialog?.isShowing ?: false)) {
            privacyDialog?.show(supportFragmentManager, "PrivacyProtectionDialog")
        }
    }

    /**
     * 用户同意隐私条款后首次初始化 SDK
     */
    private fun initAppAfterAgreement() {
        // The agreed flag is saved first, then App.onCreate is run again with the application
        // context. The userRepository line only reads the property and discards the value.
        App.setPrivacyAgreed(true)
        RepositoryProvider.userRepository
        App.instance().onCreate(applicationContext)
        showBuildInfo()
        ShortcutUtils.refreshShortcuts(this)
    }

    private fun buildAgreementSpannable(): CharSequence {
        val totalString = id2String(R.string.app_login_label_total)
        val userAgreement = id2String(R.string.app_login_user_agreement_high)
        val privacyPolicy = id2String(R.string.app_login_privacy_policy_high)
        // Both phrases are colored with AA and then made clickable: the user-agreement span calls
        // navigateBack, which opens the user agreement page, and the privacy span opens the
        // privacy policy.
        return totalString.covertHighlightSpan(userAgreement, id2Color(R.color.AA))
            .covertHighlightSpan(privacyPolicy, id2Color(R.color.AA))
            .covertClickSpan(userAgreement) { navigateBack() }
            .covertClickSpan(privacyPolicy) { openPrivacyPolicy() }
    }

    private fun buildAgreementMessage(): CharSequence {
        val userAgreement = id2String(R.string.app_login_user_agreement_about)
        val privacyPolicy = id2String(R.string.app_login_privacy_policy_about)
        // Builds the same two link spans as buildAgreementSpannable, but over the message of the
        // prompt shown after the privacy dialog is declined.
        return id2String(R.string.app_login_dialog_privacy_protection_second)
            .covertHighlightSpan(userAgreement, id2Color(R.color.AA))
            .covertHighlightSpan(privacyPolicy, id2Color(R.color.AA))
            .covertClickSpan(userAgreement) { navigateBack() }
            .covertClickSpan(privacyPolicy) { openPrivacyPolicy() }
    }

    private fun refreshCaptchaButtons() {
        // Outside Tika this is always true; in Tika it is true only in code-login mode, so
        // password mode disables the captcha buttons.
        val mIsEmail =
            if (AppInfoUtils.isNotTika()) {
                true
            } else {
                (
                    viewModel?.loginMethod?.value == Constant.LoginMethod.LoginWithCode
                )
            }
        if (mIsEmail) {
            // Remaining wait derived from the stored time. Example: a stored time 45,500 ms ahead
            // gives msp 45500 and countDown 45; 900 ms ahead, a past time or a stored 0 all give
            // 0.
            val msp = XConfig.getLong(KEY_NEXT_LOGIN_CAPTCHA_ENABLE_TIME) - System.currentTimeMillis()
            val countDown: Long = if (msp > 1000) msp / 1000 else 0
            mBinding?.captchaButton?.enableClickViewEx(true)
            mBinding?.captchaButtonEmail?.enableClickViewEx(true)
            // A positive remainder resumes the countdown from that many seconds; otherwise the
            // view model's countdown is reset.
            if (countDown > 0) {
                viewModel?.countdownRemaining = countDown.toInt()
                viewModel?.setCountdownValue(countDown.toInt())
                viewModel?.startCountdown()
            } else {
                viewModel?.resetCountdown()
            }
        } else {
            // Captcha buttons are dimmed and disabled and any running countdown is cancelled.
            mBinding?.captchaButton?.enableClickViewEx50(false)
            mBinding?.captchaButtonEmail?.enableClickViewEx50(false)
            viewModel?.cancelCountdown()
        }
        refreshLoginButtonState()
    }

    private fun refreshLoginButtonState() {
        // A missing view model leaves the button disabled, and its alpha follows the enabled flag.
        val enable = viewModel?.isLoginButtonEnabled() ?: false
        mBinding?.loginButton?.isEnabled = enable
        mBinding?.loginButton?.alphaEx(enable)
    }

    private fun showBuildInfo() {
        // Release builds leave the build info text untouched.
        if (isReleaseBuild()) {
            return
        }

        mBinding?.buildInfoTxt?.text = StringBuilderUtil.buildString()
    }

    private fun showAgreementDialog() {
        showMultiDialogForSpannable(
            id2String(R.string.app_common_kind_tips),
            buildAgreementMessage(),
            R.string.app_common_dialog_agree,
            { initAppAfterAgreement() },
            R.string.app_common_dialog_disagree,
            { finish() },
            false
        )
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // Code 8 opens the main page and 4096 re-runs SDK preparation; super handles the message
        // first, and other codes are ignored here.
        when (msg.code) {
            8 -> toControlPage()
            4096 -> reinitSdk()
            else -> {
            }
        }
    }

    /**
     * 跳转到控车页面
     */
    private fun toControlPage() {
        LogUtils.logv(TAG, "toControlPage   ------------------------------")
        // 登录成功后重置验证码倒计时时间
        viewModel?.dismissLoadingView()
        XConfig.saveValue(KEY_NEXT_LOGIN_CAPTCHA_ENABLE_TIME, 0)
        // The main-page intent carries the view model's current sn and this class's simple name as
        // the source page; finish removes login from the back stack.
        val intent = createMainPageIntent()
        XActivity.IntentOptions.setSn(intent, viewModel?.currentSn)
        XActivity.IntentOptions.setFromPageName(intent, LoginActivity::class.java.simpleName)
        startActivity(intent)
        finish()
    }

    /**
     * Left empty, so logout requests that arrive while on this page do nothing here.
     */
    override fun onReceiveLogoutRequest(
        code: Int,
        errorMsg: String,
    ) {
    }

    /**
     * Bound from the layout for background taps: it hides the keyboard and then, through
     * ThrottleGuard, may fill debug values.
     */
    fun backgroundClick(view: View) {
        hideSoftInput()
        showDebugFillDialog()
    }

    fun loginButtonClick(b: View) {
        // Checks run in order: network, agreement, 500 ms debounce, then the login call for the
        // current environment and method.
        if (!NetworkUtils.isConnected()) {
            showToast(R.string.app_common_error_network)
            return
        }
        val isAgree: Boolean = viewModel?.agreement?.value ?: false

        if (!isAgree) {
            // The agree action sets the agreement and calls loginButtonClick again with the same
            // view, so every check is repeated before login proceeds; disagree only closes the
            // dialog.
            showMultiDialogForSpannable(
                id2String(R.string.app_login_agree_dialog_title),
                buildAgreementSpannable(),
                R.string.app_common_dialog_agree,
                {
                    viewModel?.agreement?.setValueData(true)
                    loginButtonClick(b)
                },
                R.string.app_common_dialog_disagree
            )
            return
        }

        // A second call under this key within 500 ms of the last accepted one is dropped.
        if (!DebouncingUtils.isValid("loginButtonClick", 500L)) {
            return
        }
        if (AppInfoUtils.isNotTika()) {
            viewModel?.loginForMobile()
        } else {
            if (viewModel == null) {
                return
            }
            // Only an explicit false blocks login here; a null result from the view model lets it
            // continue.
            if (viewModel?.isEmailValid() == false) {
                showToast(id2String(R.string.app_register_email_invalid))
                return
            }
            // A non-empty email is saved as last_email so onLoginResult can restore it after the
            // forgot-password flow; errors are logged and login goes on.
            try {
                val curEmail: String? = viewModel?.email?.value
                if (!curEmail.isNullOrEmpty()) {
                    XConfig.saveValue("last_email", curEmail)
                }
            } catch (e: Throwable) {
                LogUtils.logw("TAG", "runCatchingAndLog", e)
            }
            if (viewModel?.loginMethod?.value == Constant.LoginMethod.LoginWithPassword) {
                viewModel?.loginForEmailPassword()
            } else {
                viewModel?.loginForEmailCode()
            }
        }
    }

    private fun reinitSdk() {
        getApp().prepareSdk()
    }

    private fun navigateBack() {
        WebPageNavigator.openUserAgreement(this)
    }

    private fun openPrivacyPolicy() {
        WebPageNavigator.openPrivacyPolicy(this)
    }

    private fun showDebugFillDialog() {
        ThrottleGuard.instance.throttleTap {
            mBinding?.mobile?.apply {
                // The mobile number is filled only when the field is empty and the build is debug.
                // The captcha and the agreement are set only in a debug build.
                if (text.isNullOrEmpty()) {
                    if (EnvironmentService.isDebug()) setText("10000000000")
                }
            }
            if (EnvironmentService.isDebug()) {
                // postValue delivers the captcha on the main thread later, while the agreement is
                // set at once; both fire their observers and so refresh the icon and the login
                // button.
                viewModel?.captchaCode?.postValue("000000")
                viewModel?.agreement?.value = true
            }
        }
    }

    private fun sendLoginEmailCaptcha() {
        // Requests an email captcha with the login type from SendEmailCaptchaType.
        viewModel?.captchaRequestForEmail(SendEmailCaptchaType.INSTANCE.login)
    }

    /**
     * 处理SDK初始化步骤
     */
    private fun handleInitStep(step: InitStep) {
        LogUtils.logd("Init", "onSDKPrepare ${step.code}")
        // Codes 2, 4 and 6 close the loading view and show the step's errorResult. Code 5 starts
        // push, loads the vehicle list and broadcasts UserLoginState.Login. Other codes only get
        // logged.
        when (step.code) {
            2, 4, 6 -> {
                viewModel?.dismissLoadingView()
                showInitError(step.errorResult)
            }

            5 -> {
                App.instance().initPushSafely()
                viewModel?.getVehicleList()
                AccountActionDispatcher.onLoginStateChanged(UserLoginState.Login)
            }
        }
    }

    /**
     * 展示初始化失败的结果
     */
    private fun showInitError(result: Result) {
        LogUtils.logd(TAG, "get extra error on login page ${result.description}")
        // Codes -4 and 0 show nothing. -3 offers App.logout, -2 shows result.message with a plain
        // confirm button, and any other code shows the description with an exit button that
        // finishes the page and is reported to BuglyUtil. None of these dialogs can be cancelled.
        when (result.code) {
            -4, 0 -> {
            }
            -3 -> {
                showSingleDialog(
                    id2String(R.string.multi_env_error),
                    id2String(R.string.multi_env_error_content),
                    R.string.clear_pre_data,
                    { App.logout() },
                    false
                )
            }
            -2 -> {
                showSingleDialog(
                    "",
                    result.message,
                    R.string.app_common_dialog_sure,
                    null,
                    false
                )
            }
            else -> {
                showSingleDialog(
                    id2String(R.string.app_init_fail),
                    result.description,
                    R.string.app_common_dialog_exit,
                    { finish() },
                    false
                )
                BuglyUtil.reportException(SecurityException(id2String(R.string.app_init_fail) + " " + result.description))
            }
        }
    }

    private fun showDevOptionsDialog() {
        // Reached from logo taps through ThrottleGuard.throttleCall; confirming opens developer
        // settings and finishes the login page.
        showMultiDialog(
            title = "隐藏功能提示",
            content = "你要跳转到开发者选项页面吗？",
            onPositive = {
                startActivity(Intent(this, DevelopSettingsActivity::class.java))
                finish()
            },
            cancelable = false
        )
    }

    /**
     * 更新倒计时
     */
    private fun updateCaptchaCountdown(value: Int) {
        // -1 is the idle state, with both buttons disabled and showing get-code. 0 ends the wait:
        // the stored time is cleared and both buttons are enabled, showing get-code-again once
        // codeSent is true. Positive values are the seconds left.
        when (value) {
            -1 -> {
                mBinding?.captchaButton?.text = id2String(R.string.app_login_btn_get_code)
                mBinding?.captchaButton?.isEnabled = false
                mBinding?.captchaButtonEmail?.text = id2String(R.string.app_login_btn_get_code)
                mBinding?.captchaButtonEmail?.isEnabled = false
            }
            0 -> {
                XConfig.saveValue(KEY_NEXT_LOGIN_CAPTCHA_ENABLE_TIME, 0)
                mBinding?.captchaButton?.text =
                    id2String(if (viewModel?.codeSent?.value ?: false) R.string.app_login_btn_get_code_again else R.string.app_login_btn_get_code)
                mBinding?.captchaButton?.isEnabled = true
                mBinding?.captchaButtonEmail?.text =
                    id2String(if (viewModel?.codeSent?.value ?: false) R.string.app_login_btn_get_code_again else R.string.app_login_btn_get_code)
                mBinding?.captchaButtonEmail?.isEnabled = true
            }
            else -> {
                // Each tick rewrites the target time, so reopening the page resumes the wait.
                // Example: value 30 at time T stores T + 30000, which refreshCaptchaButtons turns
                // back into 30 seconds.
                XConfig.saveValue(
                    KEY_NEXT_LOGIN_CAPTCHA_ENABLE_TIME,
                    System.currentTimeMillis() + value * 1000,
                )

                mBinding?.captchaButton?.text =
                    id2String(R.string.app_login_captcha_countdown, value)
                mBinding?.captchaButton?.isEnabled = false
                mBinding?.captchaButtonEmail?.text =
                    id2String(R.string.app_login_captcha_countdown, value)
                mBinding?.captchaButtonEmail?.isEnabled = false
            }
        }
    }

    fun cleanMobile(view: View) {
        // Also clears the saved last_mobile, not just the field.
        XConfig.saveValue("last_mobile", "")
        mBinding?.mobile?.setText("")
    }

    fun cleanEmailAddressContent(view: View) {
        mBinding?.emailAddressEditText?.setText("")
    }

    fun agreeIconClick(view: View) {
        viewModel?.toggleAgree()
    }

    private fun updateAgreementIcon(agree: Boolean) {
        if (agree) {
            mBinding?.agreementIcon?.setImageResource(R.drawable.icon_select_black_20)
        } else {
            mBinding?.agreementIcon?.setImageResource(R.drawable.icon_unselect_gray_20)
        }
        // The login button is refreshed only when agreeing; unchecking changes only the icon.
        if (agree) {
            refreshLoginButtonState()
        }
    }

    fun codeButtonClick(view: View) {
        // The mobile captcha is requested only when the network is connected.
        if (!NetworkUtils.isConnected()) {
            showToast(R.string.app_common_error_network)
            return
        }
        viewModel?.captchaRequestForMobile()
    }

    override fun getContentViewWithoutBackground(): View? = mBinding?.rootView

    fun loginDevAccountAction(view: View) {
        // Bound to the debug-only button: it fills fixed mobile, country code and captcha values,
        // then logs in by mobile without the agreement or network checks.
        viewModel?.mobile?.setValueData("10000000000")
        viewModel?.countryCode?.setValueData("+86")
        viewModel?.captchaCode?.setValueData("000000")
        viewModel?.loginForMobile()
    }
    fun go2CreateAccountPage(view: View?) {
        // A 1-second debounce; this method is also called from the account-not-exist dialog with a
        // null view.
        if (!DebouncingUtils.isValid("go2CreateAccountPage", 1000L)) {
            return
        }
        safeStartActivity(Intent(this, CreateAccountEmailActivity::class.java))
    }

    fun onLogoClick(view: View) {
        ThrottleGuard.instance.throttleCall {
            showDevOptionsDialog()
        }
    }

    private fun onLoginResult(result: ActivityResult) {
        // On RESULT_OK from the forgot-password page, the email field is refilled from the saved
        // last_email.
        if (result.resultCode == RESULT_OK) {
            val lastEmail = XConfig.getString("last_email")
            viewModel?.email?.setValueData(lastEmail)
        }
    }

    private fun onLanguageClick() {
        safeStartActivity(Intent(this, LanguageSettingActivity::class.java))
    }

    override fun onDestroy() {
        // Stops the view model's countdown before the activity is torn down.
        viewModel?.cancelCountdown()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first so that initData reads the new intent's extras rather than the
        // original ones.
        setIntent(intent)
        initData()
    }
}
