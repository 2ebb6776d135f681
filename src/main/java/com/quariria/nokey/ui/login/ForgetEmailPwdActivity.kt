/*
 * Drives an email password-reset screen. The captcha button asks the view model to send a reset
 * captcha, and the confirm button runs local checks before asking it to reset the password. Every
 * observed input or countdown change redraws the captcha button, the confirm button and two
 * password-rule labels from the view model's current values. While a countdown runs, its end time
 * is saved under one key, so reopening the screen restores the seconds left. A true
 * password-update result shows a toast and closes the screen with RESULT_OK one second later.
 */
package com.quariria.nokey.ui.login

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.quariria.android.utils.MainHandlerUtil
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.utils.alphaEx
import com.quariria.nokey.architecture.utils.enableClickViewEx
import com.quariria.nokey.common.Constant
import com.quariria.nokey.databinding.NokeyActivityEmailForgotPasswordBinding
import com.quariria.nokey.network.entity.request.SendEmailCaptchaType

class ForgetEmailPwdActivity : AppActivity<LoginViewModel, NokeyActivityEmailForgotPasswordBinding>() {

    override fun layoutId(): Int = R.layout.nokey_activity_email_forgot_password

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.setModel(viewModel)
        mBinding?.captchaButtonEmail?.setOnDoubleCheckClick(::sendCaptchaClick)
        mBinding?.confirmButton?.setOnDoubleCheckClick(::onConfirmClick)
    }

    override fun initData() {
        super.initData()

        // Each observer ignores the emitted value and redraws everything from current view-model
        // state, so the order of emissions does not matter.
        viewModel?.email?.observeSafe(this, ::onInputChanged)
        viewModel?.captchaCode?.observeSafe(this, ::onInputChanged)
        viewModel?.email?.observeSafe(this, ::onInputChanged)
        viewModel?.password?.observeSafe(this, ::onInputChanged)
        viewModel?.confirmPassword?.observeSafe(this, ::onInputChanged)
        viewModel?.countdownValue?.observeSafe(this, ::onInputChanged)
        viewModel?.passwordUpdated?.observeSafe(this) { onResultLiveData(it) }
        // This runs after the observers are registered, so a countdown value it sets is drawn by
        // updateCaptchaButton.
        restoreCaptchaCountdown()
    }

    private fun sendCaptchaClick(view: View) {
        viewModel?.captchaRequestForEmail(SendEmailCaptchaType.INSTANCE.forget)
    }

    private fun onConfirmClick(view: View) {
        // The checks run in order: email, code, password, then match. The first failure shows its
        // toast and stops the reset.
        if (viewModel?.isEmailValid() == false) {
            showToast(id2String(R.string.app_register_email_invalid))
            return
        }

        if (viewModel?.isCodeValid() == false) {
            showToast(id2String(R.string.app_login_code_invalid))
            return
        }

        if (viewModel?.isPasswordValid() == false) {
            showToast(id2String(R.string.app_register_pwd_invalid))
            return
        }

        val pwd = viewModel?.password?.value
        val confirmPwd = viewModel?.confirmPassword?.value

        // Both values are nullable, so two nulls count as matching and pass this check.
        if (pwd != confirmPwd) {
            showToast(id2String(R.string.app_register_pwd_diff_invalid))
            return
        }

        viewModel?.resetEmailPassword()
    }

    private fun onInputChanged(unit: Any) {
        refreshAllViews()
    }

    private fun refreshAllViews() {
        updateCaptchaButton()
        updateConfirmButton()
        updatePasswordStrength()
    }

    private fun updateCaptchaButton() {
        val countdown = viewModel?.countdownValue?.value ?: 0
        // A null countdown counts as 0. A value of -1 disables the button and shows the get-code
        // text. Any other nonzero value is read as seconds left, and it stores now plus that many
        // seconds: 30 gives now + 30000 ms. A value of 0 clears the stored time, re-enables the
        // button and shows the get-again text once codeSent is true.
        when {
            countdown == -1 -> {
                mBinding?.captchaButtonEmail?.text = id2String(R.string.app_login_btn_get_code)
                mBinding?.captchaButtonEmail?.isEnabled = false
            }
            countdown != 0 -> {
                XConfig.saveValue(
                    "key_next_change_email_pwd_captcha_enable_time",
                    System.currentTimeMillis() + countdown * 1000
                )
                mBinding?.captchaButtonEmail?.text =
                    id2String(R.string.app_login_captcha_countdown, countdown)
                mBinding?.captchaButtonEmail?.isEnabled = false
            }
            else -> {
                XConfig.saveValue("key_next_change_email_pwd_captcha_enable_time", 0)
                val resent = viewModel?.codeSent?.value == true
                mBinding?.captchaButtonEmail?.text =
                    id2String(if (resent) R.string.app_login_btn_get_code_again else R.string.app_login_btn_get_code)
                mBinding?.captchaButtonEmail?.isEnabled = true
            }
        }
    }

    private fun updateConfirmButton() {
        val email = viewModel?.email?.value
        val password = viewModel?.password?.value
        val confirmPassword = viewModel?.confirmPassword?.value

        // The captcha code is not needed to enable the button; it is checked only on click.
        val isEnabled = !email.isNullOrEmpty() && !password.isNullOrEmpty() && !confirmPassword.isNullOrEmpty()
        mBinding?.confirmButton?.isEnabled = isEnabled
        mBinding?.confirmButton?.alphaEx(isEnabled)
    }

    private fun updatePasswordStrength() {
        val password = viewModel?.password?.value
        if (password.isNullOrEmpty()) {
            mBinding?.label1Tv?.setTextColor(id2Color(R.color.W50))
            mBinding?.label2Tv?.setTextColor(id2Color(R.color.W50))
        } else {
            // label1: 长度要求 8-20
            if (password.length !in 8..20) {
                mBinding?.label1Tv?.setTextColor(id2Color(R.color.remark_color))
            } else {
                mBinding?.label1Tv?.setTextColor(id2Color(R.color.W50))
            }
            
            // label2: 至少包含 2 种字符类型
            var count = 0
            // Each pattern counts once if it matches anywhere in the password. A password matching
            // any two of the three patterns passes label2.
            if (Constant.Regex.abcRegex.containsMatchIn(password)) count++
            if (Constant.Regex.numberRegex.containsMatchIn(password)) count++
            if (Constant.Regex.charRegex.containsMatchIn(password)) count++
            
            if (count >= 2) {
                mBinding?.label2Tv?.setTextColor(id2Color(R.color.W50))
            } else {
                mBinding?.label2Tv?.setTextColor(id2Color(R.color.remark_color))
            }
        }
    }

    private fun restoreCaptchaCountdown() {
        val endTime = XConfig.getLong("key_next_change_email_pwd_captcha_enable_time")
        // Milliseconds left become whole seconds only when more than 1000 ms remain. For example,
        // 4500 ms gives 4, while 800 ms, or a past or cleared end time, gives 0 and stops the
        // countdown.
        val left = (endTime - System.currentTimeMillis()).let { if (it > 1000) it / 1000 else 0L }
        mBinding?.captchaButtonEmail?.enableClickViewEx(true)

        if (left > 0) {
            viewModel?.setCountdownValue(left.toInt())
            viewModel?.setCountdownValue(left.toInt())
            viewModel?.startCountdown()
        } else {
            viewModel?.stopCountdown()
        }
    }

    private fun onResultLiveData(flag: Boolean) {
        if (flag) {
            showToast(R.string.app_login_change_pwd_success)
            // The one-second delay lets the success toast appear before the screen finishes.
            MainHandlerUtil.postDelayed({
                setResult(Activity.RESULT_OK)
                finish()
            }, 1000)
        }
    }
}
