/*
 * Comfortable-lock guide screen: pressing Next asks the shared view model to set the smart lock
 * state of sn to keyStateCode, and the screen closes when that same state comes back. initData
 * attaches an observer that converts each emitted smart lock state to a byte and checks it against
 * the requested code. On a match it broadcasts on the smart_function_finish channel and finishes.
 * Both inputs arrive through the Intent built by start.
 */
package com.quariria.nokey.ui.v2.control.smart2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.NokeyActivityGuideComfortableLockBinding
import com.quariria.nokey.ui.v2.control.smart.VehicleSmartLockHomeViewModel
import com.quariria.nokey.utils.safeStartActivity
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 引导页-舒适锁界面
 */
class SmartOpenGuideLockComfortableActivity : AppActivity<VehicleSmartLockHomeViewModel, NokeyActivityGuideComfortableLockBinding>() {
    override fun layoutId(): Int = R.layout.nokey_activity_guide_comfortable_lock

    @get:JvmName("snProperty") val sn: String? by lazy { XActivity.IntentOptions.getSn(intent) }
    /**
     * Defaults to 0 when the KeyStateCode extra is absent, so an emitted state of 0 would then
     * close the screen.
     */
    val keyStateCode: Byte by lazy { intent.getByteExtra("KeyStateCode", 0) }

    override fun initData() {
        super.initData()
        viewModel?.smartLockState?.observeSafe(
            this, {
                onKeyStateChanged(it.toByte())
            }
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.next?.setOnDoubleCheckClick { onNextClick(it) }
    }

    private fun onNextClick(view: View?) {
        viewModel?.setSmartLockState(sn, keyStateCode)
    }

    private fun onKeyStateChanged(keyState: Byte) {
        if (keyStateCode == keyState) {
            LiveEventBus.get<Any>("smart_function_finish").post("")
            finish()
        }
    }

    companion object {
        fun start(context: Context, sn: String?, keyStateCode: Byte) {
            val intent = Intent(context, SmartOpenGuideLockComfortableActivity::class.java)
            XActivity.IntentOptions.setSn(intent, sn)
            // The key must stay KeyStateCode to match the lazy read above.
            intent.putExtra("KeyStateCode", keyStateCode)
            context.safeStartActivity(intent)
        }
    }
}
