/*
 * Runs the login input screen. It decides whether the typed text is a phone number or an email
 * address, and shows the matching continue buttons. Both values go into the shared LoginViewModel,
 * and passwordVisible is used as the agreement-accepted flag. After validation, the agreement
 * check and a network check, the chosen login type and input are saved to XConfig, and the screen
 * navigates to the code or password screen. The country comes back from ChooseCountryCodeActivity
 * as JSON. restoreSavedInput must run after the TextWatcher is attached, so that restored text
 * refreshes the buttons and the view model.
 */
package com.quariria.nokey.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.covertClickSpan
import com.quariria.android.utils.covertHighlightSpan
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.jsonToObject
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.toJson
import com.quariria.android.utils.visible
import com.quariria.environment.EnvTypeConstant
import com.quariria.environment.EnvironmentService
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppFragment
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.utils.applyWindowInsets
import com.quariria.nokey.architecture.utils.hideSoftInput
import com.quariria.nokey.common.Constant
import com.quariria.nokey.component.AppFunctionGate
import com.quariria.nokey.databinding.NokeyFragmentTikaLoginInputBinding
import com.quariria.nokey.network.entity.response.CountryCodeBean
import com.quariria.nokey.ui.develop.DevelopSettingsActivity
import com.quariria.nokey.ui.develop.ThrottleGuard
import com.quariria.nokey.ui.v3.LanguageSettingActivity
import com.quariria.nokey.utils.ActivityLauncher
import com.quariria.nokey.utils.AgreementNavigator
import com.quariria.nokey.utils.ValueConsumer

@Suppress("DEPRECATION")
class TikaLoginInputFragment : AppFragment<LoginViewModel, NokeyFragmentTikaLoginInputBinding>() {
    /**
     * Tag passed to LogUtils for the validation-failure logs below.
     */
    private val logTag = "TikaLoginInputFragment"
    /**
     * Assigned in initView before any click listener can launch it; the countryCode click uses it
     * to open the country picker.
     */
    private lateinit var chooseLauncher: ActivityResultLauncher<Intent>

    override fun layoutId(): Int {
        return R.layout.nokey_fragment_tika_login_input
    }

    /**
     * Returns true, which suggests the LoginViewModel is shared with the code and password screens
     * that this fragment navigates to.
     */
    override fun isShareVM(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks the view model for a preferred country code, so that the country observer in
        // initData has a value to show.
        viewModel.loadPreferCountryCode2(false)
        AppFunctionGate.applyFunctionType(viewModel, Constant.AppFunctionType.Sms)
    }

