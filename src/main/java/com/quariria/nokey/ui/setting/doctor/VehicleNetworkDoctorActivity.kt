/*
 * Runs a Bluetooth-based vehicle network diagnosis from a single button and shows its progress. A
 * tap checks the network and the Bluetooth link to the vehicle, asks the view model to start, and
 * arms a 120-second timer that forces the fail state. The doctorState observer redraws the page,
 * cancels the timer once the state leaves sending, and then either opens the result page or resets
 * after a failure. Values arriving on the ble_doctor bus are stamped and uploaded, and an event on
 * network_doctor_page_finish closes the page.
 */
package com.quariria.nokey.ui.setting.doctor

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.visible
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.utils.enableClickViewEx
import com.quariria.nokey.databinding.NokeyActivityVehicleOfflineDoctorBinding
import com.quariria.nokey.ui.setting.model.ConnectStatus
import com.quariria.nokey.ui.setting.model.NetworkBleDoctorViewModel
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.checkNetworkAndToast
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Bluetooth-based car diagnostic page
 */
class VehicleNetworkDoctorActivity :
    AppActivity<NetworkBleDoctorViewModel, NokeyActivityVehicleOfflineDoctorBinding>() {
    /**
     * Bound to the main looper, so the timeout runnable sets the state on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val timeoutRunnable = Runnable {
        LogUtils.logw(TAG, "delayRunnable timeout 120s")
        viewModel?.doctorState?.setValueData(ConnectStatus.fail)
    }


    override fun layoutId(): Int {
        return R.layout.nokey_activity_vehicle_offline_doctor
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.btnSubmit?.setOnDoubleCheckClick {
            if (!checkNetworkAndToast()) {
                return@setOnDoubleCheckClick
            }
            val vehicleSn = getVehicleSn()
            if (!KeyUtils.isVehicleConnected(vehicleSn)) {
                showToast(id2String(R.string.app_common_msg_error_need_ble_connected))
                return@setOnDoubleCheckClick
            }
            viewModel?.startDoctor(vehicleSn)
            // This is the 120 s deadline: if no other state arrives first, timeoutRunnable sets
            // fail. removeCallbacks drops every pending post of this runnable, so repeated taps
            // need no separate tracking.
            handler.postDelayed(timeoutRunnable, 120 * 1000)
        }
    }

    override fun initData() {
        super.initData()
        viewModel?.doctorState?.observeSafe(this) {
            if (it == ConnectStatus.sending) {
                mBinding?.checkTextView1?.text = id2String(R.string.app_networkAnalyze_doctor_title1_1_ing)
                mBinding?.checkTextView2?.text = id2String(R.string.app_networkAnalyze_doctor_title1_2_ing)
                mBinding?.stateImg?.setImageResource(R.drawable.img_offline_doctor_ing)
                mBinding?.btnSubmit?.text = id2String(R.string.app_networkAnalyze_btn_loading)
                mBinding?.btnSubmit?.enableClickViewEx(false)
            } else {
                mBinding?.checkTextView1?.text = id2String(R.string.app_networkAnalyze_doctor_title1_1)
                mBinding?.checkTextView2?.text = id2String(R.string.app_networkAnalyze_doctor_title1_2)
                mBinding?.stateImg?.setImageResource(R.drawable.img_offline_doctor_start)
                mBinding?.btnSubmit?.text = id2String(R.string.app_networkAnalyze_index_btn_start)
                mBinding?.btnSubmit?.enableClickViewEx(true)
            }
            mBinding?.checkProgressBar1?.visible(it == ConnectStatus.sending)
            mBinding?.checkProgressBar2?.visible(it == ConnectStatus.sending)

            // Any state other than sending cancels the pending timeout, including the ready state
            // set after a failure.
            if (it != ConnectStatus.sending) {
                handler.removeCallbacks(timeoutRunnable)
            }
            when (it) {
                ConnectStatus.offline -> {
                    VehicleNetworkDoctorResultActivity.start(this, false)
                }

                ConnectStatus.online -> {
                    VehicleNetworkDoctorResultActivity.start(this, true)
                }

                ConnectStatus.fail -> {
                    showToast(id2String(R.string.app_networkAnalyze_doctor_fail_msg))
                    // Setting ready runs this observer again, which restores the start texts and
                    // re-enables the button.
                    viewModel?.doctorState?.setValueData(ConnectStatus.ready)
                }

                else -> {}
            }
        }

        // For each reported value, the view model stores the current time in milliseconds and the
        // serial number before the upload for the current vehicle.
        LiveEventBus.get("ble_doctor", String::class.java).observe(this) {
            LogUtils.loge(TAG, "BLE_DOCTOR 0x4E = $it")
            viewModel?.duration?.setValueData(System.currentTimeMillis())
            viewModel?.serialNumber?.setValueData(it)
            viewModel?.uploadDoctor(getVehicleSn(), it)
        }
        LiveEventBus.get("network_doctor_page_finish", Boolean::class.java).observe(this) {
            finish()
        }
    }

    private fun getVehicleSn(): String {
        // Returns an empty string when no current vehicle is set, and that empty value is what the
        // connection check and the upload receive.
        val value = App.instance().currentVehicle.value as VehicleDetailBean?
        return value?.sn ?: ""
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Removes any pending timeout so it cannot set the state after the page is destroyed.
            handler.removeCallbacks(timeoutRunnable)
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
    }
}
