/*
 * Lets the user bind a mobile number by requesting a one-time code over SMS or WhatsApp and then
 * submitting it. The fragment arguments supply the login type, the country code as JSON and the
 * number. onCreate copies the number and country into the shared LoginViewModel. Text typed into
 * the code field goes into viewModel.captchaCode, and countdownValue sets the label and enabled
 * state of the request button. The time when the next request is allowed is saved in XConfig, so a
 * running countdown carries over when the screen is reopened.
 */
package com.quariria.nokey.ui.bind

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.navigation.fragment.findNavController
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.covertBoldSpan
import com.quariria.android.utils.id2String
import com.quariria.android.utils.jsonToObject
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.setValueData
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppFragment
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.applyWindowInsets
import com.quariria.nokey.common.Constant
import com.quariria.nokey.databinding.NokeyFragmentTikaBindMobileVerifyCodeBinding
import com.quariria.nokey.network.entity.response.CountryCodeBean
import com.quariria.nokey.ui.login.LoginViewModel

class TikaBindMobileVerifyCodeFragment :
    AppFragment<LoginViewModel, NokeyFragmentTikaBindMobileVerifyCodeBinding>() {
    private val TAG = "TikaBindMobileVerifyCodeFragment"

    /**
     * Only "TikaMobileSms" and "TikaMobileWhatsApp" are handled; any other value, including the
     * empty default, only logs a warning, so no code is sent or bound.
     */
    val loginType: String by lazy {
        arguments?.getString("loginType") ?: ""
    }
    /**
     * Null when the argument is absent; the shown number then has no prefix.
     */
    val countryCode: CountryCodeBean? by lazy {
        arguments?.getString("countryCode")?.jsonToObject(CountryCodeBean::class.java)
    }
    val mobile: String by lazy {
        arguments?.getString("mobile") ?: ""
    }

    override fun layoutId(): Int {
        return R.layout.nokey_fragment_tika_bind_mobile_verify_code
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.root?.applyWindowInsets()
        if (loginType == "TikaMobileSms") {
            // The country code is joined directly in front of the number with no separator.
            val mobilePhoneNumber = "${countryCode?.code ?: ""}${mobile}"
            mBinding?.tvInfo?.text = id2String(R.string.app_login_sms_code_des).covertBoldSpan("SMS")
            mBinding?.tvTargetValue?.text = mobilePhoneNumber
        } else if (loginType == "TikaMobileWhatsApp") {
            val mobilePhoneNumber = "${countryCode?.code ?: ""}${mobile}"
            mBinding?.tvInfo?.text = id2String(R.string.app_login_whatsapp_code_des).covertBoldSpan("WhatsApp")
            mBinding?.tvTargetValue?.text = mobilePhoneNumber
        } else {
            LogUtils.logw(TAG, "loginType is not supported")
        }
        mBinding?.inputData?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field itself instead of s and trims it, so leading or trailing spaces
                // never reach the view model.
                val input = mBinding?.inputData?.text?.trim()?.toString() ?: ""
                viewModel.captchaCode.setValueData(input)
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding?.captchaButton?.setOnDoubleCheckClick {
            sendCaptcha()
        }
        mBinding?.loginButton?.setOnDoubleCheckClick {
            if (loginType == "TikaMobileSms") {
                viewModel.bindNewMobile(Constant.TikaMobileOTPChannelType.SMS)
            } else if (loginType == "TikaMobileWhatsApp") {
                viewModel.bindNewMobile(Constant.TikaMobileOTPChannelType.WhatsApp)
            } else {
                LogUtils.logw(TAG, "loginType is not supported")
            }
        }
        mBinding?.topTitleView?.getBack()?.setOnDoubleCheckClick {
            findNavController().popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before initView attaches any click handler, so the view model already
        // has the number and country when a send or bind request is made.
        viewModel.mobile.setValueData(mobile)
        viewModel.country.setValueData(countryCode)
    }

    override fun initData() {
        super.initData()
        // Both observers are attached before restoreCaptchaCountdown runs, so the countdown values
        // it sets are reflected on the button.
        viewModel.countdownValue.observeSafe(viewLifecycleOwner) {
            updateCaptchaButton(it)
        }
        viewModel.captchaCode.observeSafe(viewLifecycleOwner) {
            onInputChanged()
        }
        restoreCaptchaCountdown()
    }

    /**
     * Turns the saved end time into whole seconds left. For example, an end time 5,500 ms ahead
     * gives 5 and restarts the countdown at 5, while one 800 ms ahead or already past gives 0 and
     * resets it.
     */
    private fun restoreCaptchaCountdown() {
        val endTime = XConfig.getLong("key_next_login_captcha_enable_time")
        val currentTime = System.currentTimeMillis()
        val timeDiffMillis = endTime - currentTime
        val timeRemaining = if (timeDiffMillis > 1000) {
            timeDiffMillis / 1000
        } else {
            0
        }
        if (timeRemaining > 0) {
            val countdownSeconds = timeRemaining.toInt()
            viewModel.setCountdownValue(countdownSeconds)
            viewModel.countdownRemaining = countdownSeconds
            viewModel.startCountdown()
        } else {
            viewModel.resetCountdown()
        }
        // A null countdown counts as -1, which leaves the button disabled with the initial label.
        val currentCountdown = viewModel.countdownValue.value ?: -1
        updateCaptchaButton(currentCountdown)
        // request a code right away when no countdown is running
        if (mBinding?.captchaButton?.isEnabled == true) {
            mBinding?.captchaButton?.performClick()
        }
    }

    private fun sendCaptcha() {
        if (loginType == "TikaMobileSms") {
            viewModel.sendCaptcha(Constant.TikaMobileOTPChannelType.SMS, Constant.TikaSmsCaptchaType.BindMobile)
        } else if (loginType == "TikaMobileWhatsApp") {
            viewModel.sendCaptcha(Constant.TikaMobileOTPChannelType.WhatsApp, Constant.TikaSmsCaptchaType.BindMobile)
        } else {
            LogUtils.logw(TAG, "sendCaptchaRequest() loginType is not supported")
        }
    }

    /**
     * -1 means no countdown state yet and keeps the button disabled. A positive value rewrites the
     * saved end time on every tick: 30 seconds at time t stores t plus 30,000 ms. Zero clears the
     * saved time, re-enables the button and picks the label from codeSent.
     */
    private fun updateCaptchaButton(countdown: Int) {
        if (countdown == -1) {
            mBinding?.captchaButton?.text = id2String(R.string.app_login_btn_get_code)
            mBinding?.captchaButton?.isEnabled = false
        } else if (countdown != 0) {
            XConfig.saveValue("key_next_login_captcha_enable_time", System.currentTimeMillis() + countdown * 1000)
            mBinding?.captchaButton?.text = id2String(R.string.app_login_captcha_countdown, countdown)
            mBinding?.captchaButton?.isEnabled = false
        } else {
            XConfig.saveValue("key_next_login_captcha_enable_time", 0)
            if (viewModel.codeSent.value == true) {
                mBinding?.captchaButton?.text = id2String(R.string.app_login_btn_get_code_again)
            } else {
                mBinding?.captchaButton?.text = id2String(R.string.app_login_btn_get_code)
            }
            mBinding?.captchaButton?.isEnabled = true
        }
    }

    private fun onInputChanged() {
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // Message code 8 finishes the whole hosting activity instead of only popping this screen
        // from the navigation stack.
        if (msg.code == 8) {
            this@TikaBindMobileVerifyCodeFragment.activity?.finish()
        }
    }

}
