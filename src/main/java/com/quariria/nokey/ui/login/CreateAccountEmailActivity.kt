/*
 * Runs the email registration screen on top of LoginViewModel. Observers on email, password,
 * confirmation, captcha code and countdown LiveData keep the captcha and create-account buttons up
 * to date. Tapping create runs the view model's checks in a fixed order before calling
 * createAccount. The captcha countdown's end time is saved in XConfig as an absolute timestamp, so
 * reopening the screen resumes the remaining seconds. When accountCreated turns true, a toast is
 * shown and the activity finishes one second later.
 */
package com.quariria.nokey.ui.login

import android.os.Bundle
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.MainHandlerUtil
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.setValueData
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.utils.alphaEx
import com.quariria.nokey.architecture.utils.enableClickViewEx
import com.quariria.nokey.common.Constant
import com.quariria.nokey.databinding.NokeyActivityCreateAccountEmailBinding
import com.quariria.nokey.network.entity.request.SendEmailCaptchaType

class CreateAccountEmailActivity : AppActivity<LoginViewModel, NokeyActivityCreateAccountEmailBinding>() {

    override fun layoutId(): Int {
        return R.layout.nokey_activity_create_account_email
    }

    override fun initData() {
        super.initData()
        // Runs before the country code load and seeds countdownValue from the saved end time.
        restoreCaptchaCountdown()
        viewModel?.loadPreferCountryCode()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.model = viewModel

        // Clears any email held by the view model, so the create button starts disabled until an
        // address is typed.
        viewModel?.email?.setValueData("")

        viewModel?.email?.observeSafe(this) {
            updateCreateAccountButton()
        }

        viewModel?.password?.observeSafe(this) {
            updatePasswordLabels()
            updateCreateAccountButton()
        }

        viewModel?.captchaCode?.observeSafe(this) {
            updateCreateAccountButton()
        }

        // Each countdown tick drives the captcha button label and enabled state, and it also
        // re-evaluates the create button.
        viewModel?.countdownValue?.observeSafe(this) {
            updateCaptchaButton()
            updateCreateAccountButton()
        }

        viewModel?.confirmPassword?.observeSafe(this) {
            updateCreateAccountButton()
        }

        viewModel?.accountCreated?.observeSafe(this) { result ->
            if (result) {
                showToast(id2String(R.string.app_register_success_toast))
                // The 1000 ms delay lets the success toast show before the activity closes.
                MainHandlerUtil.postDelayed({ backToLoginPage() }, 1000)
            }
        }
        mBinding?.captchaButtonEmail?.setOnDoubleCheckClick {
            viewModel?.captchaRequestForEmail(SendEmailCaptchaType.INSTANCE.reg)
        }
        mBinding?.createAccount?.setOnDoubleCheckClick {
            // The checks run in this order: email, code, password rules, then password equality.
            // Only the first failing check shows its toast, and createAccount runs only when all
            // four pass.
            viewModel?.let {
                if (it.isEmailValid()) {
                    if (it.isCodeValid()) {
                        if (it.isPasswordValid()) {
                            if (it.password.value == it.confirmPassword.value) {
                                it.createAccount()
                            } else {
                                showToast(id2String(R.string.app_register_pwd_diff_invalid))
                            }
                        } else {
                            showToast(id2String(R.string.app_register_pwd_invalid))
                        }
                    } else {
                        showToast(id2String(R.string.app_login_code_invalid))
                    }
                } else {
                    showToast(id2String(R.string.app_register_email_invalid))
                }
            }
        }
    }

    /**
     * Finishing simply pops this activity, returning to whatever screen opened it.
     */
    private fun backToLoginPage() {
        LogUtils.logi(TAG, "backToLoginPage()")
        finish()
    }

    /**
     * Maps countdownValue onto the captcha button. A value of -1 disables it with the initial
     * label. A positive n disables it and rewrites the stored end time as now plus n*1000 ms on
     * every tick; for example, n=30 at time T stores T+30000. A value of 0 clears the stored time
     * and enables the button, with the "again" label once codeSent is true.
     */
    private fun updateCaptchaButton() {
        val second = viewModel?.countdownValue?.value ?: 0
        if (second == -1) {
            mBinding?.captchaButtonEmail?.text = id2String(R.string.app_login_btn_get_code)
            mBinding?.captchaButtonEmail?.isEnabled = false
        } else if (second != 0) {
            XConfig.saveValue("key_next_create_account_email_captcha_enable_time",
                System.currentTimeMillis() + second * 1000)
            mBinding?.captchaButtonEmail?.text = id2String(R.string.app_login_captcha_countdown, second)
            mBinding?.captchaButtonEmail?.isEnabled = false
        } else {
            XConfig.saveValue("key_next_create_account_email_captcha_enable_time", 0)
            val isFirst = viewModel?.codeSent?.value == true
            mBinding?.captchaButtonEmail?.text =
                id2String(if (isFirst) R.string.app_login_btn_get_code_again
                else R.string.app_login_btn_get_code)
            mBinding?.captchaButtonEmail?.isEnabled = true
        }
    }

    private fun updatePasswordLabels() {
        val password = viewModel?.password?.value
        // With no password, both labels stay neutral rather than showing errors.
        if (password.isNullOrEmpty()) {
            mBinding?.label1Tv?.setTextColor(id2Color(R.color.W50))
            mBinding?.label2Tv?.setTextColor(id2Color(R.color.W50))
        } else {
            //密码长度需要在8-20位之间
            if (password.length in 8..20) {
                mBinding?.label1Tv?.setTextColor(id2Color(R.color.W50))
            } else {
                mBinding?.label1Tv?.setTextColor(id2Color(R.color.remark_color))
            }

            // Regex.matches needs the whole password to match, so each regex adds at most one to
            // count. Label 2 turns neutral only when at least two of the three match.
            Constant.Regex.run {
                var count = 0
                if (abcRegex.matches(password)) count++
                if (numberRegex.matches(password)) count++
                if (charRegex.matches(password)) count++
                if (count >= 2) mBinding?.label2Tv?.setTextColor(id2Color(R.color.W50))
                else mBinding?.label2Tv?.setTextColor(id2Color(R.color.remark_color))
            }
        }
    }

    private fun updateCreateAccountButton() {
        // Only checks that all four fields are non-null and non-empty; their content is validated
        // on click.
        val enable =
            !viewModel?.email?.value.isNullOrEmpty() && !viewModel?.captchaCode?.value.isNullOrEmpty() && !viewModel?.password?.value.isNullOrEmpty() && !viewModel?.confirmPassword?.value.isNullOrEmpty()
        mBinding?.createAccount?.isEnabled = enable
        mBinding?.createAccount?.run {
            alphaEx(enable)
        }
    }

    private fun restoreCaptchaCountdown() {
        // The remaining milliseconds are truncated to whole seconds, and anything at or below 1000
        // ms counts as expired. For example, a stored time of T+30500 read at T gives 30.
        var second = XConfig.getLong("key_next_create_account_email_captcha_enable_time") - System
            .currentTimeMillis()
        second = if (second > 1000) (second / 1000) else 0

        mBinding?.captchaButtonEmail?.enableClickViewEx(true)
        // A positive remainder restarts the countdown from that value; otherwise the countdown is
        // reset.
        if (second > 0) {
            viewModel?.setCountdownValue(second.toInt())
            viewModel?.setCountdownValue(second.toInt())

            viewModel?.startCountdown()
        } else {
            viewModel?.resetCountdown()
        }
    }
}
