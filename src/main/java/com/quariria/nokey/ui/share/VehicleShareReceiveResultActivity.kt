/*
 * Shows the result of receiving a shared key and then leads back to the main page. launch stores a
 * success flag and a message in the intent, and a null message is stored as an empty string. On
 * success the OK button is hidden and the main page opens on its own after two seconds. On failure
 * the passed message is shown as the subtitle, and the user returns through the OK button.
 */
package com.quariria.nokey.ui.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quariria.android.utils.MainHandlerUtil
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.NokeyActivityVehicleShareReceiveResultBinding
import com.quariria.nokey.ui.createMainPageIntent
import com.quariria.nokey.utils.safeStartActivity

class VehicleShareReceiveResultActivity : AppActivity<AppViewModel, NokeyActivityVehicleShareReceiveResultBinding>() {

    companion object {
        /**
         * This is the entry point that other screens use to open the result screen with the extras
         * that initView reads.
         */
        fun launch(context: Context, isSuccess: Boolean, extraData: String?) {
            val intent = Intent(context, VehicleShareReceiveResultActivity::class.java)
            XActivity.IntentOptions.setSuccess(intent, isSuccess)
            XActivity.IntentOptions.setExtraData(intent, extraData ?: "")
            context.safeStartActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val isSuccess = XActivity.IntentOptions.isSuccess(intent)
        if (isSuccess) {
            mBinding?.tvOk?.gone()
            mBinding?.imgResult?.setImageResource(R.drawable.icon_result_success)
            mBinding?.titleResult?.text = id2String(R.string.app_share_receive_success_title)
            mBinding?.subTitleResult?.text = id2String(R.string.app_share_receive_success_subTitle)
            // The main page is started 2000 ms later without user input, passing true, while the
            // OK button uses the no-argument form.
            MainHandlerUtil.postDelayed({
                safeStartActivity(createMainPageIntent(true))
            }, 2000L)
        } else {
            mBinding?.tvOk?.visible()
            mBinding?.imgResult?.setImageResource(R.drawable.icon_result_failed)
            mBinding?.titleResult?.text = id2String(R.string.app_share_receive_fail_title)
            mBinding?.subTitleResult?.text = XActivity.IntentOptions.getExtraData(intent) ?: ""
        }
        // The listener is attached in both branches, but on success the button is gone, so only
        // the failure path can reach it.
        mBinding?.tvOk?.setOnDoubleCheckClick {
            safeStartActivity(createMainPageIntent())
        }
    }

    override fun layoutId() = R.layout.nokey_activity_vehicle_share_receive_result
}
