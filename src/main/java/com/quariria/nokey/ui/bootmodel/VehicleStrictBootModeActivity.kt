/*
 * Screen that switches on strict boot mode for the vehicle whose serial comes from the launching
 * intent. initData loads that vehicle's local config, and the open button runs network, BLE and
 * support checks before asking the view model to change the mode. The screen closes whether the
 * change succeeds or fails.
 */
package com.quariria.nokey.ui.bootmodel

import android.os.Bundle
import com.quariria.android.utils.covertHighlightSpan
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.NokeyActivityVehicleStrictBootModelBinding
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.utils.checkNetworkAndToast
import com.quariria.nokeeu.key.tools.MainHandler

class VehicleStrictBootModeActivity :
    AppActivity<VehicleBootModeViewModel, NokeyActivityVehicleStrictBootModelBinding>() {
    /**
     * Read from the intent on first use and may be null; it is passed unchanged to the view model.
     */
    @get:JvmName("snProperty") private val sn: String? by lazy {
        XActivity.IntentOptions.getSn(intent)
    }

    override fun layoutId() = R.layout.nokey_activity_vehicle_strict_boot_model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.subTitleTv?.text = id2String(R.string.app_startLimit_strict_subTitle).covertHighlightSpan(
            id2String(R.string.app_startLimit_strict_subTitle_high),
            id2Color(R.color.AA)
        )
        mBinding?.openAction?.setOnClickListener {
            if (!checkNetworkAndToast()) {
                return@setOnClickListener
            }
            // Each failed check shows its own toast and stops the click, so the mode request is
            // sent only after all three checks pass.
            if (!VehicleStateManager.getInstance().isBleOnline) {
                showNeedBleConnectedToast()
                return@setOnClickListener
            }
            // Only an explicit false blocks here. A null viewModel falls through, and then the
            // changeBootMode call below is skipped as well.
            if (viewModel?.shouldShowBleBootMode() == false) {
                showToast(R.string.app_common_msg_error_ota_low)
                return@setOnClickListener
            }

            viewModel?.changeBootMode(sn, true) { openSuccess ->
                if (openSuccess) {
                    finish()
                } else {
                    // On failure the screen closes after 1500 ms; on success it closes at once.
                    MainHandler.getInstance().postDelayed({
                        finish()
                    }, 1500)
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel?.loadLocalVehicleConfigSingle(sn)
    }

    override fun initVwSdk() {
        super.initVwSdk()
        // Swaps the description image when initVwSdk runs.
        mBinding?.imgDes?.setImageResource(R.drawable.img_boot_mode_strict_vw)
    }

}
