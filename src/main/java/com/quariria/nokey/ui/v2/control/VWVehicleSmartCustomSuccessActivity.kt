/*
 * Shows the result screen after smart custom calibration, reading the serial number and a hex
 * range string from the launching intent. The hex string is converted to bytes and stored in the
 * view model's keyBytes before showTestInfo reads them, so that order must hold. onFinish opens
 * the main page and closes this screen.
 */
package com.quariria.nokey.ui.v2.control

import android.os.Bundle
import android.view.View
import com.quariria.android.log.LogUtils
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.utils.hexToByteArray
import com.quariria.nokey.common.Constant
import com.quariria.nokey.databinding.NokeyActivityVehicleSmartCustomSuccessVwBinding
import com.quariria.nokey.ui.createMainPageIntent
import com.quariria.nokey.ui.v2.control.model.VehicleSmartCustomSuccessViewModel

class VWVehicleSmartCustomSuccessActivity : AppActivity<VehicleSmartCustomSuccessViewModel, NokeyActivityVehicleSmartCustomSuccessVwBinding>()  {

    private var sn:String? = ""

    // Shows the calibrated unlock / lock values outside production builds
    private fun showTestInfo() {
        if (Constant.URL.isPROD()) {
            return
        }

        mBinding?.tvTest?.visibility = View.VISIBLE
        // getOrNull keeps a range shorter than five bytes from throwing, and a missing entry
        // prints as null. Bytes are signed, so hex 0A shows as 10 and FF as -1.
        val keyBytes = viewModel?.keyBytes?.value
        mBinding?.tvTest?.text =
            "自主标定数据：解锁值- ${keyBytes?.getOrNull(3)?.toInt()}    闭锁值- ${keyBytes?.getOrNull(4)?.toInt()} "
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        mBinding?.page = this
        mBinding?.model = viewModel

        sn = XActivity.IntentOptions.getSn(intent)
        viewModel?.keyBytes?.value = XActivity.IntentOptions.getRangeDataStr(intent).hexToByteArray()
        LogUtils.logi(TAG, "final range data: " + XActivity.IntentOptions.getRangeDataStr(intent))

        showTestInfo()
    }

    fun onFinish(view: View) {
        startActivity(this.createMainPageIntent(true))
        finish()
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_vehicle_smart_custom_success_vw
    }
}
