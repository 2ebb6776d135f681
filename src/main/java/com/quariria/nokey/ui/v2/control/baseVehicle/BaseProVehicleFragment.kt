/*
 * Base fragment that ties a VehicleViewModel to the fragment lifecycle. initData registers
 * observers for MQTT state, a sticky refresh event, the home dialog queue, MQTT need and
 * control-support data, and these push work back into the view model or MqttManager. onStart
 * re-selects the current vehicle and posts refreshRunnable two seconds later to check OTA and
 * location. The same runnable instance is removed in onFail and onDestroyView, and onDestroyView
 * also unregisters the setting object that bindObservers registered.
 */
package com.quariria.nokey.ui.v2.control.baseVehicle

import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.android.mqtt.MqttManager
import com.quariria.android.utils.observeSafe
import com.quariria.jsbridge.bean.db.Ble4GFirmwareUpdateBean
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.component.dialog.DialogType
import com.quariria.nokey.component.dialog.HomeDialogSortManager
import com.quariria.nokey.component.dialog.ProcessState
import com.quariria.nokey.component.mqtt.MqttCallbackImpl
import com.quariria.nokey.component.mqtt.MqttEnvironmentManager
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.global.EventDispatcher
import com.quariria.nokey.ui.v2.control.VehicleHomeFragment
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseProVehicleFragment<VM : VehicleViewModel, DB : ViewDataBinding> : BaseVehicleFragment<VM, DB>() {

    /**
     * Kept as one instance so removeCallbacks cancels exactly the post queued in onStart.
     */
    private val refreshRunnable = Runnable {
        refreshVehicleState()
    }

    /**
     * 初始化ViewModel的观察者
     */
    override fun initData() {
        super.initData()
        //注册所有观察者
        bindObservers()
    }

    override fun onFirstResume() {
        super.onFirstResume()
        viewModel.initVehicle()
    }

    override fun onStart() {
        super.onStart()
        // The refresh runs 2000 ms after start on the main handler.
        viewModel.onVehicleSelected(viewModel.vehicleId)
        MainHandler.getInstance().postDelayed(refreshRunnable, 2000)
    }

    open fun bindObservers() {
        // Paired with unregisterAll in clearVehicleRequest, reached from onDestroyView.
        EventDispatcher.registerAll(viewModel.commonSettingObject)
        App.instance().mqttApiConnectState.observeSafe(this) {
            // All three checks must pass on each connection-state change, or no 4G condition is
            // requested.
            if (viewModel.isRemoteSupported && VehicleStateManager.getInstance().isRemoteOnline && App.instance().isMqttConnected()) {
                viewModel.applyVehicleConditionBy4G(viewModel.vehicleId)
            }
        }
        // Sticky observation also delivers the last event posted before this observer existed, so
        // a pending refresh still resumes the connection.
        LiveEventBus.get("event_refresh_condition", String::class.java)
            .observeSticky(this) {
                viewModel.resumeVehicleConnection()
            }
        // The safe cast leaves homeViewModel null when the parent is not a VehicleHomeFragment.
        viewModel.homeViewModel = (parentFragment as? VehicleHomeFragment)?.viewModel
        HomeDialogSortManager.observeSortItem(this) {
            it?.let {
                // Only the OTAUpgrade step in state NONE is handled; other queue items pass
                // through untouched.
                if (it.step == DialogType.OTAUpgrade && it.process == ProcessState.NONE) {
                    //获取OTA信息
                    val firmwareUpdateBean =
                        (viewModel.ble4GFirmwareUpdateLiveDataValue.value as Ble4GFirmwareUpdateBean?)
                    // A mandatory update that is not yet subscribed or in progress sends message
                    // 72.
                    if (firmwareUpdateBean?.isMustUpdate() == true && !firmwareUpdateBean.isSubscribeOrIng()) {
                        viewModel.sendMessage(Message(72))
                    }
                    // An optional update, or one already subscribing, closes the step. With a null
                    // bean neither branch runs, so the step stays open.
                    if (firmwareUpdateBean?.isMustUpdate() == false || firmwareUpdateBean?.isSubscribeOrIng() == true) {
                        HomeDialogSortManager.finishStepDelayed(DialogType.OTAUpgrade, false)
                    }
                }
            }
        }
        MqttEnvironmentManager.observeSafe(this) { needMqtt ->
            if (needMqtt) {
                //防抖，避免短时间内重复连接
                if (DebouncingUtils.isValid("MqttEnvironmentManager needMqtt", 1500L)) {
                    MqttManager.bindService()
                    MqttManager.registerClient()
                    MqttManager.mqttConnect()
                }
            } else {
                MqttManager.stopService()
            }
        }
        viewModel.vehicleControlSupportLvData.observeSafe(this) {
            // Either value may be null here; both are read at the time of the change.
            VehiclePartStateManager.updateParts(getVehicleDetail(), getSettingConfig())
        }
    }

    open fun getSettingConfig(): VehicleSettingConfigBean? {
        return viewModel.vehicleSettingConfigLiveData.value as VehicleSettingConfigBean?
    }

    open fun getVehicleDetail(): VehicleDetailBean? {
        return viewModel.vehicleItem.value
    }

    override fun onRefresh() {
        viewModel.launch {
            // Runs startConnectBle on the main thread, whatever dispatcher launch uses.
            withContext(Dispatchers.Main) {
                viewModel.startConnectBle()
            }
        }
    }

    override fun onFail(sn: String) {
        // Stops the pending refresh before falling back to local data for this sn.
        MainHandler.getInstance().removeCallbacks(refreshRunnable)
        viewModel.initLocalVehicle(sn)
    }

    override fun onVehicleDetail(bean: VehicleDetailBean) {
        MqttManager.checkConnect(MqttCallbackImpl.shouldReconnect())
    }

    fun updateParentHome(viewModel: VehicleViewModel) {
        val parentFragment = parentFragment
        if (parentFragment is VehicleHomeFragment) {
            parentFragment.showRepairBleDialog(viewModel.vehicleId, viewModel.vehicleMacAddress)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearVehicleRequest()
        MainHandler.getInstance().removeCallbacks(refreshRunnable)
    }

    open fun clearVehicleRequest() {
        EventDispatcher.unregisterAll(viewModel.commonSettingObject)
    }

    /**
     * vehicleId is read when the runnable executes, not when it was posted.
     */
    private fun refreshVehicleState() {
        val vehicleId = viewModel.vehicleId
        viewModel.checkOtaVersion(vehicleId)
        viewModel.getVehicleLocation(vehicleId)
    }

    override fun onLocationPermissionMissing() {
        // A missing location permission is handled the same way as Bluetooth being off.
        viewModel.onBleNotEnable()
    }


    /**
     * Unchecked cast; a viewModel of another type fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun getViewModelTyped() = viewModel as VM

}
