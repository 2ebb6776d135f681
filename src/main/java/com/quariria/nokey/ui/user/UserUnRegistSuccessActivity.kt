/*
 * Shows the success screen after deregistration. Every exit path, namely the title back arrow, the
 * back key and the confirm button, leads to a login screen started in a fresh task.
 */
package com.quariria.nokey.ui.user

import com.blankj.utilcode.util.DebouncingUtils
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.databinding.NokeyActivityUserUnRegistSuccessBinding
import com.quariria.nokey.ui.login.LoginActivity
import com.quariria.nokey.ui.user.model.UserUnRegistSuccessViewModel

class UserUnRegistSuccessActivity :
    AppActivity<UserUnRegistSuccessViewModel, NokeyActivityUserUnRegistSuccessBinding>() {

    /**
     * 返回登录页并清除Activity栈
     */
    private fun navigateToLogin() {
        val intent = Intent(this, LoginActivity::class.java).apply {
            // Clearing the task leaves login as the only activity, so going back from it cannot
            // reach the deregistered pages.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Exposes this activity and its view model to the layout binding.
        mBinding?.page = this
        mBinding?.model = viewModel

        mBinding?.titleView?.getBack()?.setOnClickListener {
            navigateToLogin()
        }
    }

    /**
     * 拦截back键
     */
    override fun onBackPressed() {
        navigateToLogin()
        // Login is started first, and the default back handling runs afterwards.
        super.onBackPressed()
    }


    fun confirm(view: View?) {
        view?.run {
            // Navigation happens only when DebouncingUtils.isValid accepts the clicked view.
            if (DebouncingUtils.isValid(this)) {
                navigateToLogin()
            }
        }
    }

    override fun layoutId(): Int = R.layout.nokey_activity_user_un_regist_success
}
