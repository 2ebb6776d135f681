/*
 * Screen for turning the BLE boot mode off. On entry only the local config is loaded, which
 * supplies the server's visibility flag. The button checks the network, the BLE online state and
 * that flag in turn, then asks the view model to disable the mode. It closes the screen right away
 * on success, or after a delay on failure.
 */
package com.quariria.nokey.ui.bootmodel

import android.os.Bundle
import android.view.View
import com.quariria.android.utils.covertHighlightSpan
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.NokeyActivityVehicleNormalBootModelBinding
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.utils.checkNetworkAndToast
import com.quariria.nokeeu.key.tools.MainHandler

/**
 * 在车上的 起停模式
 */
class VehicleNormalBootModeActivity :
    AppActivity<VehicleBootModeViewModel, NokeyActivityVehicleNormalBootModelBinding>() {

    /**
     * Read lazily from the launch intent, so it is first read only when the config load or a click
     * needs it.
     */
    @get:JvmName("snProperty") private val sn by lazy { XActivity.IntentOptions.getSn(intent) }

    override fun layoutId(): Int = R.layout.nokey_activity_vehicle_normal_boot_model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun initData() {
        super.initData()
        viewModel?.apply {
            // Until this load finishes, shouldShowBleBootMode returns false, so an early click
            // only shows the error toast.
            loadLocalVehicleConfigSingle(sn)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mBinding?.apply {
            subTitleTv.text = id2String(R.string.app_startLimit_nor_subTitle).covertHighlightSpan(
                id2String(R.string.app_startLimit_nor_subTitle_high),
                id2Color(R.color.AA)
            )

            openAction.setOnClickListener(::onOpenActionClick)
        }
    }

    override fun initVwSdk() {
        super.initVwSdk()
        mBinding?.imgDes?.setImageResource(R.drawable.img_boot_mode_normal_vw)
    }

    private fun onOpenActionClick(view: View) {
        if (!checkNetworkAndToast()) {
            return
        }
        if (!VehicleStateManager.getInstance().isBleOnline) {
            showNeedBleConnectedToast()
            return
        }

        // 走关闭蓝牙启停流程
        viewModel?.apply {
            if (!shouldShowBleBootMode()) {
                this@VehicleNormalBootModeActivity.showToast(R.string.app_common_msg_error_ota_low)
                return
            }

            // Always passes false, so this screen can only close the mode. A null sn makes
            // changeBootMode return without calling back, and the screen stays open.
            changeBootMode(sn, false) { succeed ->
                if (succeed) {
                    this@VehicleNormalBootModeActivity.finish()
                } else {
                    // 关闭失败 1500ms 后退出
                    MainHandler.getInstance().postDelayed({
                        this@VehicleNormalBootModeActivity.finish()
                    }, 1500L)
                }
            }
        }
    }
}
