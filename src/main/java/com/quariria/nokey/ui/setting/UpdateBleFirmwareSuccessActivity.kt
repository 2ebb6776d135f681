package com.quariria.nokey.ui.setting

import android.content.Intent
import android.os.Bundle
import com.quariria.nokey.R
import com.quariria.nokey.ui.MainPageActivity
import com.quariria.nokey.ui.setting.model.UpdateBleFirmwareSuccessViewModel
import core.app.lib.base.activity.BaseDataBindingActivity
import core.app.lib.databinding.ActivityUpdateBleFirmwareSuccessBinding
import core.app.lib.ext.intent.IntentExtras

/**
 * Shown after a firmware update; it records the reported version on the cached vehicle and offers
 * a way back to the main page.
 */
class UpdateBleFirmwareSuccessActivity :
    BaseDataBindingActivity<UpdateBleFirmwareSuccessViewModel, ActivityUpdateBleFirmwareSuccessBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_update_ble_firmware_success
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding()?.viewModel = viewModel()
        binding()?.lifecycleOwner = this

        binding()?.btnBackHome?.setOnClickListener {
            startActivity(Intent(this, MainPageActivity::class.java))
            // Finishing keeps this screen off the back stack once the main page is open.
            finish()
        }
    }

    override fun initData() {
        val sn = IntentExtras.getSn(intent)
        val firmwareVersion = IntentExtras.getFirmwareVersion(intent)
        // Both extras must be present; a missing serial number or version throws here.
        viewModel().loadVehicle(sn!!, firmwareVersion!!)
    }
}
