/*
 * Shows the result screen after a BLE firmware update. initData passes the serial number and new
 * firmware version from the intent to the view model, and the back button opens the main page and
 * closes this screen.
 */
package com.quariria.nokey.ui.setting

import android.content.Intent
import android.os.Bundle
import com.quariria.nokey.R
import com.quariria.nokey.ui.MainPageActivity
import com.quariria.nokey.ui.setting.model.UpdateBleFirmwareSuccessViewModel
import com.quariria.nokey.architecture.base.BaseActivity
import com.quariria.nokey.architecture.base.XActivity.IntentOptions
import com.quariria.nokey.architecture.base.XActivity.IntentOptions.firmwareVersion
import com.quariria.nokey.databinding.ActivityUpdateBleFirmwareSuccessBinding

class UpdateBleFirmwareSuccessActivity :
    BaseActivity<UpdateBleFirmwareSuccessViewModel, ActivityUpdateBleFirmwareSuccessBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_update_ble_firmware_success
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding?.viewModel = viewModel
        mBinding?.lifecycleOwner = this

        mBinding?.btnBackHome?.setOnClickListener {
            startActivity(Intent(this, MainPageActivity::class.java))
            finish()
        }
    }

    override fun initData() {
        val sn = IntentOptions.getSn(intent)
        val firmwareVersion = intent.firmwareVersion
        // The launching intent must carry both the serial number and the firmware version, because
        // a missing extra throws at the !! unwrap.
        viewModel?.loadVehicle(sn!!, firmwareVersion!!)
    }
}
