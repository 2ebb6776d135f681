/*
 * Shows the outcome of a key study for a vehicle sn taken from the launch intent, and closes with
 * an error toast when that sn is absent or empty. The success flag from the intent is put into the
 * view model's keyPairResultSuccess for the layout to bind.
 */
package com.quariria.nokey.ui.keypair

import android.os.Bundle
import android.view.View
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.databinding.NokeyActivityKeyPairResultBinding
import com.quariria.nokey.ui.createMainPageIntent
import com.quariria.nokey.ui.keypair.viewmodel.KeyPairResultViewModel

class KeyPairResultActivity : AppActivity<KeyPairResultViewModel, NokeyActivityKeyPairResultBinding>() {

    private var sn: String? = ""

    override fun layoutId(): Int {
        return R.layout.nokey_activity_key_pair_result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.let {
            it.page = this
            it.model = viewModel
        }
        sn = intent?.let {
            IntentOptions.getSn(it)
        }
        if (sn.isNullOrEmpty()) {
            showToast(R.string.app_common_try_again_cause_of_error)
            finish()
            return
        }
        viewModel?.keyPairResultSuccess?.run {
            value = intent?.let {
                IntentOptions.isSuccess(it)
            }
        }
    }

    fun keyPairFailed(view: View) {
        finish()
    }

    /**
     * Opens the main page through createMainPageIntent with true. Unlike keyPairFailed, this does
     * not finish the activity here.
     */
    fun keyPairSuccess(view: View) {
        startActivity(this.createMainPageIntent(true))
    }
}
