/*
 * Shows the key study success screen. Its confirm button shows a success toast, returns to the
 * vehicle settings screen a second later, and then finishes.
 */
package com.quariria.nokey.ui.keypair

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.databinding.NokeyActivityKeyPairResultSuccessBinding
import com.quariria.nokey.ui.keypair.viewmodel.KeyPairResultSuccessViewModel
import com.quariria.nokey.ui.setting.VehicleSettingActivity

class KeyPairResultSuccessActivity : AppActivity<KeyPairResultSuccessViewModel, NokeyActivityKeyPairResultSuccessBinding>() {

    override fun layoutId(): Int {
        return R.layout.nokey_activity_key_pair_result_success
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
    }

    fun confirm(view: View) {

        showToast(id2String(R.string.app_keyStudy_success))
        // The navigation runs 1000 ms after the toast, on the Looper of the thread that handled
        // the click.
        Handler(Looper.myLooper()!!).postDelayed(Runnable {
            startActivity(
                Intent(
                    this,
                    VehicleSettingActivity::class.java
                ).apply {
                    // CLEAR_TOP together with SINGLE_TOP brings an existing VehicleSettingActivity
                    // on the back stack to the front and removes the activities above it. The
                    // intent is then delivered to that instance rather than creating a new one.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
            )
            finish()
        }, 1000)

    }
}
