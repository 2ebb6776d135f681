/*
 * Shows the outcome of a vehicle network check and routes the user onward from it. start stores a
 * success flag in the launch intent through XActivity.IntentOptions. initView reads that flag back
 * to choose the image, the two labels and the button text, and reads it again on each button click
 * to choose the route. On success the button opens the main page intent. On failure it posts true
 * under the "network_doctor_page_finish" LiveEventBus key, opens VehicleOfflineGuideActivity and
 * finishes this screen.
 */
package com.quariria.nokey.ui.setting.doctor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.NokeyActivityVehicleOfflineDoctorResultBinding
import com.quariria.nokey.ui.createMainPageIntent
import com.quariria.nokey.utils.safeStartActivity
import com.jeremyliao.liveeventbus.LiveEventBus

class VehicleNetworkDoctorResultActivity :
    AppActivity<AppViewModel, NokeyActivityVehicleOfflineDoctorResultBinding>() {

    companion object {
        /**
         * Callers pass the check outcome here instead of building the intent themselves, because
         * initView takes the result only from this intent.
         */
        fun start(context: Context, success: Boolean) {
            val intent = Intent(context, VehicleNetworkDoctorResultActivity::class.java)
            XActivity.IntentOptions.setSuccess(
                intent,
                success
            )
            context.safeStartActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun layoutId() = R.layout.nokey_activity_vehicle_offline_doctor_result


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Both branches set the same four views, so a view added to one branch needs a matching
        // line in the other, or it keeps its layout default.
        if (XActivity.IntentOptions.isSuccess(intent)) {
            mBinding?.stateImg?.setImageResource(R.drawable.img_offline_doctor_result_yes)
            mBinding?.stateLabel1?.text = id2String(R.string.app_networkAnalyze_result_success_label1)
            mBinding?.stateLabel2?.text = id2String(R.string.app_networkAnalyze_result_success_label2)
            mBinding?.btnSubmit?.text = id2String(R.string.app_networkAnalyze_result_success_btn)

        } else {
            mBinding?.stateImg?.setImageResource(R.drawable.img_offline_doctor_result_no)
            mBinding?.stateLabel1?.text = id2String(R.string.app_networkAnalyze_result_fail_label1)
            mBinding?.stateLabel2?.text = id2String(R.string.app_networkAnalyze_result_fail_label2)
            mBinding?.btnSubmit?.text = id2String(R.string.app_networkAnalyze_result_fail_btn)

        }

        mBinding?.btnSubmit?.setOnDoubleCheckClick {

            // The flag is read again from the intent rather than cached, so the screen content and
            // the route always follow the same launch value.
            if (XActivity.IntentOptions.isSuccess(intent)) {
                safeStartActivity(this.createMainPageIntent(true))
            } else {
                // Observers registered under "network_doctor_page_finish" with a Boolean type
                // receive this true before the guide screen opens; the key string and type must
                // match theirs exactly.
                LiveEventBus
                    .get(
                        "network_doctor_page_finish",
                        Boolean::class.java
                    )
                    .post(true)
                safeStartActivity(Intent(this, VehicleOfflineGuideActivity::class.java))
                // Only the failure path calls finish here; the success path does not.
                this.finish()
            }
        }

    }
}
