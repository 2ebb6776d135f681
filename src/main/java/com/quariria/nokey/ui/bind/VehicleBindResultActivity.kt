/*
 * Connects to the vehicle whose sn arrives in the intent and shows the connection state on screen.
 * initData binds a Bluetooth event listener before starting the connection, so events from that
 * attempt can reach it. The listener drops events for other sns and sends connect events to
 * handleState on the UI thread. The home and skip actions return RESULT_OK with the bind flag and
 * sn, which VehicleBindModelListActivity forwards to its caller. The listener is unbound in
 * onDestroy.
 */
package com.quariria.nokey.ui.bind

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.quariria.nokey.R
import core.app.shared.base.activity.BaseActivity
import core.app.shared.bluetooth.event.BleEventCenter
import core.app.shared.bluetooth.event.BleEventListener
import core.app.shared.bluetooth.event.model.BleEvent
import core.app.shared.bluetooth.event.model.connect.ConnectEvent
import core.app.shared.bluetooth.event.model.connect.ConnectState
import core.app.shared.common.intent.IntentExtra
import core.app.shared.common.view.gone
import core.app.shared.common.view.invisible
import core.app.shared.common.view.visible
import core.app.shared.common.view.visibleIf
import core.app.shared.databinding.ActivityVehicleBindResultBinding

class VehicleBindResultActivity : BaseActivity<VehicleBindViewModel, ActivityVehicleBindResultBinding>() {
    override fun layoutId() = R.layout.activity_vehicle_bind_result

    override fun initView(savedInstanceState: Bundle?) {
        binding?.run {
            viewModel = this@VehicleBindResultActivity.viewModel
            lifecycleOwner = this@VehicleBindResultActivity
        }
    }


    override fun initData() {
        BleEventCenter.bind(eventListener)
        val sn = IntentExtra.getSn(intent)
        viewModel.macKey.value = sn
        viewModel.startConnect()
    }

    /**
     * 处理蓝牙状态回调
     * */
    private fun handleState(state: ConnectEvent) {
        val connectState = state.connectState

        when (connectState) {
            ConnectState.START_CONNECT -> {
                //开始连接中
                binding?.btnAgain?.visibleIf(false)
            }
            ConnectState.CONNECT_ING -> {
                binding?.btnAgain?.visibleIf(false)
            }
            // Hiding the title back view leaves toHomePage and onSkip, which both report the
            // result, as the visible ways out.
            ConnectState.CONNECT_SUCCESS -> {
                showDialog("连接成功, 快去首页发车控吧")
                viewModel.setLoadingState(8)
                viewModel.setAuthorized(state.result)
                binding?.run {
                    successView.visible()
                    connectView.gone()
                    titleBackView.invisible()
                }
            }
            // Failure reveals btnAgain so another attempt can be started; the error message fills
            // the string's placeholder.
            ConnectState.CONNECT_FAILURE -> {
                showToast(getString(R.string.connect_failure_with_reason, state.error.message))
                viewModel.setLoadingState(8)
                binding?.btnAgain?.visibleIf(true)
            }
            // A disconnect undoes the success layout, bringing back the connect panel and back
            // view.
            ConnectState.LEAVE_AWAY -> {
                showToast("车辆连接已断开")
                viewModel.setLoadingState(8)

                binding?.run {
                    successView.gone()
                    connectView.visible()
                    titleBackView.visible()
                }
            }
            else -> {}
        }
    }

    /**
     * Starts a new attempt through connectSmartKey, which is a separate call from the startConnect
     * used in initData.
     */
    fun onConnect(view: View?) {
        viewModel.connectSmartKey()
    }

    fun toHomePage(view: View?) {
        finishWithResult()
    }

    fun onSkip(view: View?) {
        finishWithResult()
    }

    /**
     * Writes the flag and sn into this activity's own launching intent and returns that intent as
     * the result data.
     */
    private fun finishWithResult() {
        IntentExtra.putBindResult(intent, true)
        IntentExtra.putSn(intent, viewModel.macKey.value)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 蓝牙回调
     * */
    private val eventListener = object : BleEventListener {
        override fun key(): String = "bind_result"

        override fun onEvent(event: BleEvent): Boolean {
            // Events for any other sn are ignored; onEvent returns false on both paths.
            if (event.sn != viewModel.macKey.value) {
                return false
            }
            // handleState changes views, so it is posted to the UI thread rather than run on the
            // caller's thread.
            runOnUiThread {
                if (event is ConnectEvent) {
                    handleState(event)
                }
            }
            return false
        }
    }

    /**
     * Unbinding before super stops events from reaching this activity's views after it is
     * destroyed.
     */
    override fun onDestroy() {
        BleEventCenter.unbind(eventListener)
        super.onDestroy()
    }
}
