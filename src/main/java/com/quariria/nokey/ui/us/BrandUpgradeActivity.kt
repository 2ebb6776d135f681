/*
 * Shows a brand-upgrade screen whose start button just closes it. The companion holds a
 * process-wide upgradeStateData flag, which initData sets to false each time the screen
 * initializes and which other code can observe through getUpgradeStateData.
 */
package com.quariria.nokey.ui.us

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.quariria.android.utils.setValueData
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.databinding.NokeyActivityBrandUpgradeBinding

class BrandUpgradeActivity : AppActivity<AppViewModel, NokeyActivityBrandUpgradeBinding>() {

    override fun getContentViewWithoutBackground(): View? {
        return null
    }

    override fun initData() {
        super.initData()
        // mBinding is nullable, so no listener is attached if the binding is absent.
        mBinding?.let {
            it.tvStart?.apply {
                setOnClickListener {
                    finish()
                }
            }
        }
        upgradeStateData.setValueData(false)
    }

    override fun layoutId() = R.layout.nokey_activity_brand_upgrade
    companion object {
        /**
         * Lives in the companion, so it outlives each activity instance and keeps its last value
         * for every observer.
         */
        private val upgradeStateData = MutableLiveData<Boolean>()
        fun getUpgradeStateData(): MutableLiveData<Boolean> = upgradeStateData
        /**
         * A null context is ignored silently and nothing opens.
         */
        fun start(context: Context?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, BrandUpgradeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
