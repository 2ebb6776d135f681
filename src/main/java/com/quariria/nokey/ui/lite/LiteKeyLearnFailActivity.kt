/*
 * Shows the screen for a failed key learning attempt, with back presses disabled. learnAgain just
 * finishes this screen. Because LiteKeyLearnActivity starts this screen without finishing itself,
 * the user returns to that learn screen. switchPlan1 leaves for the main page through
 * createMainPageIntent(true).
 */
package com.quariria.nokey.ui.lite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.databinding.NokeyActivityLiteKeyToLearnFailBinding
import com.quariria.nokey.ui.bind.viewmodel.LiteKeyLearnFailViewModel
import com.quariria.nokey.ui.createMainPageIntent

class LiteKeyLearnFailActivity :
    AppActivity<LiteKeyLearnFailViewModel, NokeyActivityLiteKeyToLearnFailBinding>() {

    companion object Launcher {
        fun start(context: Context?) {
            // The intent is built even when context is null, but nothing is started in that case.
            val intent = Intent(context, LiteKeyLearnFailActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.page = this
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_lite_key_to_learn_fail
    }

    override fun onBackPressed() {
    }

    fun learnAgain(view: View) {
        // Finishing brings the user back to the learn screen that is still open underneath.
        finish()
    }

    fun switchPlan1(view: View) {
        // The same createMainPageIntent(true) call is used when learning succeeds on the learn
        // screen.
        startActivity(this@LiteKeyLearnFailActivity.createMainPageIntent(true))
    }
}
