/*
 * Drives the VW key pairing screen by turning messages from KeyPairForVWViewModel into dialog
 * changes. Setup stores the intent's serial number in the view model, registers the view model's
 * connection listener and loads the vehicle. The button starts pairing with the JOIN step. Each
 * successful step comes back as a code 8 message carrying that step, and the matching next dialog
 * opens. Any other message code closes every dialog and shows its text, if there is any.
 */
package com.quariria.nokey.ui.keypair.vw

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quariria.android.utils.id2String
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.databinding.NokeyActivityKeyPairVwBinding
import com.quariria.nokey.R
import com.quariria.nokey.ui.global.EventDispatcher
import com.quariria.nokey.utils.checkNetworkAndToast
import com.quariria.nokey.utils.isVehicleConnected

/**
 * vw车型钥匙配对的页面
 */
@ExperimentalUnsignedTypes
class KeyPairForVWActivity : AppActivity<KeyPairForVWViewModel, NokeyActivityKeyPairVwBinding>() {
    /**
     * These are held so that step transitions and failures can cancel whichever dialog is open. A
     * null value means that dialog is not showing, and cancelling it does nothing.
     */
    var loadingDialog: Dialog? = null
    var startPairDialog: Dialog? = null
    var checkOpenDialog: Dialog? = null
    var errorDialog: Dialog? = null

    companion object {
        /**
         * The serial number travels in the intent. initView reads it back into the view model, and
         * startAction reads it again for the connection check.
         */
        fun start(context: Context, sn: String?) {
            val intent = Intent(context, KeyPairForVWActivity::class.java)
            XActivity.IntentOptions.setSn(intent, sn)

            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.page = this
        // The listener is registered before sn is set and before loading. It compares events
        // against the app's default vehicle serial number, not this screen's sn.
        EventDispatcher.registerAll(viewModel?.keyStudyListener)
        viewModel?.apply {
            sn = XActivity.IntentOptions.getSn(intent)
        }
        viewModel?.loadVehicle()
    }

    override fun layoutId(): Int = R.layout.nokey_activity_key_pair_vw

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            // Only a KeyPairForVWStep payload advances the flow. A code 8 message with any other
            // obj is ignored.
            8 -> {
                (msg.obj as? KeyPairForVWStep)?.apply {
                    when (this) {
                        KeyPairForVWStep.JOIN -> {
                            showConfirmCarTypeDialog()
                        }
                        KeyPairForVWStep.SELECT_CAR -> {
                            showPairingDialog()
                        }
                        KeyPairForVWStep.START_PAIR -> {
                            startPairDialog?.cancel()
                            showPairOpeningDialog()
                        }

                        KeyPairForVWStep.CHECK_OPEN -> {
                            checkOpenDialog?.cancel()
                            showPairFinishDialog()
                        }
                    }
                }
            }
            else -> {
                // This catches every non-8 code, including the view model's failure code 9 and the
                // disconnect message. All dialogs close, so the flow can only be restarted from
                // the button.
                loadingDialog?.cancel()
                startPairDialog?.cancel()
                checkOpenDialog?.cancel()
                errorDialog?.cancel()
                if (msg.msg.isNotEmpty()) showToast(msg.msg)

            }
        }

    }

    /**
     * 按钮事件
     */
    fun startAction(view: View) {
        // Both guards return before any command is sent. The network check shows its own toast,
        // and a missing Bluetooth link shows the need-connected message.
        if (!checkNetworkAndToast()) return
        if (!isVehicleConnected(XActivity.IntentOptions.getSn(intent))) {
            showToast(R.string.app_common_msg_error_need_ble_connected.id2String())
            return
        }
        viewModel?.sendCommandForKeyPair(KeyPairForVWStep.JOIN, true)
    }

    fun confirmNextAction(view: View?) {
        showConfirmCarTypeDialog()
    }

}
