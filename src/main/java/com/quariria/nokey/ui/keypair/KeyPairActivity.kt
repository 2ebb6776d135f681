/*
 * Shows the pairing notice for one vehicle and starts the key study. Tapping the pair button
 * checks the network and the BLE connection, then sends the study code from the launch intent
 * through the view model. The view model's studyListener is registered with EventDispatcher in
 * initView and unregistered in onDestroy. Study results come back to handleEvent as messages, and
 * a success opens the guide screen for the same vehicle code.
 */
package com.quariria.nokey.ui.keypair

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.databinding.NokeyActivityKeyPairNoticeBinding
import com.quariria.nokey.ui.global.EventDispatcher
import com.quariria.nokey.ui.keypair.viewmodel.KeyPairViewModel
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.checkNetworkAndToast

class KeyPairActivity : AppActivity<KeyPairViewModel, NokeyActivityKeyPairNoticeBinding>() {

    override fun layoutId(): Int {
        return R.layout.nokey_activity_key_pair_notice
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            // study command succeeded
            8 -> {
                // The view model's vehicle code is passed on as the sn extra. When that code is
                // null an empty string is sent, and the guide screen treats an empty sn as an
                // error and closes.
                val intent = Intent(this, KeyPairGuideActivity::class.java).also {
                    XActivity.IntentOptions.setSn(it, viewModel?.code ?: "")
                }
                startActivity(intent)
            }
            // study command failed
            9 -> {
                showToast(id2String(R.string.app_keyStudy_failed))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.let {
            it.page = this
            it.model = viewModel
        }
        EventDispatcher.registerAll(viewModel?.studyListener)
        viewModel?.loadVehicle()
    }

    override fun onDestroy() {
        EventDispatcher.unregisterAll(viewModel?.studyListener)
        super.onDestroy()
    }

    /**
     * Each guard shows a toast and returns before anything is sent, so a study command goes out
     * only when the network, the BLE link and a non-empty study code are all present.
     */
    fun startPair(view: View) {
        if (!checkNetworkAndToast()) return
        val sn = viewModel?.code ?: ""
        if (!KeyUtils.isVehicleConnected(sn)) {
            showToast(R.string.app_common_msg_error_need_ble_connected)
            return
        }
        val studyCode = intent?.let {
            IntentOptions.getCode(it)
        }
        if (studyCode.isNullOrEmpty()) {
            showToast("studyCode is null")
            return
        }
        viewModel?.sendVehicleModel(studyCode)
    }
}
