/*
 * Collects a phone number and country for binding, then hands both to a code-entry screen by SMS
 * or WhatsApp. Each keystroke pushes the trimmed text into the view model's mobile value, and the
 * view model's country value drives the country label. The country picker returns its choice
 * through an activity-result launcher that writes back into that same country value. Both continue
 * buttons check the number and the network before navigating with a bundle that differs only in
 * its login type.
 */
package com.quariria.nokey.ui.bind

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.jsonToObject
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.toJson
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppFragment
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.utils.applyWindowInsets
import com.quariria.nokey.architecture.utils.hideSoftInput
import com.quariria.nokey.common.Constant
import com.quariria.nokey.component.AppFunctionGate
import com.quariria.nokey.databinding.NokeyFragmentTikaBindMobileInputBinding
import com.quariria.nokey.network.entity.response.CountryCodeBean
import com.quariria.nokey.ui.login.ChooseCountryCodeActivity
import com.quariria.nokey.ui.login.LoginViewModel

class TikaBindMobileInputFragment : AppFragment<LoginViewModel, NokeyFragmentTikaBindMobileInputBinding>() {
    private val logTag = "TikaBindMobileInputFragment"
    private lateinit var chooseLauncher: ActivityResultLauncher<Intent>

    override fun initData() {
        super.initData()

        mBinding?.inputData?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only leading and trailing whitespace is trimmed. For example, " 555 12 " is
                // stored as "555 12", so inner spaces still reach isMobileValid.
                viewModel.mobile.setValueData(s?.trim()?.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        viewModel.country.observeSafe(viewLifecycleOwner) {
            // Fires on each country change, whether it comes from the preferred-country load or
            // from the picker result. The label is shortName and code joined by a space.
            mBinding?.countryCode?.text = "${it.shortName} ${it.code}"
        }

        // Starts the number empty, whatever value the view model already held, so validation never
        // sees a stale number.
        viewModel.mobile.setValueData("")
        viewModel.loadPreferCountryCode2(false)

        AppFunctionGate.loadAppFunction(viewModel, Constant.AppFunctionType.Sms)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mBinding?.root?.applyWindowInsets()

        // The Activity Result API requires this registration before the fragment reaches STARTED.
        // Registering later throws instead of returning a launcher.
        chooseLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // If the result carries no intent or no JSON, country stays null and the current
                // selection is kept.
                val jsonCountryCode = result.data?.let { XActivity.IntentOptions.getJson(it) }
                val country = jsonCountryCode?.let {
                    it.jsonToObject(CountryCodeBean::class.java)
                }
                country?.let {
                    viewModel.country.setValueData(it)
                }
            }
        }

        // Tapping outside the input hides the keyboard
        mBinding?.root?.setOnDoubleCheckClick { activity?.hideSoftInput() }

        mBinding?.countryCode?.setOnDoubleCheckClick {
            val context = context ?: return@setOnDoubleCheckClick
            val intent = Intent(context, ChooseCountryCodeActivity::class.java)
            // Passes the current country as JSON so the picker can start from it. This is null
            // when no country has been set yet.
            XActivity.IntentOptions.setJson(intent, viewModel.country.value?.toJson())
            chooseLauncher.launch(intent)
        }

        mBinding?.btnMobileContinueSMS?.setOnDoubleCheckClick {
            continueWithSMS()
        }

        mBinding?.btnMobileContinueWhatsapp?.setOnDoubleCheckClick {
            continueWithWhatsapp()
        }

        // Visibility is read once, when the view is built. A later change in AppFunctionGate has
        // no effect until initView runs again.
        mBinding?.btnMobileContinueWhatsapp?.visible(AppFunctionGate.isWhatsAppEnabled())
    }

    override fun layoutId() = R.layout.nokey_fragment_tika_bind_mobile_input

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Checks run in order: an invalid number shows a toast and is logged, no connection shows a
     * toast, and only then does navigation happen.
     */
    private fun continueWithSMS() {
        if (!viewModel.isMobileValid()) {
            showToast(R.string.app_common_error_msg_valid_mobile.id2String())
            LogUtils.logi(logTag, "clickMobileContinueSMS isMobileValid=false, mobile:${viewModel.mobile.value}")
            return
        }

        if (!NetworkUtils.isConnected()) {
            showToast(R.string.app_common_error_network.id2String())
            return
        }

        // countryCode becomes "" when no country is set. mobile is passed as-is and may be null.
        findNavController().navigate(
            R.id.action_input_to_code_fragment, bundleOf(
                "loginType" to "TikaMobileSms",
                "countryCode" to (viewModel.country.value?.toJson() ?: ""),
                "mobile" to viewModel.mobile.value
            )
        )
    }

    private fun continueWithWhatsapp() {
        if (!viewModel.isMobileValid()) {
            showToast(R.string.app_common_error_msg_valid_mobile.id2String())
            LogUtils.logi(
                logTag,
                "clickMobileContinueWhatsApp isMobileValid=false, mobile:${viewModel.mobile.value}"
            )
            return
        }

        if (!NetworkUtils.isConnected()) {
            showToast(R.string.app_common_error_network.id2String())
            return
        }

        // The bundle matches the SMS path except that loginType is "TikaMobileWhatsApp", which
        // tells the code screen which channel to use.
        findNavController().navigate(
            R.id.action_input_to_code_fragment, bundleOf(
                "loginType" to "TikaMobileWhatsApp",
                "countryCode" to (viewModel.country.value?.toJson() ?: ""),
                "mobile" to viewModel.mobile.value
            )
        )
    }
}
