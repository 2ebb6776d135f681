/*
 * Final screen of the calibration flow: it decodes the range data hex string from the intent into
 * the view model's keyBytes and logs it, and outside production it shows two of its bytes for
 * testing. onFinish opens the main page and closes this screen.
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
import com.quariria.nokey.databinding.NokeyActivityVehicleSmartCustomSuccessBinding
import com.quariria.nokey.ui.createMainPageIntent
import com.quariria.nokey.ui.v2.control.model.VehicleSmartCustomSuccessViewModel

class VehicleSmartCustomSuccessActivity : AppActivity<VehicleSmartCustomSuccessViewModel, NokeyActivityVehicleSmartCustomSuccessBinding>() {
    private var sn: String? = ""

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.page = this
        mBinding?.model = viewModel

        sn = XActivity.IntentOptions.getSn(intent)

        val stringExtra = XActivity.IntentOptions.getRangeDataStr(intent)

        // The hex string is decoded to bytes once here, and updateTestInfo below reads them, so
        // this must come first.
        viewModel?.keyBytes?.value = stringExtra.hexToByteArray()

        LogUtils.logi(TAG, "final range data: $stringExtra")
        updateTestInfo()
    }

    fun onFinish(view: View?) {
        val intent = this.createMainPageIntent(true)
        startActivity(intent)
        finish()
    }

    override fun layoutId() = R.layout.nokey_activity_vehicle_smart_custom_success

    // Shows the raw unlock/lock values outside production builds
    private fun updateTestInfo() {
        if (Constant.URL.isPROD()) return
        mBinding?.tvTest?.visibility = View.VISIBLE
        // Bytes at index 3 and 4 are shown as signed ints, so 0xF0 prints as -16; getOrNull makes
        // a short array print null instead of throwing.
        mBinding?.tvTest?.text = "自主标定数据：解锁值- ${viewModel?.keyBytes?.value?.getOrNull(3)?.toInt()}    闭锁值- ${viewModel?.keyBytes?.value?.getOrNull(4)?.toInt()} "
    }
}
