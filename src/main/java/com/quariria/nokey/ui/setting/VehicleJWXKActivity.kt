/*
 * Shows two registration codes for a vehicle and opens a query page in the in-app web view. start
 * puts the codes into the intent as extras, and the screen reads them lazily. If an extra is
 * missing, the screen falls back to the matching field of App's current vehicle. The title's next
 * button launches QuaririaWebViewActivity with a query address set through
 * XActivity.IntentOptions.setWebUrl.
 */
package com.quariria.nokey.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.NokeyActivityVehicleJwxkBinding
import com.quariria.nokey.ui.common.QuaririaWebViewActivity
import com.quariria.nokey.utils.safeStartActivity

class VehicleJWXKActivity : AppActivity<AppViewModel, NokeyActivityVehicleJwxkBinding>() {

    companion object {
        /**
         * Either code may be null. A null extra reads back as null, which triggers the
         * current-vehicle fallback in initView.
         */
        fun start(context: Context, modelCode: String?, scrambledCode: String?) {
            Intent(context, VehicleJWXKActivity::class.java).apply {
                putExtra("jwxkModelCode", modelCode)
                putExtra("jwxkScrambledCode", scrambledCode)
            }.also {
                context.safeStartActivity(it)
            }
        }
    }

    /**
     * Lazy, so the intent is read on first use in initView, after the activity has received it.
     */
    private val modelCode by lazy {
        intent.getStringExtra("jwxkModelCode")
    }

    private val scrambledCode by lazy {
        intent.getStringExtra("jwxkScrambledCode")
    }

    override fun layoutId(): Int = R.layout.nokey_activity_vehicle_jwxk

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.titleBackView?.setOnDoubleCheckClick {
            finish()
        }
        mBinding?.modelCodeTextView?.let {
            val modelCodeIn = modelCode
                ?: App.instance().currentVehicle.value?.jwxkModelCode
            // If both the extra and the vehicle field are null, the TextView is given null and
            // shows empty.
            it.text = modelCodeIn
        }
        mBinding?.scrambledCodeTextView?.let {
            val scrambledCodeIn = scrambledCode
                ?: App.instance().currentVehicle.value?.jwxkScrambledCode
            it.text = scrambledCodeIn
        }
        mBinding?.titleNextView?.setOnDoubleCheckClick {
            val i = Intent(this@VehicleJWXKActivity, QuaririaWebViewActivity::class.java)
            XActivity.IntentOptions.setWebUrl(i, "https://jwxkwap.miit.gov.cn/certificateQuery?licenseNo=00-H867-248576")
            // safeStartActivity is used instead of a plain start, as in start above.
            safeStartActivity(i)
        }
    }
}
