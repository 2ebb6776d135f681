/*
 * Binds a new email by collecting the email, a captcha code, a password and its confirmation from
 * LiveData fields on LoginViewModel. Observers set up in initView refresh the captcha button, the
 * password hint labels and the confirm button whenever any of these fields changes. On each
 * countdown tick with seconds left, the time the captcha button becomes usable again is saved in
 * XConfig, so initData can resume the countdown when the screen is created again. Submitting runs
 * local checks in a fixed order, then calls createAccount, and a true accountCreated value shows a
 * success toast and finishes the screen.
 */
package com.quariria.nokey.ui.bind

import android.os.Bundle
import android.view.View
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
import com.quariria.nokey.databinding.NokeyActivityBindNewEmailBinding
import com.quariria.nokey.network.entity.request.SendEmailCaptchaType
import com.quariria.nokey.ui.login.LoginViewModel

/**
 * <p>
 * 类描述 绑定新的邮箱
 * </p>
 *
 */
class BindNewEmailActivity : AppActivity<LoginViewModel, NokeyActivityBindNewEmailBinding>() {

    override fun layoutId(): Int {
        return R.layout.nokey_activity_bind_new_email
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mBinding?.model = viewModel
        // Starts the email empty, so the confirm button stays disabled until an email is entered.
        viewModel?.email?.setValueData("")

        viewModel?.email?.observeSafe(this@BindNewEmailActivity) {
            updateConfirmButton()
        }
        viewModel?.password?.observeSafe(this@BindNewEmailActivity) {
            updatePasswordLabels()
            updateConfirmButton()
        }
        viewModel?.captchaCode?.observeSafe(this@BindNewEmailActivity) {
            updateConfirmButton()
        }
        viewModel?.countdownValue?.observeSafe(this@BindNewEmailActivity) {
            updateCaptchaButton()
            updateConfirmButton()
        }
        viewModel?.confirmPassword?.observeSafe(this@BindNewEmailActivity) {
            updateConfirmButton()
        }
        viewModel?.accountCreated?.observeSafe(this@BindNewEmailActivity) {
            if (it) {
                showToast(id2String(R.string.app_common_msg_handle_success))
                // Only a true value reacts: the screen finishes one second after the success
                // toast, and false values are ignored.
                MainHandlerUtil.postDelayed({ finish() }, 1000L)
            }
        }

        mBinding?.captchaButtonEmail?.setOnDoubleCheckClick { sendCaptcha(it) }
        mBinding?.confirmButton?.setOnDoubleCheckClick { submitBinding(it) }
    }

    /**
     * 验证码倒计时更新后，刷新获取验证码按钮的UI
     */
    private fun updateCaptchaButton() {
        // A null countdown counts as 0, the ready state, so the button is enabled.
        val captchaTime = viewModel?.countdownValue?.value ?: 0
        // -1 shows the first-time label but keeps the button disabled.
        if (captchaTime == -1) {
            mBinding?.captchaButtonEmail?.text = id2String(R.string.app_login_btn_get_code)
            mBinding?.captchaButtonEmail?.isEnabled = false
        } else if (captchaTime == 0) {
            //结束的时候记录绑定新邮箱发起验证码的时间戳为0
            XConfig.saveValue("key_next_create_account_email_captcha_enable_time", 0)

            // codeSent chooses between the "get again" label and the first-time label once the
            // countdown ends.
            val isSend = viewModel?.codeSent?.value == true
            val resId = if (isSend) R.string.app_login_btn_get_code_again else R.string.app_login_btn_get_code
            mBinding?.captchaButtonEmail?.text = id2String(resId)
            mBinding?.captchaButtonEmail?.isEnabled = true
        } else {
            //倒计时进行中时记录绑定新邮箱可再次发起验证码的时间戳
            val timeStamp = System.currentTimeMillis() + (captchaTime * 1000)
            // The seconds left become an absolute time. With 30 seconds left at time T, T + 30000
            // ms is stored. captchaTime * 1000 is multiplied as an Int before it is added to the
            // Long.
            XConfig.saveValue("key_next_create_account_email_captcha_enable_time", timeStamp)

            mBinding?.captchaButtonEmail?.text = id2String(R.string.app_login_captcha_countdown, captchaTime)
            mBinding?.captchaButtonEmail?.isEnabled = false
        }
    }

