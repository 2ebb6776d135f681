/*
 * PE-lock guide screen with the same request-and-confirm flow as the other guide screens: Next
 * sends sn and keyStateCode to the view model through setSmartLockState. The smart lock state
 * observed from initData is compared with keyStateCode on every emission. Only an exact match
 * posts to smart_function_finish and finishes; other values leave the screen open so Next can be
 * pressed again.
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
import com.quariria.nokey.databinding.NokeyActivityGuidePeLockBinding
import com.quariria.nokey.ui.v2.control.smart.VehicleSmartLockHomeViewModel
import com.quariria.nokey.utils.safeStartActivity
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 引导页-PE锁界面
 */
class SmartOpenGuideLockPEActivity : AppActivity<VehicleSmartLockHomeViewModel, NokeyActivityGuidePeLockBinding>() {
    override fun layoutId(): Int = R.layout.nokey_activity_guide_pe_lock

    /**
     * The JVM getter is named snProperty, so Java code calls snProperty() instead of getSn().
     */
    @get:JvmName("snProperty") val sn: String? by lazy { XActivity.IntentOptions.getSn(intent) }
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
            // The sn and KeyStateCode extras set here are what the lazy properties read back when
            // the activity starts.
            val intent = Intent(context, SmartOpenGuideLockPEActivity::class.java)
            XActivity.IntentOptions.setSn(intent, sn)
            intent.putExtra("KeyStateCode", keyStateCode)
            context.safeStartActivity(intent)
        }
    }
}
