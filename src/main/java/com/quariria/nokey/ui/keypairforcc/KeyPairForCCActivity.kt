/*
 * Starts CC key pairing for the vehicle whose sn arrives in the intent. The pin code field and
 * start button feed the view model, whose events return through handleEvent and open
 * KeyPairForCCResultActivity with a success flag. The view model's event listener is registered
 * with EventDispatcher in initView and unregistered in onDestroy.
 */
package com.quariria.nokey.ui.keypairforcc

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.databinding.NokeyActivityKeyPairForCcStartBinding
import com.quariria.nokey.ui.global.EventDispatcher
import com.quariria.nokey.ui.keypairforcc.viewmodel.KeyPairForCCViewModel
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.checkNetworkAndToast

class KeyPairForCCActivity : AppActivity<KeyPairForCCViewModel, NokeyActivityKeyPairForCcStartBinding>() {

    /**
     * 车辆sn号
     */
    private var sn: String? = ""

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.let {
            it.setPage(this)
            it.setModel(viewModel)
        }
        sn = intent?.let { XActivity.IntentOptions.getSn(it) }

        // Without an sn, the activity closes before the event listener is registered.
        if (sn.isNullOrEmpty()) {
            showToast(R.string.app_common_try_again_cause_of_error)
            finish()
            return
        }

        EventDispatcher.registerAll(viewModel?.eventListener)

        // Changes only how the typed pin is displayed; the text itself is unchanged.
        mBinding?.etKeyPairCcPinCode?.transformationMethod = PinMaskTransformation()
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // Code 8 opens the result screen as a success and code 9 as a failure. Other codes get
        // only the base handling.
        when(msg.code) {
            8 -> {
                val intent = Intent(this, KeyPairForCCResultActivity::class.java)
                XActivity.IntentOptions.setSuccess(intent, true)
                // SINGLE_TOP reuses the result activity if it is already on top, rather than
                // stacking another one.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }
            9 -> {
                val intent = Intent(this, KeyPairForCCResultActivity::class.java)
                XActivity.IntentOptions.setSuccess(intent, false)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }
        }
    }

    /**
     * 配对启动按钮点击
     */
    fun keyPairStart(v: View) {
        // Each check returns early, in this order: repeated taps, no network, then the vehicle not
        // connected.
        if (!DebouncingUtils.isValid(v)){
            return
        }
        if (!checkNetworkAndToast()) {
            return
        }

        if (!KeyUtils.isVehicleConnected(sn)) {
            showToast(R.string.app_common_msg_error_need_ble_connected)
            return
        }

        // sn was checked as non-empty in initView. If the binding or the field text is null, the
        // template sends the string "null" as the pin.
        viewModel?.sendVehicleModel(sn!!, "${mBinding?.etKeyPairCcPinCode?.text}")
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_key_pair_for_cc_start
    }

    override fun onDestroy() {
        EventDispatcher.unregisterAll(viewModel?.eventListener)
        super.onDestroy()
    }
}