    /**
     * 密码重新赋值后，判断是否合法
     */
    private fun updatePasswordLabels() {
        val password = viewModel?.password?.value
        if (password.isNullOrEmpty()) {
            mBinding?.label1Tv?.setTextColor(id2Color(R.color.W50))
            mBinding?.label2Tv?.setTextColor(id2Color(R.color.W50))
            return
        }
        // Lengths 8 through 20 pass. A 7- or 21-character password turns label1 to remark_color.
        if (password.length in 8 until 21) {
            mBinding?.label1Tv?.setTextColor(id2Color(R.color.W50))
        } else {
            mBinding?.label1Tv?.setTextColor(id2Color(R.color.remark_color))
        }
        val regex = Constant.Regex
        var counter = 0
        //检查是否包含字母
        if (regex.abcRegex.containsMatchIn(password)) {
            counter++
        }
        //检查是否包含数字
        if (regex.numberRegex.containsMatchIn(password)) {
            counter++
        }
        //检查是否包含特殊字符
        if (regex.charRegex.containsMatchIn(password)) {
            counter++
        }
        // At least two of the three character classes must match. For example, a password matching
        // abcRegex and numberRegex but not charRegex gives counter 2, so the label stays neutral.
        if (counter >= 2) {
            mBinding?.label2Tv?.setTextColor(id2Color(R.color.W50))
        } else {
            mBinding?.label2Tv?.setTextColor(id2Color(R.color.remark_color))
        }
    }

    /**
     * 四项数据均不为空时才可提交，刷新UI
     */
    private fun updateConfirmButton() {
        val email = viewModel?.email?.value
        val code = viewModel?.captchaCode?.value
        val pwd = viewModel?.password?.value
        val verifyPwd = viewModel?.confirmPassword?.value
        // Only checks that each field is non-empty. Format and matching checks run later in
        // submitBinding.
        val canSubmit: Boolean = (!email.isNullOrEmpty() && !code.isNullOrEmpty() && !pwd.isNullOrEmpty() && !verifyPwd.isNullOrEmpty())
        mBinding?.confirmButton?.isEnabled = canSubmit
        mBinding?.confirmButton?.alphaEx(canSubmit)
    }

    override fun initData() {
        super.initData()
        // Restores the countdown after the base initData, using the timestamp that
        // updateCaptchaButton stored.
        restoreCaptchaCountdown()
    }

    /**
     * 判断是否需要恢复倒计时
     */
    private fun restoreCaptchaCountdown() {
        // 根据存储时间戳，计算获取验证码时间差
        val targetTime = XConfig.getLong("key_next_create_account_email_captcha_enable_time")
        // Example: stored T+30000 and now T+10500 give diff 19500, so time is 19. A diff of 1000
        // ms or less, or a stored 0, gives 0.
        val diffInMs = targetTime - System.currentTimeMillis()
        val time: Long = if (diffInMs > 1000L) {
            diffInMs / 1000
        } else {
            0
        }

        mBinding?.captchaButtonEmail?.enableClickViewEx(true)

        if (time > 0) {
            // 恢复倒计时
            viewModel?.setCountdownValue(time.toInt())
            // The shown value and countdownRemaining both start from the restored seconds before
            // startCountdown runs.
            viewModel?.countdownRemaining = time.toInt()
            viewModel?.startCountdown()
        } else {
            // With no time left, the countdown is reset instead of resumed.
            viewModel?.resetCountdown()
        }
    }

    /**
     * 获取验证码
     *
     * @param view: View
     */
    private fun sendCaptcha(view: View) {
        // Always asks for a captcha of the reg type. The clicked view is not used.
        viewModel?.captchaRequestForEmail(SendEmailCaptchaType.INSTANCE.reg)
    }

    /**
     * 提交数据
     *
     * @param view: View
     */
    private fun submitBinding(view: View) {
        // Without a view model, a click does nothing.
        val viewModel = viewModel ?: return
        /**
         *校验邮箱是否合法
         */
        if (!viewModel.isEmailValid()) {
            // The checks run in order: email, code, password, then match. The first one that fails
            // shows its toast and stops the submit.
            showToast(id2String(R.string.app_register_email_invalid))
            return
        }
        /**
         *校验验证码是否合法
         */
        if (!viewModel.isCodeValid()) {
            showToast(id2String(R.string.app_login_code_invalid))
            return
        }
        /**
         *校验密码是否合法
         */
        if (!viewModel.isPasswordValid()) {
            showToast(id2String(R.string.app_register_pwd_invalid))
            return
        }
        /**
         *校验密码是否相同
         */
        if (viewModel.password.value != viewModel.confirmPassword.value) {
            showToast(id2String(R.string.app_register_pwd_diff_invalid))
            return
        }

        // Reached only when all four checks pass. The result comes back through the accountCreated
        // observer.
        viewModel.createAccount()
    }

}
