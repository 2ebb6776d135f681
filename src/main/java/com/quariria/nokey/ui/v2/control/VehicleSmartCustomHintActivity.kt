/*
 * Gate screen before lock calibration: it decodes the range data passed in as a hex string and
 * runs a countdown on the start button, and goStar then forwards the same data, the serial and the
 * biz type to VehicleSmartLockCustomActivity. HintHandler posts one message per second to itself
 * and drives the view model's visibleFlag. The handler is created in initView and first used in
 * initData, so initData must run after initView or the lateinit access throws.
 */
package com.quariria.nokey.ui.v2.control

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View

import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.utils.hexToByteArray
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.databinding.NokeyActivityVehicleSmartCustomHintBinding
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.ui.v2.control.model.VehicleSmartCustomHintViewModel
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.utils.checkNetworkAndToast

import java.lang.ref.WeakReference

class VehicleSmartCustomHintActivity :
    AppActivity<VehicleSmartCustomHintViewModel, NokeyActivityVehicleSmartCustomHintBinding>() {

    // Counts down once per second on the start button, then shows the start text
    @SuppressLint("HandlerLeak")
    inner class HintHandler(activity: VehicleSmartCustomHintActivity) : Handler(Looper.myLooper()!!) {
        private val activityRef = WeakReference(activity)
        /**
         * The message code is the number of seconds left: initData posts 6, and each step posts
         * what - 1 after 1000 ms, so the text reads 6, 5, 4, 3, 2, 1 and reaches 0 about six
         * seconds later.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get() ?: return
            val step = msg.what
            // visibleFlag stays false while counting and becomes true only at step 0.
            val isHide = msg.what == 0
            activity.viewModel?.visibleFlag?.value = isHide
            if (step > 0) {
                activity.mBinding?.tvStar?.text = id2String(R.string.app_smartLock_range_home_hint_star_time, step)
                sendEmptyMessageDelayed(msg.what - 1, 1000L)
            } else {
                activity.mBinding?.tvStar?.text = this@VehicleSmartCustomHintActivity.getString(R.string.app_smartLock_range_home_hint_star)
                // Clears any leftover messages so the countdown stops at 0.
                removeCallbacksAndMessages(null)
            }
        }
    }

    private lateinit var handler: HintHandler

    private var sn: String? = ""
    /**
     * Falls back to the PRO type when the extra is absent; this screen only forwards the value and
     * never branches on it.
     */
    private val bizType by lazy { intent.getIntExtra("KeyBizType", KeyVersion.PRO.type) }

    override fun initData() {
        super.initData()
        sn = XActivity.IntentOptions.getSn(intent)
        val stringExtra = XActivity.IntentOptions.getRangeDataStr(intent)
        // The serial and the hex range data are both required; if either is missing, the screen
        // shows a retry toast and closes without starting the countdown.
        if (!sn.isNullOrEmpty() && !stringExtra.isNullOrEmpty()) {
            viewModel?.keyBytes?.value = stringExtra.hexToByteArray()
            handler.sendEmptyMessage(6)
        } else {
            showToast(id2String(R.string.app_common_try_again_cause_of_error))
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.page = this
        mBinding?.model = viewModel
        handler = HintHandler(this)
    }

    override fun onDestroy() {
        // Drops the pending countdown message so it is not delivered after destroy.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun goStar(view: View) {
        if (!DebouncingUtils.isValid(view)) {
            return
        }
        // Checks run in order (debounce, network, BLE link), and each failed check returns before
        // the next screen is started.
        if (!checkNetworkAndToast()) return
        if (!VehicleStateManager.instance.isBleOnline) {
            showNeedBleConnectedToast()
            return
        }
        val intent = Intent(this, VehicleSmartLockCustomActivity::class.java)
        XActivity.IntentOptions.setRangeDataStr(intent, viewModel?.keyBytes?.value?.toHexString())
        XActivity.IntentOptions.setSn(intent, sn)
        intent.putExtra("KeyBizType", bizType)
        startActivity(intent)
    }

    override fun layoutId() = R.layout.nokey_activity_vehicle_smart_custom_hint

}
