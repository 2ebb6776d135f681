/*
 * Shows the user's email and mobile as two rows: a bound value appears as plain text, and an empty
 * one shows an "add" prompt with a red dot and an arrow. Tapping a row opens a screen to bind that
 * field, but only while it is still empty. initData draws the profile cached in App straight away,
 * then redraws from every value the view model's userInfo emits. onStart asks the view model to
 * reload, so returning from a bind screen refreshes both rows.
 */
package com.quariria.nokey.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.databinding.NokeyActivityAccountManageBinding
import com.quariria.nokey.network.entity.UserProfileBean
import com.quariria.nokey.ui.bind.BindNewEmailActivity
import com.quariria.nokey.ui.bind.BindNewMobileActivity
import com.quariria.nokey.utils.ActivityLauncher

class AccountManageActivity : AppActivity<LoginViewModel, NokeyActivityAccountManageBinding>() {

    /**
     * Reads the profile from App at tap time, not the one on screen. A null profile or a non-empty
     * email makes the tap do nothing.
     */
    private fun onEmailClicked(view: View) {

        App.getUserProfile()?.let {
            if (it.email.isEmpty()) {
                ActivityLauncher.launch(this, Intent(this, BindNewEmailActivity::class.java))
            }
        }

    }

    /**
     * Same rule as the email row, keyed on currentMobile.
     */
    private fun onPhoneClicked(view: View) {
        App.getUserProfile()?.let {
            if (it.currentMobile.isEmpty()) {
                ActivityLauncher.launch(this, Intent(this, BindNewMobileActivity::class.java))
            }
        }
    }


    override fun initData() {
        super.initData()
        showProfile(App.getUserProfile())
        viewModel?.userInfo?.observe(this) {
            // Each emission is cast to a nullable UserProfileBean before drawing; null leaves the
            // rows as they are.
            onProfileChanged(it as UserProfileBean?)
        }
    }

    private fun onProfileChanged(bean: UserProfileBean?){
        showProfile(bean)
    }

    override fun initView(bundle: Bundle?) {

        super.initView(bundle)

        mBinding?.emailLayout?.apply {
            tvTitle.text = id2String(R.string.app_login_input_email)
            root.setOnDoubleCheckClick { onEmailClicked(it) }
        }

        mBinding?.phoneNumberLayout?.apply {
            tvTitle.text = id2String(R.string.app_login_input_mobile)
            root.setOnDoubleCheckClick { onPhoneClicked(it) }
        }
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_account_manage
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen becomes visible again, including after a bind screen
        // closes, so the fresh profile reaches the observer set up in initData.
        viewModel?.loadUserInfo2()
    }

    private fun showProfile(profile: UserProfileBean?) {

        // A null profile changes nothing, so rows keep their last drawn state.
        profile?.let { bean ->

            mBinding?.emailLayout?.apply {
                if (bean.email.isEmpty()) {
                    tvContent.text = id2String(R.string.app_mineSetting_account_add)
                    imgRedPoint.visible()
                    imgArrowRight.visible()
                } else {
                    tvContent.text = bean.email
                    imgRedPoint.gone()
                    imgArrowRight.gone()
                }
            }

            mBinding?.phoneNumberLayout?.apply {
               if (bean.currentMobile.isEmpty()){
                   tvContent.text = id2String(R.string.app_mineSetting_account_add)
                   imgRedPoint.visible()
                   imgArrowRight.visible()
               }else {
                   // The two parts are joined with no separator, e.g. countryCode "+1" and
                   // currentMobile "5550100" show as "+15550100".
                   tvContent.text = bean.countryCode + bean.currentMobile
                   imgRedPoint.gone()
                   imgArrowRight.gone()
               }
            }
        }


    }

}
