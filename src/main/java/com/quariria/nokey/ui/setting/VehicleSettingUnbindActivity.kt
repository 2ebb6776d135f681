/*
 * Runs the vehicle unbind screen. It reads a serial and a MAC address from the launching intent,
 * then picks a path with AppInfoUtils.isNotTika(): a captcha sent to a mobile number, or a
 * password on the email layout. Text watchers on both input fields push readiness flags into the
 * view model, which the bound layout reads through page and model. The unbindResult observer picks
 * the next screen, and unbindVehicle may ask for confirmation in a dialog whose buttons
 * DialogStyler recolors.
 */
package com.quariria.nokey.ui.setting

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.quariria.android.utils.covertBoldSpan
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.visible
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.NokeyActivityVehicleSettingUnbindVerifyBinding
import com.quariria.nokey.ui.setting.model.VehicleSettingUnbindViewModel
import com.quariria.nokey.ui.startMainPage
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.utils.AppInfoUtils

/**
 * @description : 解绑车辆
 */
class VehicleSettingUnbindActivity :
    AppActivity<VehicleSettingUnbindViewModel, NokeyActivityVehicleSettingUnbindVerifyBinding>() {

    /**
     * A missing serial falls back to an empty string, so loadData and both unbind calls always get
     * a non-null value. The annotation names the generated getter snProperty.
     */
    @get:JvmName("snProperty") private val sn: String by lazy { XActivity.IntentOptions.getSn(intent) ?: "" }
    private val macAddress: String by lazy { XActivity.IntentOptions.getMacAddress(intent) ?: "" }

    /**
     * Defaults to KeyVersion.PRO.type when the launcher passes no bizType extra, so a missing
     * extra counts as PRO in initData.
     */
    private val bizType: Int by lazy {
        intent.getIntExtra("bizType", KeyVersion.PRO.type)
    }
    override fun initData() {
        super.initData()
        // Only the non-Tika PRO case gets app_unbind_tip_2; every other combination, including any
        // Tika case, gets app_unbind_tip_2_2.
        if (AppInfoUtils.isNotTika() && bizType == KeyVersion.PRO.type) {
            mBinding?.label2?.apply { text = id2String(R.string.app_unbind_tip_2) }
        } else {
            mBinding?.label2?.apply { text = id2String(R.string.app_unbind_tip_2_2) }
        }
        // Null results are ignored. Success with a non-empty second value opens the success screen
        // and returns without finishing this activity. Success with a null or empty second value
        // goes to the main page and finishes. A false first value changes nothing here.
        viewModel?.unbindResult?.observeSafe(this) {
            if (it == null) {
                return@observeSafe
            }
            if (it.first && !it.second.isNullOrEmpty()) {
                VehicleSettingUnBindSuccessActivity.start(this, sn, it.second)
                return@observeSafe
            }
            if (it.first) {
                startMainPage()
                finish()
            }
        }
        viewModel?.loadData(this.sn)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.apply {
            // These binding variables let layout click handlers call this activity's public
            // methods, such as unbindVehicle(View), and read view model state.
            page = this@VehicleSettingUnbindActivity
            model = viewModel
        }
        mBinding?.etVerifyCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // For example, typing five characters shows the clear button but sets isSending
                // false. The sixth character sets it true, and any longer code also counts.
                val minLegalVerifyLen = 6
                val hasChars = (mBinding?.etVerifyCode?.text?.length ?: 0) > 0

                mBinding?.let {
                    it.tvCleanCaptcha.visible(hasChars)
                }
                this@VehicleSettingUnbindActivity.viewModel?.isSending?.setValueData(
                    (mBinding?.etVerifyCode?.text?.length ?: 0) >= minLegalVerifyLen
                )
            }

        })

        mBinding?.passwordEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // hasChars holds the length, not a boolean, so isBusy becomes true for any
                // non-empty password.
                val hasChars = (mBinding?.passwordEditText?.text?.length ?: 0)
                this@VehicleSettingUnbindActivity.viewModel?.isBusy?.setValueData(hasChars > 0)
            }

        })

        // This uses the same switch as verifyAndUnbind, so the field read on submit is the one
        // shown here: the captcha field for non-Tika, the password field otherwise.
        if (AppInfoUtils.isNotTika()) {
            mBinding?.mobileLayout?.visible()
            mBinding?.emailLayout?.gone()
            mBinding?.unbindTextView?.apply {
                text = id2String(R.string.app_unbind_verify)
            }
        } else {
            mBinding?.mobileLayout?.gone()
            mBinding?.emailLayout?.visible()
            mBinding?.unbindTextView?.apply {
                text = id2String(R.string.app_setting_unbind)
            }
        }

    }

    // 解绑
    fun unbindVehicle(view: View) {
        if (!DebouncingUtils.isValid(view)) {
            return
        }

        // A null unbindEnabled counts as false and goes straight to verifyAndUnbind. Otherwise the
        // dialog's confirm button runs it, and the returned dialog, if any, gets its buttons
        // recolored when shown.
        val isShare = viewModel?.unbindEnabled?.value ?: false
        if (isShare) {
            this.showMultiDialogForSpannable(
                id2String(R.string.app_setting_dialog_unbind_title),
                id2String(R.string.app_setting_dialog_unbind_content).covertBoldSpan(
                    id2String(R.string.app_setting_dialog_unbind_content_high)
                ),
                R.string.app_setting_dialog_unbind_sure,
                { verifyAndUnbind() })?.let {
                it.onShow(DialogStyler::styleDialogButtons)
            }
        } else {
            verifyAndUnbind()
        }

    }

    private fun verifyAndUnbind() {
        if (AppInfoUtils.isNotTika()) {
            // On this path the code is sent as typed, even if empty or short. Only the password
            // path checks for emptiness here and shows a toast.
            val str = mBinding?.etVerifyCode?.text?.toString() ?: ""
            viewModel?.unbindVehicle(sn, str, macAddress)
        } else {
            val str = mBinding?.passwordEditText?.text?.toString()
            if (str == null || str.isEmpty()) {
                showToast(id2String(R.string.app_common_msg_error_handle_fail))
                return
            }
            viewModel?.unbindVehicleByPassword(sn, str, macAddress)
        }
    }

    override fun onBackPress(view: View?) {
        super.onBackPress(view)
        // finish runs after the base back handling in every case.
        finish()
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_vehicle_setting_unbind_verify
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // 重发获取验证码
    fun resendCaptcha(view: View) {
        if (!DebouncingUtils.isValid(view)) {
            return
        }
        // Shows the captcha hint and mobile views before asking the view model, which decides in
        // requestCaptchaIfIdle whether to send.
        mBinding?.unbindCaptchaSubTips?.visible()
        mBinding?.unbindMobile?.visible()
        viewModel?.requestCaptchaIfIdle()
    }

    fun cleanCaptcha(view: View) {
        // Clearing the text triggers afterTextChanged, which hides the clear button and sets
        // isSending false.
        mBinding?.etVerifyCode?.setText("")
    }

    /**
     * styleDialogButtons is passed to onShow as a function reference, so it runs when the dialog
     * shows. It finds the ok and cancel buttons by id and sets their text colors.
     */
    internal object DialogStyler {
        fun styleDialogButtons(it: MaterialDialog) {
            it.view.findViewById<TextView>(R.id.optional_dialog_ok)
                .setTextColor(id2Color(R.color.title_hint_color))
            it.view.findViewById<TextView>(R.id.optional_dialog_cancel)
                .setTextColor(id2Color(R.color.AA))
        }
    }
}
