/*
 * Shows the CC key pairing outcome, read from the intent's success flag, and offers buttons to
 * leave the screen or go to the main page.
 */
package com.quariria.nokey.ui.keypairforcc

import android.os.Bundle
import android.view.View
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.NokeyActivityKeyPairForCcResultBinding
import com.quariria.nokey.ui.createMainPageIntent
import com.quariria.nokey.ui.keypairforcc.viewmodel.KeyPairForCCResultViewModel

class KeyPairForCCResultActivity : AppActivity<KeyPairForCCResultViewModel, NokeyActivityKeyPairForCcResultBinding>() {

    private var success = true

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.setPage(this)
        mBinding?.setModel(viewModel)

        // The flag is read once here. It replaces the default of true and is pushed into the view
        // model's keyPairResultSuccess.
        success = XActivity.IntentOptions.isSuccess(intent)
        viewModel?.keyPairResultSuccess?.setValueData(success)
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_key_pair_for_cc_result
    }

    /**
     * 配对失败
     */
    fun keyPairFailed(v: View) {
        // Closes the result screen, returning to whatever activity lies below it.
        finish()
    }

    /**
     * 配对成功
     */
    fun keyPairSuccess(v: View) {
        // Unlike keyPairFailed, this does not finish the activity.
        startActivity(this.createMainPageIntent(true))
    }


}
