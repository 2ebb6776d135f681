/*
 * Screen that shows firmware-update state for one sn by swapping in a fragment that matches that
 * state. initView reads the sn from the intent, shows a toast and finishes when it is null or
 * empty, and otherwise observes the view model's firmware-update data before calling refresh; each
 * emission replaces the fragment. initData observes the same data separately to show the target
 * version, or "-" when it is missing. Three of the four fragment choices get a retry action that
 * calls refresh with the bean's sn again.
 */
package com.quariria.nokey.ui.setting

import android.os.Bundle
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.NokeyActivityUpdateOtaSubscribeBinding
import com.quariria.nokey.ui.setting.fragment.UpdateOtaSubscribeCancelFragment
import com.quariria.nokey.ui.setting.fragment.UpdateOtaSubscribeStatusFragment
import com.quariria.nokey.ui.setting.fragment.UpdateOtaSubscribeWillFragment
import com.quariria.nokey.ui.setting.model.UpdateOtaSubscribeViewModel

class UpdateOtaSubscribeActivity :
    AppActivity<UpdateOtaSubscribeViewModel, NokeyActivityUpdateOtaSubscribeBinding>() {

    override fun layoutId(): Int {
        return R.layout.nokey_activity_update_ota_subscribe
    }

    override fun initData() {
        super.initData()
        viewModel?.getFirmwareUpdate()?.observeSafe(this) {
            mBinding?.tvActivityUpdateOtaSubscribeVersion?.text =
                id2String(R.string.app_ota_version_value, it.targetVersion ?: "-")
        }
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        mBinding?.model = viewModel
        mBinding?.page = this
        
        val sn = intent?.let { XActivity.IntentOptions.getSn(it) }
        if (sn.isNullOrEmpty()) {
            showToast(R.string.app_common_try_again_cause_of_error)
            finish()
            return
        }

        viewModel?.getFirmwareUpdate()?.observeSafe(this) {
            // Order matters: updating or cancelled wins over subscribed, and a bean with no
            // upgrade is first marked successful, then shown with NoOpAction.
            val fragment = when {
                it.isUpdateIng() || it.updatedCancel() -> UpdateOtaSubscribeStatusFragment.newInstance(it, StatusRetryAction(this,it))
                it.isSubscribeUpdate() -> UpdateOtaSubscribeCancelFragment.newInstance(
                    it.sn!!,
                    it.taskId,
                    it.appointTime,
                    CancelRetryAction(this,it)
                )
                !it.getUpgrade() -> {
                    it.setSuccessStatus()
                    UpdateOtaSubscribeStatusFragment.newInstance(it, NoOpAction)
                }
                else -> UpdateOtaSubscribeWillFragment.create(
                    it.sn!!,
                    it.taskId,
                    WillRetryAction(this,it)
                )
            }
            // commitNowAllowingStateLoss applies the swap synchronously and does not throw if the
            // activity's state was already saved.
            supportFragmentManager.beginTransaction()
                .replace(mBinding?.fragmentContainer?.id!!, fragment, fragment.xTag)
                .commitNowAllowingStateLoss()
        }

        viewModel?.refresh(sn)
    }

}
