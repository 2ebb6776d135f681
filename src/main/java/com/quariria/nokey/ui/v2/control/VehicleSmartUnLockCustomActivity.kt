/*
 * Runs the smart-unlock calibration screen for one vehicle. initView reads the sn and hex-encoded
 * range data from the intent, finishes early if either is missing, then registers the view model's
 * event listener and picks the Lite or non-Lite heading and image. onDemarcate starts ranging once
 * its checks pass. When event code 8 arrives, handleEvent opens a success screen carrying the sn
 * and the current range data re-encoded as hex. onDestroy unregisters the listener.
 */
package com.quariria.nokey.ui.v2.control

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.android.utils.id2String
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.hexToByteArray
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.common.Constant
import com.quariria.nokey.databinding.NokeyActivityVehicleSmartUnlockCustomBinding
import com.quariria.nokey.ui.global.EventDispatcher
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.ui.v2.control.model.VehicleSmartUnLockCustomViewModel
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.checkNetworkAndToast

class VehicleSmartUnLockCustomActivity: AppActivity<VehicleSmartUnLockCustomViewModel, NokeyActivityVehicleSmartUnlockCustomBinding>() {

    override fun layoutId(): Int = R.layout.nokey_activity_vehicle_smart_unlock_custom

    /**
     * Filled from the intent in initView, then passed to ranging and forwarded to the success
     * screen.
     */
    private var sn: String? = ""
    /**
     * If the extra is absent this defaults to PRO, so only the Lite type selects the 8 m text and
     * image.
     */
    private val bizType by lazy {
        intent.getIntExtra("KeyBizType", KeyVersion.PRO.type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.page = this
        mBinding?.model = viewModel
        sn = XActivity.IntentOptions.getSn(intent) //解析sn
        val rangeDataStr = XActivity.IntentOptions.getRangeDataStr(intent)
        // Both values are required, and this check returns before the listener is registered or
        // the range data is filled.
        if (sn.isNullOrEmpty() || rangeDataStr.isNullOrEmpty()) {
            showToast(id2String(R.string.app_common_try_again_cause_of_error))
            finish()
            return
        }
        EventDispatcher.registerAll(viewModel?.eventListener)

        // These decoded bytes seed the view model's range data, which showTestInfo reads and
        // handleEvent re-encodes.
        viewModel?.rangeData?.value = rangeDataStr.hexToByteArray()
        try {
            if (bizType == KeyVersion.Lite.type) {
                mBinding?.tvVehicleSmartUnlockHead?.text =
                    id2String(R.string.app_smartLock_stand_away_8m)
                mBinding?.imgDes?.setImageResource(R.drawable.smart_lock_adjust_8)
            } else {
                mBinding?.tvVehicleSmartUnlockHead?.text =
                    id2String(R.string.app_smartLock_stand_away_10m)
                mBinding?.imgDes?.setImageResource(R.drawable.smart_lock_adjust_10)
            }
        } catch (e: Throwable) {
        }
        showTestInfo()
    }


    private fun showTestInfo() {
        // Production builds return here. Elsewhere the bytes at index 3 and 4 are shown as the
        // unlock and lock values, or as null when the data is shorter than that.
        if (Constant.URL.isPROD()) {
            return
        }
        mBinding?.tvTest?.visibility = View.VISIBLE
        mBinding?.tvTest?.text =
            "自主标定数据：解锁值- ${viewModel?.rangeData?.value?.getOrNull(3)?.toInt()}    闭锁值- ${
                viewModel?.rangeData?.value?.getOrNull(4)?.toInt()
            } "
    }


    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            // Code 8 first refreshes the debug text with the range data now held by the view
            // model, then navigates.
            8 -> {
                showTestInfo()
                viewModel?.launch {
                    // VW SDK environments get the VW-specific success screen.
                    val successClass = if (EnvironmentService.isVwSdk())
                        VWVehicleSmartCustomSuccessActivity::class.java else VehicleSmartCustomSuccessActivity::class.java
                    val intent = Intent(this@VehicleSmartUnLockCustomActivity, successClass)
                    XActivity.IntentOptions.setRangeDataStr(
                        intent,
                        viewModel?.rangeData?.value?.toHexString() ?: ""
                    )
                    XActivity.IntentOptions.setSn(intent, sn)
                    // CLEAR_TOP removes any activities above an existing instance of the success
                    // screen in the task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    this@VehicleSmartUnLockCustomActivity.startActivity(intent)
                }
            }
        }
    }


    /**
     * Checks run in order: DebouncingUtils.isValid, network, then BLE connection for this sn. Ranging starts only
     * when all pass.
     */
    fun onDemarcate(view: View) {
        if (!DebouncingUtils.isValid(view)) return
        if (!checkNetworkAndToast()) {
            return
        }
        if (!KeyUtils.isVehicleConnected(sn)) {
            showToast(R.string.app_common_msg_error_need_ble_connected)
            return
        }
        // sn is non-null here because initView finishes the screen when sn is null or empty.
        viewModel?.starRange(sn!!)
    }

    override fun onDestroy() {
        EventDispatcher.unregisterAll(viewModel?.eventListener)
        super.onDestroy()
    }
}
