/*
 * Base screen for vehicle settings that keeps the view model's Bluetooth pairing state current.
 * After initView registers a result launcher and subscribes its observers, several events ask the
 * view model to refresh: the screen starting, any result returning through the launcher, a change
 * in smart-lock availability, a change in the app's Bluetooth enable state, and a bond-state event
 * posted on LiveEventBus. Subclasses must call super.initView so the launcher and observers exist
 * before use.
 */
package com.quariria.nokey.ui.setting.base

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import com.quariria.android.utils.observeSafe
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.jeremyliao.liveeventbus.LiveEventBus

abstract class BaseVehicleSettingActivity<VM : BaseVehicleSettingViewModel, DB : ViewDataBinding> :
    AppActivity<VM, DB>() {

    /**
     * Set in initView; reading it earlier throws because it is lateinit. Any result that comes
     * back, whatever its code, only triggers a refresh.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            onActivityResult(it)
        }
        observeViewModelState()
    }

    /**
     * 回到界面时刷新车辆蓝牙配对状态.
     */
    override fun onStart() {
        super.onStart()
        viewModel?.refreshConnectionState()
    }

    private fun onActivityResult(activityResult: ActivityResult) {
        viewModel?.refreshConnectionState()
    }

    private fun observeViewModelState() {
        viewModel?.smartLockAvailableStatusLiveData?.observe(this) { available ->
            if (available == null) return@observe
            viewModel?.refreshConnectionState()
        }

        App.instance().bleEnableState.observeSafe(this) {
            viewModel?.refreshConnectionState()
        }
        //监听配对状态的改变
        LiveEventBus.get(BluetoothDevice.ACTION_BOND_STATE_CHANGED, Int::class.java)
            .observe(this) { onBondStateChanged(it) }
    }


    private fun onBondStateChanged(it: Int?) {
        viewModel?.refreshConnectionState()
    }

    /**
     * Vehicle action labels other than delete and unbind. getActionTitle gives no other label, so
     * there is nothing to do here.
     */
    open fun handleOtherVehicleAction() {
    }

}
