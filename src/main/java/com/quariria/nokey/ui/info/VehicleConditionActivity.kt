/*
 * Shows a vehicle's condition list, a car image and the time of the last condition update.
 * initData decides whether to load. Under the VW SDK it always loads. Otherwise it loads only
 * while VehicleStateManager reports the vehicle online, and shows the empty layout if not.
 * ConditionEvents from EventDispatcher are passed to the view model inside its launch block. Each
 * refreshTrigger emission rebuilds the items, which showConditionList either puts into mItems or
 * replaces with the empty layout.
 */
package com.quariria.nokey.ui.info

import android.os.Bundle
import android.view.View
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.visible
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.utils.getFriendlyTimeSpanByNow2
import com.quariria.nokey.databinding.NokeyActivityVehicleInfoBinding
import com.quariria.nokey.ui.global.BaseEventListener
import com.quariria.nokey.ui.global.EventDispatcher
import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.ui.global.event.condition.ConditionEvent
import com.quariria.nokey.ui.info.vcondition.VehicleConditionItemBean
import com.quariria.nokey.ui.info.vcondition.VehicleConditionItemDecoration
import com.quariria.nokey.ui.v2.control.bean.ConnectedCapability
import com.quariria.nokey.ui.vehicle.VehicleStateManager

class VehicleConditionActivity : AppActivity<VehicleInfoViewModel, NokeyActivityVehicleInfoBinding>() {

    private val vehicleEventListener = VehicleEventListener()

    private inner class VehicleEventListener : BaseEventListener {
        override fun getTag(): String = "vehicle_condition"

        override fun handleEvent(event: BaseEvent): Boolean {
            // Work is only scheduled here, so handleEvent returns before onConditionEvent runs. A
            // null viewModel drops the event.
            viewModel?.launch {
                when (event) {
                    is ConditionEvent -> viewModel?.onConditionEvent(event)
                }
            }
            // Returns false for every event, including ConditionEvent.
            return false
        }
    }

    override fun layoutId(): Int = R.layout.nokey_activity_vehicle_info

    private fun getCarImageRes(): Int =
        if (EnvironmentService.isVwSdk()) R.drawable.bg_car_module_vw else R.drawable.bg_car_module

    override fun initData() {
        if (EnvironmentService.isVwSdk()) {
            // VW 环境直接注册事件监听并加载数据
            EventDispatcher.registerAll(vehicleEventListener)
            viewModel?.loadVehicleItem()
        } else {
            App.instance().connectedCapability.let { onlineStateController ->
                onlineStateController.takeIf { VehicleStateManager.getInstance().isOnline() }?.apply {
                    observe(this@VehicleConditionActivity) {
                        handleCapability(it)
                    }
                    EventDispatcher.registerAll(vehicleEventListener)
                    viewModel?.loadVehicleItem()
                } ?: mBinding?.emptyLayoutInfo?.visible()
            }
        }

        viewModel?.eventTime?.observeSafe(this@VehicleConditionActivity) {
            // A null, zero or negative timestamp hides the label instead of showing a meaningless
            // time span.
            if (it != null && it > 0L) {
                mBinding?.tvConditionUpdateTime?.visible()
                mBinding?.tvConditionUpdateTime?.text =
                    id2String(R.string.app_condition_date, getFriendlyTimeSpanByNow2(it))
            } else {
                mBinding?.tvConditionUpdateTime?.gone()
            }
        }

        viewModel?.refreshTrigger?.observeSafe(this@VehicleConditionActivity) {
            viewModel?.buildConditionItems()?.let { list ->
                runOnUiThread {
                    showConditionList(list)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.page = this@VehicleConditionActivity
        mBinding?.model = viewModel
        mBinding?.rvVehicleStatus?.addItemDecoration(VehicleConditionItemDecoration())

        // The 3D flag is read once, and null counts as false. A later change to showIn3DLiveData
        // does not swap the image.
        if (App.instance().showIn3DLiveData.value == true) {
            mBinding?.carImg?.setImageResource(R.drawable.bg_car_module_3d)
        } else {
            mBinding?.carImg?.setImageResource(this.getCarImageRes())
        }
    }

    override fun onDestroy() {
        // The inner listener holds a reference to this activity, so it is removed before
        // destruction completes.
        EventDispatcher.unregisterAll(vehicleEventListener)
        super.onDestroy()
    }

    private fun showConditionList(list: List<VehicleConditionItemBean>) {
        // An empty list leaves mItems holding the previous items behind the empty layout.
        if (list.isEmpty()) {
            mBinding?.emptyLayoutInfo?.visible()
        } else {
            mBinding?.emptyLayoutInfo?.gone()
            viewModel?.mItems?.update(list)
        }
    }

    private fun handleCapability(capability: ConnectedCapability) {
        when {
            // Only disconnection is handled; reconnecting does not hide the empty layout or
            // reload.
            capability.isDisconnected -> mBinding?.emptyLayoutInfo?.visible()
        }
    }

    override fun getContentViewWithoutBackground(): View? = mBinding?.rootView
}
