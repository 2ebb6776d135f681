/*
 * Lets the user set a new password for an email account after requesting a captcha by email. Each
 * observed field and countdown value in the view model triggers refreshUi, which recomputes the
 * captcha button, the confirm button and the password hint colours from current values. While the
 * countdown runs, its end time is saved under an XConfig key so that resumeCountdown can restart
 * it when the screen opens again. When the view model reports a successful update, a toast is
 * shown and logout is requested a second later, which also closes the screen.
 */
package com.quariria.nokey.ui.login

import android.os.Bundle
import com.quariria.android.utils.MainHandlerUtil
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.utils.alphaEx
import com.quariria.nokey.architecture.utils.enableClickViewEx
import com.quariria.nokey.common.Constant
import com.quariria.nokey.databinding.NokeyActivityEmailChangePasswordBinding
import com.quariria.nokey.R
import com.jeremyliao.liveeventbus.LiveEventBus

class ChangeEmailPwdActivity :
    AppActivity<LoginViewModel, NokeyActivityEmailChangePasswordBinding>() {
    override fun layoutId(): Int {
        return R.layout.nokey_activity_email_change_password
    }

    override fun initData() {
        super.initData()
        // Every observer runs the same full refresh, so the order in which these values change
        // does not matter.
        viewModel?.email?.observeSafe(this) {
            refreshUi()
        }
        viewModel?.captchaCode?.observeSafe(this) {
            refreshUi()
        }
        viewModel?.password?.observeSafe(this) {
            refreshUi()
        }
        viewModel?.confirmPassword?.observeSafe(this) {
            refreshUi()
        }
        viewModel?.countdownValue?.observeSafe(this) {
            refreshUi()
        }
        viewModel?.passwordUpdated?.observeSafe(this) {
            // A null or false value does nothing; only true leads to logout.
            if (it == true) {
                showToast(R.string.app_login_change_pwd_success)
                // The one second delay gives the toast time to appear before the logout event is
                // posted and the screen finishes.
                MainHandlerUtil.postDelayed({
                    requestLogout()
                }, 1000)
            }
        }
        // This runs after the observers are registered, so a restored countdown value updates the
        // captcha button at once.
        resumeCountdown()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.model = viewModel
        mBinding?.captchaButtonEmail?.setOnDoubleCheckClick { viewModel?.sendEmailCaptchaToSelf() }
        mBinding?.confirmButton?.setOnDoubleCheckClick {
            // The rule check runs before the match check, so a weak password shows the rule
            // message even when the two fields also differ.
            if(viewModel?.isPasswordValid() == false){
                showToast(id2String(R.string.app_register_pwd_invalid))
                return@setOnDoubleCheckClick
            } else if (viewModel?.password?.value != viewModel?.confirmPassword?.value){
                showToast(id2String(R.string.app_register_pwd_diff_invalid))
                return@setOnDoubleCheckClick
            }
            viewModel?.updateEmailPassword()
        }
    }

    private fun refreshUi() {
        updateCaptchaButton()
        updateConfirmButton()
        updatePasswordHints()
    }

    private fun updateCaptchaButton() {
        // A missing countdown counts as 0, which is the idle state where the button can be used.
        val countdown = viewModel?.countdownValue?.value ?: 0
        when {
            // -1 shows the first-request label but keeps the button disabled.
            countdown == -1 -> {
                mBinding?.captchaButtonEmail?.text = id2String(R.string.app_login_btn_get_code)
                mBinding?.captchaButtonEmail?.isEnabled = false
            }

            countdown != 0 -> {
                // Stores an absolute time, not the remaining seconds; for example, 45 seconds left
                // at time T stores T + 45000.
                XConfig.saveValue("key_next_change_email_pwd_captcha_enable_time", System.currentTimeMillis() + countdown * 1000)
                mBinding?.captchaButtonEmail?.text =
                    id2String(R.string.app_login_captcha_countdown, countdown)
                mBinding?.captchaButtonEmail?.isEnabled = false
            }

            else -> {
                // A stored 0 makes resumeCountdown compute a negative remainder, so it cancels
                // instead of restarting.
                XConfig.saveValue("key_next_change_email_pwd_captcha_enable_time", 0)
                // The label changes to the resend text once the view model reports that a code was
                // sent.
                val captchaSent = viewModel?.codeSent?.value ?: false
                mBinding?.captchaButtonEmail?.text = id2String(
                    if (captchaSent) {
                        R.string.app_login_btn_get_code_again
                    } else {
                        R.string.app_login_btn_get_code
                    },
                )
                mBinding?.captchaButtonEmail?.isEnabled = true
            }
        }
    }

    private fun updateConfirmButton() {
        // The captcha field is not part of this check; only email, password and confirmation must
        // be non-empty.
        val enabled = !(
                (viewModel?.email?.value ?: "").isEmpty() ||
                        (viewModel?.password?.value ?: "").isEmpty() ||
                        (viewModel?.confirmPassword?.value ?: "").isEmpty()
                )
        mBinding?.confirmButton?.apply {
            isEnabled = enabled
            alphaEx(enabled)
        }
    }

    private fun updatePasswordHints() {
        val password = viewModel?.password?.value ?: ""
        // An empty password shows both hints in the neutral colour rather than as errors.
        if (password.isEmpty()) {
            mBinding?.label1Tv?.setTextColor(id2Color(R.color.W50))
            mBinding?.label2Tv?.setTextColor(id2Color(R.color.W50))
            return
        }
        // Both ends are inclusive: 8 and 20 characters pass, while 7 and 21 fail.
        val lengthValid = password.length in 8..20
        if (lengthValid) {
            mBinding?.label1Tv?.setTextColor(id2Color(R.color.W50))
        } else {
            mBinding?.label1Tv?.setTextColor(id2Color(R.color.remark_color))
        }
        val hasAlpha = Constant.Regex.abcRegex.matches(password)
        val hasDigit = Constant.Regex.numberRegex.matches(password)
        val hasSpecial = Constant.Regex.charRegex.matches(password)
        // The hint turns neutral only when at least two of the three regexes match the whole
        // password; a count of 1 or 0 uses the remark colour.
        val validTypesCount = listOf(hasAlpha, hasDigit, hasSpecial).count { it }
        if (validTypesCount >= 2) {
            mBinding?.label2Tv?.setTextColor(id2Color(R.color.W50))
        } else {
            mBinding?.label2Tv?.setTextColor(id2Color(R.color.remark_color))
        }
    }

    // Restores a captcha countdown that was still running when the screen was last left
    private fun resumeCountdown() {
        val remaining = XConfig.getLong("key_next_change_email_pwd_captcha_enable_time") - System.currentTimeMillis()
        // Integer division drops the part of a second, so 45500 ms left restarts at 45. Anything
        // up to one second counts as expired.
        val countdownSeconds = if (remaining > 1000) remaining / 1000 else 0L
        mBinding?.captchaButtonEmail?.enableClickViewEx(true)
        if (countdownSeconds > 0L) {
            viewModel?.setCountdownValue(countdownSeconds.toInt())
            viewModel?.setCountdownValue(countdownSeconds.toInt())
            viewModel?.startCountdown()
        } else {
            viewModel?.cancelCountdown()
        }
    }

    private fun requestLogout() {
        // Logout is requested by posting on a global event bus key, then this screen closes
        // itself.
        LiveEventBus.get("event_logout_app", String::class.java).post("主动请求退出登录")
        finish()
    }
}
