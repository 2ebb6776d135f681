/*
 * Shows a privacy-protection dialog and reports the user's choice to an optional callback. Its
 * head text holds two highlighted phrases that open the user agreement and privacy policy pages
 * when tapped. initView binds the view model and this fragment to the layout, sets up the text,
 * and wires confirm to accept(true) and cancel to accept(false), each followed by dismiss. The
 * head and content texts are rebuilt from string resources every time their properties are read.
 */
package com.quariria.nokey.ui.login

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.android.utils.covertClickSpan
import com.quariria.android.utils.covertHighlightSpan
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppCenterBaseDialogFragment
import com.quariria.nokey.databinding.DialogPrivacyProtectionBinding
import com.quariria.nokey.utils.ValueConsumer
import com.quariria.nokey.utils.WebPageNavigator
import com.quariria.nokey.utils.setTextStroke

/**
 * 隐私保护弹窗
 */
class PrivacyProtectionDialog(private val callback: ValueConsumer<Boolean>? = null) :
    AppCenterBaseDialogFragment<PrivacyProtectionViewModel, DialogPrivacyProtectionBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.model = viewModel
        mBinding?.page = this
        mBinding?.tvDialogPrivacyProtectionTitle?.setTextStroke(2f)
        mBinding?.tvDialogPrivacyProtectionHead?.setTextStroke(1.6f)
        // The click spans in headText only respond to taps when LinkMovementMethod is set on the
        // TextView.
        mBinding?.tvDialogPrivacyProtectionHead?.movementMethod = LinkMovementMethod.getInstance()
        mBinding?.tvDialogPrivacyProtectionHead?.text = headText
        mBinding?.tvDialogPrivacyProtectionContent1?.text = content1Text
        mBinding?.tvDialogPrivacyProtectionConfirm?.setOnClickListener {
            // Clicks that DebouncingUtils.isValid rejects are ignored: no callback is sent and the dialog stays
            // open.
            if (!DebouncingUtils.isValid(it)) {
                return@setOnClickListener
            }
            callback?.accept(true)
            dismiss()
        }
        // This uses the same debounce guard as confirm; when callback is null, the dialog still
        // dismisses.
        mBinding?.tvDialogPrivacyProtectionCancel?.setOnClickListener {
            if (!DebouncingUtils.isValid(it)) {
                return@setOnClickListener
            }
            callback?.accept(false)
            dismiss()
        }
    }

    override fun layoutId(): Int {
        return R.layout.dialog_privacy_protection
    }

    //region 内容
    private val content1Text: CharSequence
        get() = id2String(R.string.app_login_dialog_privacy_protection_content_1)

    /**
     * This is called from the click span in headText; requireContext throws if the fragment is no
     * longer attached.
     */
    private fun openUserAgreement(view: View) {
        WebPageNavigator.openUserAgreement(requireContext())
    }

    private fun openPrivacyPolicy(view: View) {
        WebPageNavigator.openPrivacyPolicy(requireContext())
    }

    private val headText: CharSequence
        get() {
            // The app name is formatted into the head string, so the full sentence depends on both
            // resources.
            val tip = id2String(R.string.app_login_dialog_privacy_protection_head, id2String(R.string.app_common_app_name))
            val tip1 = id2String(R.string.app_login_user_agreement_about)
            val tip2 = id2String(R.string.app_login_privacy_policy_about)
            // Each phrase is first colored with R.color.AA and then made clickable, and text is
            // reassigned after each step so that all four spans build up on one sequence.
            var text = tip.covertHighlightSpan(tip1, id2Color(R.color.AA))
            text = text.covertClickSpan(tip1) {
                openUserAgreement(it)
            }
            text = text.covertHighlightSpan(tip2, id2Color(R.color.AA))
            return text.covertClickSpan(tip2) {
                openPrivacyPolicy(it)
            }
        }
    //endregion
}
