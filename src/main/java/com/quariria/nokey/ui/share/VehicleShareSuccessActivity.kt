/*
 * Confirmation screen shown after a key has been shared. It reads the share channel, start and end
 * times and mobile number from the intent, and any missing string becomes empty. clickSuccess,
 * which is exposed to the layout through the page binding variable, simply closes the screen.
 */
package com.quariria.nokey.ui.share

import android.os.Bundle
import android.view.View
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.NokeyActivityVehicleShareSuccessBinding
import com.quariria.nokey.ui.share.model.VehicleShareSuccessViewModel

class VehicleShareSuccessActivity : AppActivity<VehicleShareSuccessViewModel, NokeyActivityVehicleShareSuccessBinding>() {

    fun clickSuccess(view: View) {
        finish()
    }

    override fun layoutId() = R.layout.nokey_activity_vehicle_share_success

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.model = viewModel
        mBinding?.page = this@VehicleShareSuccessActivity

        val isWeChatShare = XActivity.IntentOptions.getShareSuccessIsWechat(intent)
        val starTimeStr = XActivity.IntentOptions.getStarTimeStr(intent) ?: ""
        val endTimeStr = XActivity.IntentOptions.getEndTimeStr(intent) ?: ""
        val mobileStr = XActivity.IntentOptions.getMobile(intent) ?: ""

        // For example, start "A" and end "B" become "A ~ B"; when both are missing the argument is
        // just " ~ ".
        mBinding?.tvShareSuccessTime?.text = id2String(R.string.app_share_key_expire_date,
            starTimeStr + " ~ " + endTimeStr)
        // A WeChat share shows fixed text, while any other share inserts the mobile number, which
        // may be empty.
        mBinding?.tvShareSuccessContent?.text = if (isWeChatShare) {
            id2String(R.string.app_share_wechat_success_content)
        } else {
            id2String(R.string.app_share_phone_success_content, mobileStr)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
