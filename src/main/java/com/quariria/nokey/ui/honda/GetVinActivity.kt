/*
 * Shows the BLE key name and VIN of a vehicle and lets the user fill in the VIN, either by reading
 * it from the vehicle over Bluetooth or by typing it in a bottom sheet, and then report it. The
 * vehicle LiveData, the view model's VIN result and the input dialog all write into vinTv, and the
 * next-step button sends whatever that field holds. When the view model marks the report as done,
 * the screen opens HondaSelectKeyActivity.
 */
package com.quariria.nokey.ui.honda

import android.content.Intent
import android.os.Bundle
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.NokeyActivityGetVinBinding
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.checkNetworkAndToast
import com.quariria.nokey.utils.safeStartActivity

class GetVinActivity : AppActivity<GetVinViewModel, NokeyActivityGetVinBinding>() {

    /**
     * Takes the SN from the launching intent first and falls back to the current vehicle's SN. It
     * is resolved once, on first access, so a later change of vehicle does not alter it.
     */
    private val snLazy by lazy {
        XActivity.IntentOptions.getSn(intent) ?: App.instance().currentVehicle.value?.sn
    }

    override fun initData() {
        super.initData()
        App.instance().bleOnlineState.observeSafe(this) {
            if (it.online()) {
                mBinding?.bleStatusImg?.setImageResource(R.drawable.icon_home_ble_connected)
            } else {
                mBinding?.bleStatusImg?.setImageResource(R.drawable.icon_home_ble_connect_un)
            }
        }

        App.instance().currentVehicle.observeSafe(this) {
            // Keeps the last five characters, so the SN "AB1234567" gives the name "iKey34567".
            val sn = it?.sn?.takeLast(5)
            val bleName = "iKey$sn"
            mBinding?.bleName?.text = id2String(R.string.app_lite_vin_ble_key_name, bleName)
            // Each vehicle update overwrites vinTv, replacing any VIN that was read or typed
            // earlier.
            mBinding?.vinTv?.text = it?.vin
        }

        viewModel?.vinLiveData?.observeSafe(this) {
            // Only a 17-character result replaces the field; any other length leaves it unchanged.
            if (it?.length == 17) {
                mBinding?.vinTv?.text = it
            }
        }

        viewModel?.reportDoneLiveData?.observeSafe(this) {
            if (it == true) {
                val intent = Intent(this, HondaSelectKeyActivity::class.java)
                safeStartActivity(intent)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.getVinTv?.setOnDoubleCheckClick {
            showMultiDialog(id2String(R.string.app_lite_vin_dialog_title),
                id2String(R.string.app_lite_vin_dialog_content),
                R.string.app_lite_vin_dialog_btn_sure, {
                    // The connection check uses this screen's SN, and the Bluetooth read runs only
                    // after the user confirms the dialog.
                    if (KeyUtils.isVehicleConnected(getVehicleSn())) {
                        viewModel?.getVinByBle()
                    } else {
                        showToast(R.string.app_common_msg_error_need_ble_connected)
                    }
                }, R.string.app_lite_vin_dialog_btn_cancel)
        }

        mBinding?.nextStep?.setOnDoubleCheckClick {
            // The displayed text is what gets reported, not vinLiveData, so typed and
            // Bluetooth-read values take the same path; the view model checks the length.
            val vin = mBinding?.vinTv?.text?.trim()?.toString() ?: ""
            val sn = getVehicleSn()
            // A missing SN stops here before the network check, so no request is sent.
            if (sn.isNullOrEmpty()) {
                showToast(R.string.app_common_msg_error_handle_fail)
                return@setOnDoubleCheckClick
            }
            if (!checkNetworkAndToast()) return@setOnDoubleCheckClick
            viewModel?.reportVinToServer(sn, vin)
        }

        mBinding?.vinTv?.setOnDoubleCheckClick {
            // Both callbacks only copy the dialog's VIN into vinTv; confirming does not start a
            // report.
            VinInputBottomSheetDialog(object : VinInputCallback {
                override fun onVinChanged(vin: String) {
                    mBinding?.vinTv?.text = vin
                }

                override fun onVinConfirmed(vin: String) {
                    mBinding?.vinTv?.text = vin
                }
            }).show(supportFragmentManager, "VinInputBottomSheetDialog")
        }
    }

    private fun getVehicleSn(): String? {
        return snLazy
    }

    override fun layoutId(): Int = R.layout.nokey_activity_get_vin
}
