/*
 * Smart-lock guide screen that drives one state change and waits for it to be confirmed. The Next
 * button calls setSmartLockState with the sn and keyStateCode carried in the launching Intent. An
 * observer registered in initData watches smartLockState and, once a value equal to keyStateCode
 * arrives, notifies smart_function_finish listeners and closes.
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
import com.quariria.nokey.databinding.NokeyActivityGuideSmartLockBinding
import com.quariria.nokey.ui.v2.control.smart.VehicleSmartLockHomeViewModel
import com.quariria.nokey.utils.safeStartActivity
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 引导页-智能锁界面
 */
class SmartOpenGuideLockSmartActivity : AppActivity<VehicleSmartLockHomeViewModel, NokeyActivityGuideSmartLockBinding>() {
    override fun layoutId(): Int = R.layout.nokey_activity_guide_smart_lock

    @get:JvmName("snProperty") val sn: String? by lazy { XActivity.IntentOptions.getSn(intent) }
    /**
     * Read lazily on first access, after the activity already holds its launching Intent; a
     * missing extra yields 0.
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
            // The payload is an empty string, so subscribers receive only the event itself; finish
            // then closes this guide as well.
            LiveEventBus.get<Any>("smart_function_finish").post("")
            finish()
        }
    }

    companion object {
        fun start(context: Context, sn: String?, keyStateCode: Byte) {
            val intent = Intent(context, SmartOpenGuideLockSmartActivity::class.java)
            XActivity.IntentOptions.setSn(intent, sn)
            intent.putExtra("KeyStateCode", keyStateCode)
            context.safeStartActivity(intent)
        }
    }
}
