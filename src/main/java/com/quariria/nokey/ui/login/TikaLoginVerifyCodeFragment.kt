/*
 * Code-entry step of login for WhatsApp, SMS or email codes. Arguments supply the login type,
 * mobile, country code and email, which are copied into a LoginViewModel shared with other pages
 * and shown as the target of the code. Typed text goes to viewModel.captchaCode, and the two
 * buttons call the view model method that matches loginType. The view model's countdown drives the
 * resend button, and its deadline is stored in XConfig so that reopening the page resumes the
 * wait. Message 4096 clears that deadline and opens the main page, and accountNotExist leads to
 * email account creation.
 */
package com.quariria.nokey.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.covertBoldSpan
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2String
import com.quariria.android.utils.jsonToObject
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppFragment
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.applyWindowInsets
import com.quariria.nokey.common.Constant
import com.quariria.nokey.databinding.NokeyFragmentTikaLoginVerifyCodeBinding
import com.quariria.nokey.network.entity.request.SendEmailCaptchaType
import com.quariria.nokey.network.entity.response.CountryCodeBean
import com.quariria.nokey.ui.createMainPageIntent

/*
验证码/WhatsApp/邮箱 验证码的输入页。
*/
class TikaLoginVerifyCodeFragment :
    AppFragment<LoginViewModel, NokeyFragmentTikaLoginVerifyCodeBinding>() {

    private val TAG = TikaLoginVerifyCodeFragment::class.java.simpleName

    companion object {
        /**
         * These argument keys must match the ones the caller puts into the bundle. KEY_EMAIL is
         * also the extra name passed to CreateAccountEmailActivity.
         */
        private const val KEY_LOGIN_TYPE = "loginType"
        private const val KEY_MOBILE = "mobile"
        private const val KEY_COUNTRY_CODE = "countryCode"
        private const val KEY_EMAIL = "email"
        /**
         * XConfig key holding the wall-clock time in milliseconds when the code button may be
         * enabled again. A value of 0 means there is no wait.
         */
        private const val NEXT_LOGIN_CAPTCHA_ENABLE_TIME = "key_next_login_captcha_enable_time"
    }

    override fun layoutId(): Int {
        return R.layout.nokey_fragment_tika_login_verify_code
    }

    // 与其他页面共享 ViewModel
    override fun isShareVM(): Boolean {
        return true
    }


    /**
     * The lazy argument properties are first read here and keep that value afterwards. Missing
     * arguments give empty mobile and email strings and a null countryCode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 只所以在这里给 xxx.value 赋直接，是因为这个 viewModel 类是共享的。
        viewModel.mobile.setValueData(mobile)
        viewModel.country.setValueData(countryCode)
        viewModel.email.setValueData(email)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.contentView?.applyWindowInsets()

        mBinding?.backImg?.setOnDoubleCheckClick(::onBackClicked)

        // 根据登录类型相关文本
        when (loginType) {
            "TikaMobileWhatsApp" -> {
                // The country code is joined straight onto the number with no separator. With a
                // null countryCode, only the mobile number is shown.
                val mobileStr = "${countryCode?.code ?: ""}$mobile"
                val valueStr = id2String(R.string.app_login_whatsapp_code_des)
                mBinding?.tvInfo?.text = valueStr.covertBoldSpan("WhatsApp")
                mBinding?.tvTargetValue?.text = mobileStr
                mBinding?.tvTips?.visible()
            }
            "TikaEmailCode" -> {
                val valueStr = id2String(R.string.app_login_email_code_des)
                mBinding?.tvInfo?.text = valueStr.covertBoldSpan("Email")
                mBinding?.tvTargetValue?.text = email
                mBinding?.tvTips?.gone()
            }
            "TikaMobileSms" -> {
                val mobileStr = "${countryCode?.code ?: ""}$mobile"
                val valueStr = id2String(R.string.app_login_sms_code_des)
                mBinding?.tvInfo?.text = valueStr.covertBoldSpan("SMS")
                mBinding?.tvTargetValue?.text = mobileStr
                mBinding?.tvTips?.visible()
            }
        }

        //监听输入框
        mBinding?.inputData?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field itself rather than s and trims it, so " 123 " is stored as
                // "123". The view model is updated on every keystroke.
                val input = mBinding?.inputData?.text?.trim()?.toString() ?: ""
                viewModel.captchaCode.setValueData(input)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // 获取验证码按钮
        mBinding?.captchaButton?.setOnDoubleCheckClick(::onCaptchaClicked)

        // 登录按钮
        mBinding?.loginButton?.setOnDoubleCheckClick(::onLoginClicked)
    }

    override fun initData() {
        super.initData()
        // 倒计时的监听
        viewModel.countdownValue.observeSafe(viewLifecycleOwner, ::onCountdownChanged)

        // 验证码输入的变化
        viewModel.captchaCode.observeSafe(viewLifecycleOwner, ::onLoginTypeChanged)

        // 登录 -> 跳转注册
        viewModel.accountNotExist.observeSafe(viewLifecycleOwner, ::onNeedRegisterChanged)

        // 更新获取验证码文字
        updateCaptchaCountdown()

    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            4096 -> {
                // 登录接口回调，登录完成转到控制页面。
                XConfig.saveValue(NEXT_LOGIN_CAPTCHA_ENABLE_TIME, 0)
                navigateToControlPage()
            }
        }
    }

    private fun onCountdownChanged(time: Int) {
        updateCaptchaButton(time)
    }

    private fun onLoginTypeChanged(value: String) {
        onLoginTypeUpdated()
    }

    private fun onLoginTypeUpdated() {
    }

    /**
     * 账号不存在，需要注册
     */
    private fun onNeedRegisterChanged(needRegister: Boolean) {
        if (needRegister) {
            showSingleDialog(
                msg = id2String(R.string.app_login_need_register_dialog_content),
                okTextResId = R.string.app_login_need_register_dialog_btn_sure,
                okActionCallback = {
                    goToCreateAccountPage(null)
                }
            )
            // Resetting the flag stops the dialog from appearing again when the same value is
            // delivered to a recreated view.
            viewModel.accountNotExist.setValueData(false)
        }
    }

    /*
        该页面点击获取验证码按钮的事件处理：
        按登录类型发送验证码。
    */
    private fun onCaptchaClicked(button: View) {
        sendCaptcha()
    }

    /**
     * Each branch chooses the channel and the captcha purpose. The email path uses a separate view
     * model request.
     */
    private fun sendCaptcha() {
        when (loginType) {
            "TikaMobileSms" -> {
                viewModel.sendCaptcha(
                    Constant.TikaMobileOTPChannelType.SMS,
                    Constant.TikaSmsCaptchaType.Login
                )
            }

            "TikaMobileWhatsApp" -> {
                viewModel.sendCaptcha(
                    Constant.TikaMobileOTPChannelType.WhatsApp,
                    Constant.TikaSmsCaptchaType.Login
                )
            }

            "TikaEmailCode" -> {
                // 发送邮箱验证码
                viewModel.captchaRequestForEmail(SendEmailCaptchaType.INSTANCE.login)
            }
        }
    }

    /**
     * None of these calls pass the typed code. The fragment only supplies it through
     * viewModel.captchaCode.
     */
    private fun onLoginClicked(button: View) {
        when (loginType) {
            "TikaEmailCode" -> {
                // 登录
                viewModel.loginForEmailCode()
            }
            "TikaMobileWhatsApp" -> {
                // 通过手机号和WhatsApp code的登录
                viewModel.loginForMobileInTikaApp2(Constant.TikaMobileOTPChannelType.WhatsApp)
            }
            "TikaMobileSms" -> {
                // 通过手机号和短信 code 的登录
                viewModel.loginForMobileInTikaApp2(Constant.TikaMobileOTPChannelType.SMS)
            }
        }
    }

    /**
     * Turns the stored deadline into whole seconds left. For example, a deadline 45,500 ms ahead
     * gives 45 seconds and restarts the countdown from 45. A deadline of 1,000 ms or less ahead,
     * already past, or 0 resets the countdown instead.
     */
    private fun updateCaptchaCountdown() {
        val nextTime = XConfig.getLong(NEXT_LOGIN_CAPTCHA_ENABLE_TIME)
        val timeOffset = nextTime - System.currentTimeMillis()
        val timeSecond = if (timeOffset > 1000) {
            timeOffset / 1000
        } else {
            0L
        }

        if (timeSecond > 0) {
            val timeSencondInt = timeSecond.toInt()
            viewModel.countdownRemaining = timeSencondInt
            viewModel.setCountdownValue(timeSencondInt)
            viewModel.startCountdown()
        } else {
            viewModel.resetCountdown()
        }

        // If countdownValue is still null, -1 is used, which shows the default text and keeps the
        // button disabled.
        updateCaptchaButton(viewModel.countdownValue.value ?: -1)

        // An enabled button here means no wait is pending, so a code is sent automatically as soon
        // as the page opens.
        if (mBinding?.captchaButton?.isEnabled == true) {
            mBinding?.captchaButton?.performClick()
        }
    }

    /**
     * The value -1 means idle and disabled. The value 0 means the wait is over: the deadline is
     * cleared and the text depends on codeSent. Any other value rewrites the deadline on every
     * tick, so with 30 seconds left it becomes now + 30,000 ms, which lets a later visit pick up
     * the remaining time.
     */
    private fun updateCaptchaButton(time: Int) {
        when (time) {
            -1 -> {
                mBinding?.captchaButton?.text = id2String(R.string.app_login_btn_get_code)
                mBinding?.captchaButton?.isEnabled = false
            }

            0 -> {
                XConfig.saveValue(NEXT_LOGIN_CAPTCHA_ENABLE_TIME, 0)
                mBinding?.captchaButton?.text =
                    if (viewModel.codeSent.value == true) {
                        id2String(R.string.app_login_btn_get_code_again)
                    } else {
                        id2String(R.string.app_login_btn_get_code)
                    }
                mBinding?.captchaButton?.isEnabled = true
            }

            else -> {
                XConfig.saveValue(
                    NEXT_LOGIN_CAPTCHA_ENABLE_TIME,
                    System.currentTimeMillis() + time * 1000
                )
                mBinding?.captchaButton?.text =
                    id2String(R.string.app_login_captcha_countdown, time)
                mBinding?.captchaButton?.isEnabled = false
            }
        }
    }

    private fun navigateToControlPage() {
        // The fragment may no longer be attached when the event arrives. In that case navigation
        // is only logged and skipped.
        val activity = activity ?: run {
            LogUtils.logi(TAG, "toControlPage() activity is null, return")
            return
        }

        LogUtils.logi(TAG, "toControlPage   ------------------------------")
        // 进入钥匙控制页，传递当前车辆 sn 和来源页标识
        val intent = activity.createMainPageIntent().apply {
            // The serial number comes from the app-wide current vehicle and may be null when none
            // is set.
            XActivity.IntentOptions.setSn(this, App.instance().currentVehicle.value?.sn)
            XActivity.IntentOptions.setFromPageName(this, LoginActivity::class.java.simpleName)
        }
        activity.startActivity(intent)
        // Finishing the hosting activity removes the login screens from the back stack.
        activity.finish()
    }

    fun goToCreateAccountPage(view: View?) {
        val activity = activity ?: run {
            LogUtils.logi(TAG, "go2CreateAccountPage activity is null, return")
            return
        }

        // Blocks a second call with the same key within 1,000 ms, for example from the dialog and
        // from a direct call.
        if (!DebouncingUtils.isValid("go2CreateAccountPage", 1000)) {
            return
        }
        // 跳转creatAccount
        viewModel.password.setValueData("")

        val intent = Intent(activity, CreateAccountEmailActivity::class.java).apply {
            putExtra(KEY_EMAIL, email)
        }
        activity.startActivity(intent)
        // Pops this page so that returning from account creation lands on the previous login page,
        // not on the code entry.
        findNavController().popBackStack()
    }


    /**
     * The country arrives as a JSON string and is parsed on first access. A missing argument
     * yields null.
     */
    val countryCode: CountryCodeBean? by lazy {
        arguments?.getString(KEY_COUNTRY_CODE)?.jsonToObject(CountryCodeBean::class.java)
    }
    val mobile: String by lazy { arguments?.getString(KEY_MOBILE).orEmpty() }
    val loginType: String by lazy { arguments?.getString(KEY_LOGIN_TYPE).orEmpty() }
    val email: String by lazy { arguments?.getString(KEY_EMAIL).orEmpty() }

    /**
     * Leaves without clearing the stored deadline, so a running countdown continues on the next
     * visit.
     */
    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }
}