    override fun initData() {
        super.initData()
        // passwordVisible holds the agreement checkbox state here, not password visibility; each
        // change redraws the checkbox icon.
        viewModel.passwordVisible.observeSafe(this) { isChecked -> updateAgreementIcon(isChecked) }
        viewModel.country.observeSafe(viewLifecycleOwner) { country -> showCountryCode(country) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Applies window insets to the content view.
        mBinding?.contentView?.applyWindowInsets()

        // The Activity Result API only accepts registration before the fragment is started, so it
        // happens during view setup rather than on click.
        chooseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onChooseCountryResult(result)
        }

        mBinding?.run {
            root.setOnDoubleCheckClick {
                activity?.hideSoftInput()
            }
            // Taps are counted by ThrottleGuard, and the dialog shows only when throttleCall invokes
            // its callback.
            appNameTv.setOnClickListener { openDeveloperGate() }
            changeLanguageTv.setOnDoubleCheckClick {
                context?.let {
                    ActivityLauncher.launch(it, Intent(it, LanguageSettingActivity::class.java))
                }
            }
            bottomPrivacyTv.text = buildPrivacyText()
            bottomPrivacyTv.movementMethod = LinkMovementMethod.getInstance()
            llAgreement.setOnClickListener {
                // A null value counts as unchecked, so the first tap sets the flag to true.
                viewModel.passwordVisible.setValueData(!(viewModel.passwordVisible.value == true))
            }
            countryCode.setOnDoubleCheckClick {
                context?.let {
                    chooseLauncher.launch(
                        Intent(
                            it,
                            ChooseCountryCodeActivity::class.java
                        ).also {
                            // Sends the current country as JSON so the picker can start from it;
                            // this is null if no country is loaded yet.
                            XActivity.IntentOptions.setJson(it, viewModel.country.value?.toJson())
                        }
                    )
                }
            }
            appNameTv.text = id2String(
                R.string.app_login_app_name,
                when (EnvironmentService.appServerType) {
                    EnvTypeConstant.ENV_TYPE_PROD -> id2String(R.string.app_common_app_name)
                    else -> id2String(R.string.app_common_app_name) + "-" + EnvironmentService.appServerType!!.label
                }
            )

            btnMobileContinueSMS.setOnDoubleCheckClick {
                onMobileSmsContinue()
            }
            btnMobileContinueWhatsapp.setOnDoubleCheckClick {
                onMobileWhatsAppContinue()
            }
            btnEmailContinuePWD.setOnDoubleCheckClick {
                onEmailPasswordContinue()
            }
            btnEmailContinueCode.setOnDoubleCheckClick {
                onEmailCodeContinue()
            }
            btnContinue.setOnDoubleCheckClick {
                // Visible only while the input is empty, so it just prompts the user to type an
                // email or phone number.
                showToast(id2String(R.string.app_login_msg_input_email_phone))
            }
            inputData.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                    //empty
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // Trimmed, so " 123 " is classified as "123"; a null or all-blank text counts
                    // as empty.
                    val input = text?.trim()?.toString()
                    when {
                        input.isNullOrEmpty() -> {
                            btnContinue.visible()
                            countryCode.gone()
                            btnMobileContinueSMS.gone()
                            btnMobileContinueWhatsapp.gone()
                            btnEmailContinueCode.gone()
                            btnEmailContinuePWD.gone()
                        }
                        // Treated as a phone number only if it matches numberRegex and is at most
                        // 12 characters. For example, an 11-digit "13800138000" shows the phone
                        // buttons, while a 13-digit string falls to the email branch.
                        Constant.Regex.numberRegex.matches(input) && input.length <= 12 -> {
                            btnContinue.gone()
                            countryCode.visible()
                            btnMobileContinueSMS.visible()
                            // The WhatsApp button is shown only when AppFunctionGate enables
                            // WhatsApp.
                            btnMobileContinueWhatsapp.visible(AppFunctionGate.isWhatsAppEnabled())
                            emailContinueGroup.gone()
                        }
                        else -> {
                            btnContinue.gone()
                            countryCode.gone()
                            btnMobileContinueSMS.gone()
                            btnMobileContinueWhatsapp.gone()
                            emailContinueGroup.visible()
                        }
                    }
                    // Both fields get the same text, so whichever validator a button calls has the
                    // current input; the button shown decides which one is used.
                    viewModel.mobile.setValueData(input)
                    viewModel.email.setValueData(input)
                }

                override fun afterTextChanged(text: Editable?) {
                    //empty
                }
            })
        }
        restoreSavedInput()
    }

    private fun onChooseCountryResult(result: ActivityResult) {
        // A cancelled picker, a missing extra or JSON that fails to parse all leave the current
        // country unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            val countryJson = result.data?.let { XActivity.IntentOptions.getJson(it) }
            val country = countryJson?.jsonToObject(CountryCodeBean::class.java)
            country?.let { viewModel.country.setValueData(it) }
        }
    }

    private fun showDeveloperDialog() {
        // The dialog cannot be dismissed by tapping outside it, so the user must pick one of the
        // buttons.
        showMultiDialog(
            title = "隐藏功能提示",
            msg = "你要跳转到开发者选项页面吗？",
            okActionCallback = {
                context?.let {
                    startActivity(
                        Intent(
                            it,
                            DevelopSettingsActivity::class.java
                        )
                    )
                }
            },
            cancelable = false
        )
    }

    private fun openDeveloperGate() {
        // The dialog opens only when ThrottleGuard decides the tap sequence qualifies.
        ThrottleGuard.instance.throttleCall {
            showDeveloperDialog()
        }
    }

    private fun updateAgreementIcon(isChecked: Boolean) {
        if (isChecked) {
            mBinding?.agreementIcon?.setImageResource(R.drawable.icon_select_black_20)
        } else {
            mBinding?.agreementIcon?.setImageResource(R.drawable.icon_unselect_gray_20)
        }
    }

    private fun showCountryCode(country: CountryCodeBean) {
        mBinding?.countryCode?.text =
            country.shortName + " " + country.code
    }

    private fun onEmailCodeContinue() {
        // Checks the view model's email, not the raw field text. On failure it shows a toast, logs
        // the rejected value and stops before the agreement dialog.
        if (viewModel.isEmailValid().not()) {
            showToast(id2String(R.string.app_register_email_invalid))
            LogUtils.logi(logTag, "clickEmailContinueCode isEmailValid=false, email:${viewModel.email.value}")
            return
        }
        checkAgreement {
            if (it) {
                // The code screen is reached only when the agreement callback reports acceptance;
                // a refusal does nothing.
                navigateToCodeFragment("TikaEmailCode")
            }
        }
    }

    private fun onEmailPasswordContinue() {
        if (viewModel.isEmailValid().not()) {
            showToast(id2String(R.string.app_register_email_invalid))
            LogUtils.logi(logTag, "clickEmailContinuePassword isEmailValid=false, email:${viewModel.email.value}")
            return
        }
        checkAgreement {
            if (it) {
                // Email-with-password is the only path that goes to the password screen; the other
                // three login types go to the code screen.
                navigateToPasswordFragment("TikaEmailPassword")
            }
        }
    }

    private fun onMobileSmsContinue() {
        // Same check and early return as the email paths, but using mobile validation and the
        // mobile error message.
        if (viewModel.isMobileValid().not()) {
            showToast(id2String(R.string.app_common_error_msg_valid_mobile))
            LogUtils.logi(logTag, "clickMobileContinueSMS isMobileValid=false, mobile:${viewModel.mobile.value}")
            return
        }
        checkAgreement {
            if (it) {
                navigateToCodeFragment("TikaMobileSms")
            }
        }
    }

    private fun onMobileWhatsAppContinue() {
        if (viewModel.isMobileValid().not()) {
            showToast(id2String(R.string.app_common_error_msg_valid_mobile))
            LogUtils.logi(logTag, "clickMobileContinueWhatsApp isMobileValid=false, mobile:${viewModel.mobile.value}")
            return
        }
        checkAgreement {
            if (it) {
                // Shares the code screen with SMS; the loginType string is what tells the next
                // screen which channel to use.
                navigateToCodeFragment("TikaMobileWhatsApp")
            }
        }
    }

    private fun navigateToPasswordFragment(loginType: String) {
        // The network check runs before saveLoginType, so an offline attempt leaves the stored
        // login type and input unchanged.
        if (!NetworkUtils.isConnected()) {
            showToast(id2String(R.string.app_common_error_network))
            return
        }
        saveLoginType(loginType)
        findNavController().navigate(
            R.id.action_input_to_pwd_fragment,
            Bundle().apply {
                putString("loginType", loginType)
                // Sends the raw field text, which is not trimmed the way the view model's copy is.
                putString("email", mBinding?.inputData?.text.toString())
            }
        )
    }

    private fun navigateToCodeFragment(loginType: String) {
        if (!NetworkUtils.isConnected()) {
            showToast(id2String(R.string.app_common_error_network))
            return
        }
        saveLoginType(loginType)
        findNavController().navigate(
            R.id.action_input_to_code_fragment,
            Bundle().apply {
                putString("loginType", loginType)
                // If no country is loaded, an empty string is sent instead of JSON.
                putString("countryCode", viewModel.country.value?.toJson() ?: "")
                putString("mobile", mBinding?.inputData?.text.toString())
                // Both mobile and email get the same text, so the code screen can read whichever
                // one matches its loginType.
                putString("email", mBinding?.inputData?.text.toString())
            }
        )
    }

    private fun saveLoginType(loginType: String) {
        XConfig.saveValue("loginType", loginType)
        // For mobile types it stores the country and number and removes email. Email types do the
        // reverse. Any other string only updates loginType, so restoreSavedInput always finds the
        // field that matches the stored type.
        if (arrayOf("TikaMobileSms", "TikaMobileWhatsApp").contains(loginType)) {
            XConfig.saveValue("countryCode", viewModel.country.value?.toJson() ?: "")
            XConfig.saveValue("mobile", mBinding?.inputData?.text.toString())
            XConfig.remove("email")
        } else if (arrayOf("TikaEmailCode", "TikaEmailPassword").contains(loginType)) {
            XConfig.remove("countryCode")
            XConfig.remove("mobile")
            XConfig.saveValue("email", mBinding?.inputData?.text.toString())
        }
    }

    private fun restoreSavedInput() {
        // An empty or unknown stored type matches neither branch, so the field stays empty.
        val loginType = XConfig.getString("loginType", "")
        if (arrayOf("TikaMobileSms", "TikaMobileWhatsApp").contains(loginType)) {
            // setText fires the TextWatcher, which sets the button visibility and the view model
            // values exactly as if the user had typed the text.
            mBinding?.inputData?.setText(XConfig.getString("mobile", ""))
        } else if (arrayOf("TikaEmailCode", "TikaEmailPassword").contains(loginType)) {
            mBinding?.inputData?.setText(XConfig.getString("email", ""))
        }
    }

    private fun checkAgreement(callback: ValueConsumer<Boolean>) {
        // Already accepted: the callback gets true right away. Otherwise a dialog asks for
        // consent.
        if (viewModel.passwordVisible.value != true) {
            // If showCustomDialog returns null, no dialog appears and the callback is never
            // called, so the action silently does nothing.
            showCustomDialog(R.layout.layout_dialog_login_agree).run {
                this?.run {
                    val contentTextView = getCustomView().findViewById<TextView>(R.id.contentTextView)
                    contentTextView.text = buildPrivacyText()
                    contentTextView.movementMethod = LinkMovementMethod.getInstance()
                    getCustomView().findViewById<View>(R.id.agreeTextView).setOnDoubleCheckClick {
                        dismiss()
                        // Accepting in the dialog also ticks the on-screen checkbox through the
                        // observer, so later actions skip the dialog.
                        viewModel.passwordVisible.setValueData(true)
                        callback.accept(true)
                    }
                    getCustomView().findViewById<View>(R.id.disagreeTextView).setOnDoubleCheckClick {
                        dismiss()
                        // A refusal reports false without changing the flag, so the next attempt
                        // shows the dialog again.
                        callback.accept(false)
                    }
                }
            }
        } else callback.accept(true)
    }

    private fun buildPrivacyText(): CharSequence {
        // Highlights the two agreement phrases inside the full label, then makes them clickable.
        // The LinkMovementMethod set by callers is needed for those click spans to receive taps.
        return id2String(R.string.app_login_label_total)
            .covertHighlightSpan(id2String(R.string.app_login_user_agreement_high), id2Color(R.color.AA))
            .covertHighlightSpan(id2String(R.string.app_login_privacy_policy_high), id2Color(R.color.AA))
            .covertClickSpan(id2String(R.string.app_login_user_agreement_high)) { openUserAgreement() }
            .covertClickSpan(id2String(R.string.app_login_privacy_policy_high)) { openPrivacyPolicy() }
    }

    private fun openUserAgreement() {
        // Does nothing if the fragment is no longer attached to a context.
        context?.let {
            AgreementNavigator.openUserAgreement(it)
        }
    }

    private fun openPrivacyPolicy() {
        context?.let {
            AgreementNavigator.openPrivacyPolicy(it)
        }
    }
}
