/*
 * Asks for privacy consent before the app starts. Each onStart shows a PrivacyProtectionDialog
 * unless App already records consent. The dialog reports the choice through PrivacyChoiceListener:
 * true runs startApp; false opens a tips dialog that cannot be cancelled and has highlighted,
 * clickable links to the user agreement and privacy policy. In that dialog, agree also runs
 * startApp and disagree closes the activity. The consent dialog is kept in a field and reused
 * across onStart calls.
 */
package com.quariria.nokey.ui.login

import com.afollestad.materialdialogs.MaterialDialog
import android.os.Bundle
import android.view.View
import com.quariria.android.utils.covertClickSpan
import com.quariria.android.utils.covertHighlightSpan
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.component.launcherWidget.ShortcutUtils
import com.quariria.nokey.databinding.NokeyActivityTikaLoginBinding
import com.quariria.nokey.utils.AgreementNavigator
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.ValueConsumer

class TikaLoginActivity : AppActivity<AppViewModel, NokeyActivityTikaLoginBinding>() {

    /**
     * Inner so it can call the activity's startApp and showPrivacyTipsDialog. accept only forwards
     * to onResult.
     */
    private inner class PrivacyChoiceListener: ValueConsumer<Boolean>{
        override fun accept(value: Boolean) {
            onResult(value)
        }

        fun onResult(newT: Boolean) {
            if (newT) {
                startApp()
            } else {
                showPrivacyTipsDialog()
            }
        }

    }


    companion object {}

    private var privacyDialog: PrivacyProtectionDialog?=null
    private val privacyListener = PrivacyChoiceListener()

    override fun getContentViewWithoutBackground(): View? = null

    private fun startApp() {
        // Consent is recorded before App initialisation runs. This also makes showPrivacyDialog
        // return early on every later onStart.
        App.setPrivacyAgreed(true)
        // The value is discarded; only the act of reading the property takes place here.
        RepositoryProvider.userRepository
        App.instance().onCreate(applicationContext)
        ShortcutUtils.refreshShortcuts(this)
    }


    override fun layoutId(): Int {
        return R.layout.nokey_activity_tika_login
    }

    override fun onStart() {
        super.onStart()
        showPrivacyDialog()
    }

    private fun openUserAgreement(){
        AgreementNavigator.openUserAgreement(this)
    }

    private fun openPrivacyPolicy(){
        AgreementNavigator.openPrivacyPolicy(this)
    }

    private fun showPrivacyDialog() {

        // Once consent is stored, no dialog is shown or created.
        if (App.getPrivacyAgreed()) {
            return
        }
        // Built on first need and reused after that, so later onStart calls reuse one fragment and
        // one listener.
        if (privacyDialog == null) {
            privacyDialog = PrivacyProtectionDialog(privacyListener)
        }

        // Do not show again while the existing dialog is still on screen
        if (privacyDialog?.dialog != null && privacyDialog?.dialog?.isShowing != false) {
            return
        }

        // Reached when the fragment has no dialog yet, or its dialog is not showing, e.g. on the
        // first onStart.
        privacyDialog?.show(supportFragmentManager, "PrivacyProtectionDialog")
    }

    /**
     * Each helper call returns a new CharSequence, which is reassigned. Both link phrases first
     * get the AA colour, then a click span that opens the matching document.
     */
    private fun buildPrivacyText(): CharSequence{

        val userAgreementText = id2String(R.string.app_login_user_agreement_about)
        val privacyPolicyText = id2String(R.string.app_login_privacy_policy_about)

        var spannable :CharSequence = id2String(R.string.app_login_dialog_privacy_protection_second)

        spannable = spannable.covertHighlightSpan(userAgreementText, id2Color(R.color.AA))
        spannable = spannable.covertHighlightSpan(privacyPolicyText, id2Color(R.color.AA))
        spannable = spannable.covertClickSpan(userAgreementText){
            onUserAgreementClicked(it)
        }

        spannable = spannable.covertClickSpan(privacyPolicyText){
            onPrivacyPolicyClicked(it)
        }

        return spannable
    }

    private fun showPrivacyTipsDialog() {

        // cancelable is false, so the user must pick agree, which runs startApp, or disagree,
        // which finishes the activity.
        showMultiDialogForSpannable(
            title = id2String(R.string.app_common_kind_tips),
            content = buildPrivacyText(),
            positiveRes = R.string.app_common_dialog_agree, onPositive = {
                onAgreeClicked(it)
            }, onNegative = {
                onDisagreeClicked(it)
            }, negativeRes = R.string.app_common_dialog_disagree, cancelable = false)
    }

    private fun onAgreeClicked(it: MaterialDialog) {
        startApp()
    }

    private fun onDisagreeClicked(it: MaterialDialog) {
        finish()
    }

    private fun onPrivacyPolicyClicked(it: View) {
        openPrivacyPolicy()
    }

    private fun onUserAgreementClicked(it: View) {
        openUserAgreement()
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
    }


}
