/*
 * Shows the email passed in the arguments and collects a password. Each keystroke goes into the
 * shared LoginViewModel, and the login button's enabled state and alpha follow the view model's
 * verdict. A login tap hands off to the view model. Event code 4096 clears a stored captcha time
 * and opens the main page with the current vehicle's sn. An "account does not exist" result shows
 * a dialog that leads to the create-account screen.
 */
package com.quariria.nokey.ui.login

import com.afollestad.materialdialogs.MaterialDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppFragment
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.applyWindowInsets
import com.quariria.nokey.architecture.utils.alphaEx
import com.quariria.nokey.databinding.NokeyFragmentTikaLoginEmailPwdBinding
import com.quariria.nokey.ui.createMainPageIntent

/**
 * <pre>
 * desc   : TIKA 邮箱+密码登录页
 * </pre>
 */
class TikaLoginEmailPwdFragment : AppFragment<LoginViewModel, NokeyFragmentTikaLoginEmailPwdBinding>() {
    private val tag = "TikaLoginEmailPwdFragment"

    private val pageKey = "TikaEmailPassword"

    /**
     * Read once from the arguments on first access; becomes an empty string when the "email"
     * argument is absent.
     */
    val email : String by lazy {
        arguments?.getString("email").orEmpty()
    }

    override fun layoutId(): Int = R.layout.nokey_fragment_tika_login_email_pwd

    override fun isShareVM(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pushed into the view model in onCreate, before any view exists, so the view model holds
        // the email before a login tap is possible.
        viewModel.email.setValueData(email)
    }

    private fun refreshLoginButton() {
        val canLogin = viewModel.isLoginButtonEnabled()
        // Enabled state and alpha come from the same flag, so the button never looks active while
        // disabled.
        mBinding?.loginButton?.isEnabled = canLogin
        mBinding?.loginButton?.alphaEx(canLogin)
    }

    private fun toControlPage2() {
        // Returns early when the fragment is detached, since there is no activity to start the
        // main page from.
        val activity = activity ?: run {
            LogUtils.logi(tag, "toControlPage() activity is null, return")
            return
        }
        LogUtils.logi(tag, "toControlPage   ------------------------------")
        val intent = activity.createMainPageIntent()
        with(XActivity.IntentOptions) {
            // The sn is null when no current vehicle value is set.
            intent.sn = App.instance().currentVehicle.value?.sn
            intent.fromPageName = LoginActivity::class.java.simpleName
        }
        activity.startActivity(intent)
        // Finishing the activity keeps the back button from returning to the login flow.
        activity.finish()
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            4096 -> {
                // The captcha enable time is reset to 0 before navigating away.
                XConfig.saveValue("key_next_login_captcha_enable_time", 0)
                toControlPage2()
            }
        }
    }

    override fun initData() {
        super.initData()
        // The password value itself is ignored; each change only re-evaluates the login button.
        viewModel.password.observeSafe(viewLifecycleOwner, ::onAccountInputChanged)
        viewModel.accountNotExist.observeSafe(viewLifecycleOwner, ::onNeedRegisterResult)
    }

    private fun onAccountInputChanged(value: String) {
        refreshLoginButton()
    }

    private fun onNeedRegisterResult(accountNotExist: Boolean) {
        if (accountNotExist) {
            // 弹出去注册
            showSingleDialog(msg = id2String(R.string.app_login_need_register_dialog_content),
                okTextResId = R.string.app_login_need_register_dialog_btn_sure, okActionCallback = ::onRegisterDialogConfirmed)
            // Resetting to false stops the dialog from appearing again when the observer receives
            // the same value later.
            viewModel.accountNotExist.setValueData(false)
        }
    }

    private fun onRegisterDialogConfirmed(dialog: MaterialDialog) {
        goToCreateAccountPage(null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.contentView?.applyWindowInsets()
        mBinding?.backImg?.setOnDoubleCheckClick(::onBackClick)
        mBinding?.tvTargetValue?.text = email
        mBinding?.inputData?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field rather than the callback's text and trims it, so leading and
                // trailing spaces never reach the password.
                val text = mBinding?.inputData?.getText()?.toString()?.trim() ?: ""
                viewModel.password.setValueData(text)
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        mBinding?.loginButton?.setOnDoubleCheckClick(::onLoginClick)
        mBinding?.forgetPasswordTv?.setOnDoubleCheckClick(::openForgetPasswordPage)
    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onLoginClick(view: View) {
        viewModel.loginForEmailPassword()
    }

    private fun openForgetPasswordPage(view: View) {
        val ctx = activity ?: return
        ctx.startActivity(Intent(ctx, ForgetEmailPwdActivity::class.java))
    }

    fun goToCreateAccountPage(view: View?) {
        val ctx = activity ?: run {
            LogUtils.logi(tag, "go2CreateAccountPage activity is null, return")
            return
        }
        // Calls under the same key within 1000 ms are dropped, so a quick double trigger opens
        // only one create-account screen.
        if (!DebouncingUtils.isValid("go2CreateAccountPage", 1000L)) {
            // 1000毫秒间隔保护
            return
        }
        // Clears the typed password before leaving this page.
        viewModel.password.setValueData("")
        val intent = Intent(ctx, CreateAccountEmailActivity::class.java)
        intent.putExtra("email", email)
        ctx.startActivity(intent)
        // Pops this fragment once the new activity starts, so it is no longer on the back stack
        // behind that activity.
        findNavController().popBackStack()
    }
}
