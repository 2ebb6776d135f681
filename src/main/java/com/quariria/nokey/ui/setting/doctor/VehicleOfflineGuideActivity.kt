/*
 * Guide screen opened from the failed network-check result, whose networkDoctor view starts
 * VehicleNetworkDoctorActivity again.
 */
package com.quariria.nokey.ui.setting.doctor

import android.content.Intent
import android.os.Bundle
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.databinding.NokeyActivityVehicleOfflineGuideBinding
import com.quariria.nokey.utils.safeStartActivity

class VehicleOfflineGuideActivity : AppActivity<AppViewModel, NokeyActivityVehicleOfflineGuideBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun layoutId() = R.layout.nokey_activity_vehicle_offline_guide


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // This screen is not finished here, unlike the result screen, which finishes itself when
        // it opens this guide.
        mBinding?.networkDoctor?.setOnDoubleCheckClick {
            safeStartActivity(Intent(this, VehicleNetworkDoctorActivity::class.java))
        }
    }
}
