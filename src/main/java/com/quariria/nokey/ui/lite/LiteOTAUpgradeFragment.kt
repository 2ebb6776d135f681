/*
 * Shows the upgrade prompt for one device and OTA task, then switches between the prompt,
 * in-progress, success and failure panels as the view model reports upgrade status. initView binds
 * the view model, calls initDetail and observes upgradeStatusLiveData. onUpdateNow checks the
 * connection, the network and a confirmation dialog before it hides the other panels and calls
 * startUpgrade. The failure panel's retry goes back through onUpdateNow, so every attempt passes
 * the same checks.
 */
package com.quariria.nokey.ui.lite

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.visible
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppFragment
import com.quariria.nokey.databinding.FragmentLiteOtaUpgradeBinding
import com.quariria.nokey.ui.bind.viewmodel.LiteUpdateOtaSubscribeWillViewModel
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.utils.AppPhoneUtils
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.checkNetworkAndToast
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * @Description: 升级提示
 */
class LiteOTAUpgradeFragment :
    AppFragment<LiteUpdateOtaSubscribeWillViewModel, FragmentLiteOtaUpgradeBinding>() {
    /**
     * sn and taskId are read from the arguments create() sets, so a fragment the system re-creates
     * gets them back.
     */
    private val logTag = "LiteOTAUpdate"
    val sn: String by lazy { arguments?.getString("sn").orEmpty() }
    val taskId: Int by lazy { arguments?.getInt("taskId") ?: 0 }

    override fun layoutId(): Int {
        return R.layout.fragment_lite_ota_upgrade
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.let {
            it.model = viewModel
            it.page = this
        }
        // initDetail gets the same sn and taskId that startUpgrade later receives.
        viewModel.initDetail(sn, taskId)
        viewModel.upgradeStatusLiveData.observeSafe(
            this,
            Observer {
                LogUtils.logi(
                    logTag,
                    "$logTag  OTA升级状态变化 $it "
                )
                // Only the listed codes change the screen; any other status is only logged and the
                // current panel stays.
                when (it) {
                    // 升级成功
                    12 -> {
                        // Status 12 shows the view model's firmware version, then posts true on
                        // the event_vehicle_refresh bus key.
                        showSuccess(viewModel.getBleFirmwareVersion())
                        LiveEventBus.get<Any>("event_vehicle_refresh")
                            .post(true)
                    }

                    // 升级失败
                    3 -> showFailure(id2String(R.string.app_ota_upgrade_result_fail_sub))
                    // Codes 3, 4 and 5 share one failure text; code 10 gets its own fixed message.
                    4 -> showFailure(id2String(R.string.app_ota_upgrade_result_fail_sub))
                    5 -> showFailure(id2String(R.string.app_ota_upgrade_result_fail_sub))
                    //传输失败
                    10 -> showFailure("固件传输失败，请重试")
                }

            })
        // The contact line is set once here by formatting the failure notice with the number from
        // AppPhoneUtils.getAboutPhone.
        mBinding?.llOtaFail?.tvContactCustomer?.text = id2String(
            R.string.app_ota_upgrade_result_fail_notice,
            AppPhoneUtils.getAboutPhone()
        )
    }

    fun onUpdateLater(view: View?) {
        // Closes the whole host activity, not just this fragment.
        activity?.finish()
    }

    fun onUpdateNow(view: View?) {
        view?.let {
            if (!DebouncingUtils.isValid(it)) return

            // The checks run in order: vehicle connected for sn, then network
            // (checkNetworkAndToast shows its own message), then the dialog; any failed check
            // returns without changing the panels.
            if (!KeyUtils.isVehicleConnected(sn)) {
                showToast(id2String(R.string.app_common_msg_error_need_ble_connected))
                return
            }
            if (!checkNetworkAndToast()) {
                return
            }

            showMultiDialog("升级提示", "升级期间您无法解锁控制车辆，车辆需处于熄火状态，请勿在升级期间驾驶车辆",
                okActionCallback = {
                    if (!VehicleStateManager.getInstance().isBleOnline) {
                        // The BLE online state is read again when the user confirms, through
                        // VehicleStateManager rather than KeyUtils.
                        showToast(id2String(R.string.app_common_vehicle_offline_retry))
                        return@showMultiDialog
                    }
                    mBinding?.llUpdateIng?.visible()
                    mBinding?.otaTitleList?.gone()
                    mBinding?.llWillUpdate?.gone()
                    mBinding?.llOtaSuccess?.rlContent?.gone()
                    mBinding?.llOtaFail?.rlContent?.gone()
                    viewModel.startUpgrade(sn, taskId)
                })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * An empty showTip keeps whatever text tvContent already holds.
     */
    private fun showFailure(showTip: String) {
        mBinding?.llUpdateIng?.gone()
        mBinding?.llWillUpdate?.gone()
        mBinding?.llOtaSuccess?.rlContent?.gone()
        mBinding?.llOtaFail?.rlContent?.visible()
        // Retry passes the main update-now button as the view, so the debounce and all checks
        // apply again.
        mBinding?.llOtaFail?.tvTryAgain?.setOnClickListener {
            onUpdateNow(mBinding?.tvActivityUpdateOtaSubscribeUpdateNow)
        }
        if (showTip.isNotEmpty()) {
            mBinding?.llOtaFail?.tvContent?.text = showTip
        }
    }

    private fun showSuccess(version: String?) {
        mBinding?.llUpdateIng?.gone()
        mBinding?.llWillUpdate?.gone()
        mBinding?.llOtaSuccess?.rlContent?.visible()
        mBinding?.llOtaFail?.rlContent?.gone()
        // A null version shows as "--".
        mBinding?.llOtaSuccess?.tvContent?.text =
            "固件已成功升级至 ${version ?: "--"} 版本"
        mBinding?.llOtaSuccess?.tvFinish?.setOnClickListener {
            activity?.finish()
        }

    }

    companion object Factory {
        fun create(sn: String, taskId: Int): LiteOTAUpgradeFragment {
            val fragment = LiteOTAUpgradeFragment()
            fragment.arguments = bundleOf("sn" to sn, "taskId" to taskId)
            // The activity uses xTag as the fragment manager tag when it replaces the container.
            fragment.xTag = "update_ota_subscribe_will_fragment"
            return fragment
        }
    }
}
