/*
 * Final screen of the key generation flow; its button opens the main page through
 * createMainPageIntent(true).
 */
package com.quariria.nokey.ui.honda

import android.os.Bundle
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.databinding.NokeyActivityHondaKeyGenerateFinishBinding
import com.quariria.nokey.ui.createMainPageIntent

class HondaKeyGenerateFinishActivity :
    AppActivity<AppViewModel, NokeyActivityHondaKeyGenerateFinishBinding>() {

    override fun layoutId(): Int = R.layout.nokey_activity_honda_key_generate_finish

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Each tap starts the main page; this activity is not finished here.
        mBinding?.nextStep?.setOnClickListener {
            startActivity(this.createMainPageIntent(true))
        }
    }
}
