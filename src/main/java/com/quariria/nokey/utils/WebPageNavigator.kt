/*
 * Builds an intent for the web screen that carries a page URL and an optional title, then starts
 * it. The two collection pages pass no title.
 */
package com.quariria.nokey.utils

import android.content.Context
import android.content.Intent
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.common.Constant
import com.quariria.nokey.ui.common.QuaririaWebViewActivity

/**
 * Opens the agreement and information pages of the app's H5 host in the app's web screen.
 */
object WebPageNavigator {

    @JvmStatic
    fun openUserAgreement(context: Context) =
        open(context, Constant.URL.getUserAgreementUrl(), id2String(R.string.app_login_user_agreement_about))

    @JvmStatic
    fun openPrivacyPolicy(context: Context) =
        open(context, Constant.URL.getPrivacyPolicyUrl(), id2String(R.string.app_login_privacy_policy_about))

    @JvmStatic
    fun openUserInfoCollect(context: Context) = open(context, Constant.URL.userInfoCollect(), null)

    @JvmStatic
    fun openSdkInfoCollect(context: Context) = open(context, Constant.URL.sdkInfoCollect(), null)

    /**
     * Gets its URL from Constant.URL, so which host each page opens on is decided there.
     */
    private fun open(context: Context, url: String, title: String?) {
        val intent = Intent(context, QuaririaWebViewActivity::class.java).apply {
            XActivity.IntentOptions.setWebUrl(this, url)
            XActivity.IntentOptions.setExtraData(this, title)
            // A context that is not an Activity, such as the application context, cannot start an
            // activity unless this flag is set, so it is added only in that case.
            if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
