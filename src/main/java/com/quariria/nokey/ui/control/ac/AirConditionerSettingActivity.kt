/*
 * Runs the vehicle climate screen: the main air-conditioner switch, quick cool and quick heat,
 * steering-wheel heating, seat heating and ventilation for both seats, and temperature buttons.
 * Taps go to the view model. The two quick actions first pass a ControlCheckUtil chain and run
 * only when it reports true. initData attaches observers that push each VehiclePartStateManager
 * part state into its view and feed handleAutoCloseTip, which shares mPartState across those
 * observers. The connect listener registered in initData is removed in onDestroy, and back
 * navigation is held while an air-conditioner command is executing.
 */
package com.quariria.nokey.ui.control.ac

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.checkbox.checkBoxPrompt
import com.blankj.utilcode.util.SizeUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.utils.changeWidthHeight
import com.quariria.nokey.databinding.NokeyActivityAirConditionSettingBinding
import com.quariria.nokey.ui.control.command.CommandStateManager
import com.quariria.nokey.ui.control.command.UIPartStateLiveData
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.control.command.isOff
import com.quariria.nokey.ui.control.command.isOn
import com.quariria.nokey.ui.dialog.ControlWarningForLowPower
import com.quariria.nokey.ui.dialog.ControlWarningForPartState
import com.quariria.nokey.ui.dialog.ControlWarningForRemote
import com.quariria.nokey.ui.dialog.ControlWarningForVip
import com.quariria.nokey.ui.dialog.controlCheck.ControlCheckUtil
import com.quariria.nokey.ui.global.EventDispatcher
import com.quariria.nokey.ui.v2.control.controller.CommandStateController
import com.quariria.nokey.ui.vehicle.VehicleStatus

class AirConditionerSettingActivity : AppActivity<AirConditionSettingViewModel, NokeyActivityAirConditionSettingBinding>() {

    /**
     * Part that handleAutoCloseTip saw busy while the air conditioner was off. It is kept until
     * that same part reports ready or finished with the air conditioner on, and is shared by the
     * three observers that call handleAutoCloseTip.
     */
    private var mPartState: UIPartStateLiveData? = null

    companion object {
        /** 当前车辆是否已选择不再显示自动关闭提示 */
        fun isAutoCloseTipHidden(): Boolean {
            // The key starts with the current vehicle's sn, so the choice is stored per vehicle;
            // with no current vehicle the interpolation writes the text null. The default of false
            // means the tip shows until something is saved.
            return XConfig.getBoolean(
                "${App.instance().currentVehicle.value?.sn}_AirAutoCloseTipsNoShowAgain",
                false
            )
        }

        /**
         * Must build exactly the same key string as isAutoCloseTipHidden. Passing false stores
         * that the tip should show again.
         */
        fun markAutoCloseTipHidden(hidden: Boolean = true) {
            XConfig.saveValue(
                "${App.instance().currentVehicle.value?.sn}_AirAutoCloseTipsNoShowAgain",
                hidden
            )
        }
    }

    override fun getContentViewWithoutBackground(): View? = mBinding?.flContainerAir

    override fun layoutId(): Int = R.layout.nokey_activity_air_condition_setting

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Gives the data-binding layout this activity and the view model as its page and model
        // variables.
        mBinding?.page = this@AirConditionerSettingActivity
        mBinding?.model = viewModel

        mBinding?.topTitleView?.getBack()?.setOnClickListener { onBackPressed() }

        mBinding?.steeringWheelHeatImg?.setOnClickListener {
            viewModel?.toggleSteeringWheelHeat()
        }
        mBinding?.leftSeatHeatImg?.setOnClickListener {
            viewModel?.toggleLeftSeatHeat()
        }

        mBinding?.rightSeatHeatImg?.setOnClickListener {
            viewModel?.toggleRightSeatHeat()
        }
        mBinding?.leftSeatAirImg?.setOnClickListener {
            viewModel?.toggleLeftSeatVentilation()
        }
        mBinding?.rightSeatAirImg?.setOnClickListener {
            viewModel?.toggleRightSeatVentilation()
        }

        // The main switch runs no local checks; the view model gets the activity and the clicked
        // view and handles the dialog itself.
        mBinding?.airSwitchView?.setOnClickListener {
            viewModel?.showControlCheckDialog(this@AirConditionerSettingActivity, this)
        }

        // Quick action flow: ignore the tap while the part is busy, refuse with a toast while any
        // command runs, then run the VIP, part-state, remote and low-power checks. The action
        // starts only if the callback gets true. The check runs in lifecycleScope, so it is tied
        // to this activity's lifecycle.
        mBinding?.airQuickCool?.setOnDoubleCheckClick {
            // A busy part drops the tap silently, with no toast, unlike the running-command case
            // below.
            if (VehiclePartStateManager.quickCoolHot.isBusy()) return@setOnDoubleCheckClick
            //如果有车控命令正在执行，则不允许执行该命令
            if (CommandStateController.isAnyCommandRunning()) {
                showToast(R.string.app_command_error_msg_command_running.id2String())
                return@setOnDoubleCheckClick
            }
            // Until loadVehicleItem has filled vehicleItemLiveData, taps do nothing.
            val vehicle = viewModel?.vehicleItemLiveData?.value ?: return@setOnDoubleCheckClick
            val model = viewModel ?: return@setOnDoubleCheckClick
            val controlCheckUtil = ControlCheckUtil()
                .addControlCheck(ControlWarningForVip(vehicle))
                .addControlCheck(
                    ControlWarningForPartState(
                        this, vehicle, vehicle.sn,
                        model.infoState,
                        VehiclePartStateManager.quickCoolHot
                    )
                )
                .addControlCheck(
                    ControlWarningForRemote(
                        this, this, vehicle.sn, ControlWarningForRemote.getCommandByCode(it.id, vehicle.sn)
                    )
                )
                .addControlCheck(
                    ControlWarningForLowPower(
                        this,
                        this,
                        vehicle.sn,
                        VehiclePartStateManager.airCondition.value?.isOnState(),
                        model.isLowEnergyForAir()
                    )
                )
            //开启一键速冷/热
            controlCheckUtil.check(lifecycleScope) { result ->
                if (result) {
                    viewModel?.quickAirActionPrimary()
                }
            }
        }

        // Same flow as quick cool, but it checks quickCoolHotExtra and calls
        // quickAirActionSecondary; keep the two handlers in step when changing either.
        mBinding?.airQuickHot?.setOnDoubleCheckClick {
            if (VehiclePartStateManager.quickCoolHotExtra.isBusy()) return@setOnDoubleCheckClick
            //如果有车控命令正在执行，则不允许执行该命令
            if (CommandStateController.isAnyCommandRunning()) {
                showToast(R.string.app_command_error_msg_command_running.id2String())
                return@setOnDoubleCheckClick
            }
            val vehicle = viewModel?.vehicleItemLiveData?.value ?: return@setOnDoubleCheckClick
            val model = viewModel ?: return@setOnDoubleCheckClick
            val controlCheckUtil = ControlCheckUtil()
                .addControlCheck(ControlWarningForVip(vehicle))
                .addControlCheck(
                    ControlWarningForPartState(
                        this, vehicle, vehicle.sn,
                        model.infoState,
                        VehiclePartStateManager.quickCoolHotExtra
                    )
                )
                .addControlCheck(
                    ControlWarningForRemote(
                        this, this, vehicle.sn, ControlWarningForRemote.getCommandByCode(it.id, vehicle.sn)
                    )
                )
                .addControlCheck(
                    ControlWarningForLowPower(
                        this,
                        this,
                        vehicle.sn,
                        VehiclePartStateManager.airCondition.value?.isOnState(),
                        model.isLowEnergyForAir()
                    )
                )
            //开启一键速冷/热
            controlCheckUtil.check(lifecycleScope) { result ->
                if (result) {
                    viewModel?.quickAirActionSecondary()
                }
            }
        }
    }

    override fun initData() {
        // The same view-model listener object is unregistered in onDestroy, so registration and
        // removal stay paired.
        EventDispatcher.registerAll(viewModel?.connectEventListener)

        viewModel?.airConditionViewModel?.liveData?.let {
            it.observeSafe(this) { state ->
                renderState(state)
            }

        }

        // Also passes the air conditioner part itself to handleAutoCloseTip. It is remembered only
        // if it turns busy while already off.
        VehiclePartStateManager.airCondition.observeSafe(this) {
            mBinding?.airSwitchView?.setPartState(it)
            handleAutoCloseTip(VehiclePartStateManager.airCondition)
        }

        VehiclePartStateManager.steeringWheelHeat.observeSafe(this) {
            mBinding?.steeringWheelHeatImg?.setPartState(it)
        }

        VehiclePartStateManager.mainDriverAir.observeSafe(this) {
            mBinding?.leftSeatAirImg?.setPartState(it)
        }
        VehiclePartStateManager.mainDriverHeat.observeSafe(this) {
            mBinding?.leftSeatHeatImg?.setPartState(it)
        }

        VehiclePartStateManager.minorDriverAir.observeSafe(this) {
            mBinding?.rightSeatAirImg?.setPartState(it)
        }
        VehiclePartStateManager.minorDriverHeat.observeSafe(this) {
            mBinding?.rightSeatHeatImg?.setPartState(it)
        }

        VehiclePartStateManager.quickCoolHot.observeSafe(this) {
            mBinding?.airQuickCool?.setPartState(it)
            handleAutoCloseTip(VehiclePartStateManager.quickCoolHot)
        }
        VehiclePartStateManager.quickCoolHotExtra.observeSafe(this) {
            mBinding?.airQuickHot?.setPartState(it)
            handleAutoCloseTip(VehiclePartStateManager.quickCoolHotExtra)
        }

        // The emitted value is ignored and the singleton is queried instead. Assigning maxCooling
        // changes the current state object in place and does not notify its observers, so it shows
        // at the next render. Nothing is written while the state is null.
        VehicleStatus.VehicleStateManager.getInstance().observe(this) {
            viewModel?.airConditionViewModel?.liveData?.value?.maxCooling =
                VehicleStatus.VehicleStateManager.getInstance().isMaxCoolingEnabled()
        }

        // Enables or disables all commands through CommandStateManager, not just the ones on this
        // screen.
        viewModel?.proAirCommandEnableLiveData?.observeSafe(this) { enable ->
            if (enable) {
                CommandStateManager.enableAll()
            } else {
                CommandStateManager.disableAll()
            }
        }

        // Loaded after every observer is attached, so the first values reach them.
        viewModel?.loadVehicleItem()
    }

    /**
     * Styles this variant: gray bottom panel, seat backgrounds driven by live data, 48 dp icons
     * and a larger temperature text.
     */
    override fun initVwSdk() {
        super.initVwSdk()

        mBinding?.bottomLayout?.setBackgroundResource(R.drawable.bg_item_gray_8_vw)

        viewModel?.leftSeatBackgroundLiveData?.observeSafe(this) {
            // Null leaves the current backgrounds unchanged.
            if (it == null) {
                return@observeSafe
            }
            // True draws one background behind the whole left group and clears the icons' own
            // backgrounds (0 removes them). False does the reverse.
            if (it) {
                mBinding?.leftCommandLayout?.setBackgroundResource(R.drawable.bg_command_gray_48_2_vw)
                mBinding?.leftSeatAirImg?.setBackgroundResource(0)
                mBinding?.leftSeatHeatImg?.setBackgroundResource(0)
            } else {
                mBinding?.leftCommandLayout?.setBackgroundResource(0)
                mBinding?.leftSeatAirImg?.setBackgroundResource(R.drawable.bg_command_gray_48_1_vw)
                mBinding?.leftSeatHeatImg?.setBackgroundResource(R.drawable.bg_command_gray_48_1_vw)
            }
        }

        viewModel?.rightSeatBackgroundLiveData?.observeSafe(this) {
            if (it == null) {
                return@observeSafe
            }
            // Same switch as the left side, applied to the right seat views.
            if (it) {
                mBinding?.rightCommandLayout?.setBackgroundResource(R.drawable.bg_command_gray_48_2_vw)
                mBinding?.rightSeatAirImg?.setBackgroundResource(0)
                mBinding?.rightSeatHeatImg?.setBackgroundResource(0)
            } else {
                mBinding?.rightCommandLayout?.setBackgroundResource(0)
                mBinding?.rightSeatAirImg?.setBackgroundResource(R.drawable.bg_command_gray_48_1_vw)
                mBinding?.rightSeatHeatImg?.setBackgroundResource(R.drawable.bg_command_gray_48_1_vw)
            }
        }
        // dp2px turns 48 dp into pixels for the device density, for example 144 px at density 3.0.
        mBinding?.steeringWheelHeatImg?.changeWidthHeight(
            SizeUtils.dp2px(48F),
            SizeUtils.dp2px(48F)
        )
        mBinding?.leftSeatAirImg?.changeWidthHeight(
            SizeUtils.dp2px(48F),
            SizeUtils.dp2px(48F)
        )
        mBinding?.leftSeatHeatImg?.changeWidthHeight(
            SizeUtils.dp2px(48F),
            SizeUtils.dp2px(48F)
        )
        mBinding?.rightSeatAirImg?.changeWidthHeight(
            SizeUtils.dp2px(48F),
            SizeUtils.dp2px(48F)
        )
        mBinding?.rightSeatHeatImg?.changeWidthHeight(
            SizeUtils.dp2px(48F),
            SizeUtils.dp2px(48F)
        )

        mBinding?.tempRegulationValue?.setTextSize(30F)
    }

    override fun onBackPressed() {
        // While an air-conditioner command is executing, back only shows a toast. The toast text
        // depends on whether the air conditioner is currently working.
        if (viewModel?.isAirConditionExecuting() == true) {
            if (viewModel?.isAirConditionerWorking() == true) {
                showToast(R.string.app_ac_clsoe_tip)
            } else {
                showToast(R.string.app_ac_open_tip)
            }
        } else {
            super.onBackPressed()
            finish()
        }
    }

    fun onButtonClick(v: View?) {
        // Increase passes true and decrease passes false to switchAirConditioner. A null view or
        // any other id does nothing.
        when (v?.id) {
            R.id.temp_increase_button -> {
                viewModel?.switchAirConditioner(true)
            }
            R.id.temp_decrease_button -> {
                viewModel?.switchAirConditioner(false)
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        // Removes the listener registered in initData before the base class tears down.
        EventDispatcher.unregisterAll(viewModel?.connectEventListener)
        super.onDestroy()
    }

    private fun renderState(state: AirConditionState) {
        // With no binding, nothing is rendered.
        mBinding?.let { AirConditionSettingRenderer.render(it, state) }
    }

    private fun handleAutoCloseTip(partState: UIPartStateLiveData) {
        // First phase: remember a part that starts working while the air conditioner is still off.
        if (partState.isBusy() && VehiclePartStateManager.airCondition.isOff()) {
            //空调关闭时该部件正在执行，记录下来
            mPartState = partState
        }
        // Second phase runs only when the remembered part's own observer fires. Example: quick
        // cool tapped with the air conditioner off makes quickCoolHot busy, so it is stored. Later
        // the air conditioner is on and quickCoolHot reports ready or finished, and the tip is
        // offered. A call from the air conditioner observer passes a different part and does not
        // match.
        if (partState == mPartState
            && (partState.isReadyOrFinished())
            && VehiclePartStateManager.airCondition.isOn()
        ) {
            // Cleared before the suppression checks, so a suppressed tip is used up and not
            // offered again for that run.
            mPartState = null
            //记录的部件执行完成且空调已开启时，弹出自动关闭提示
            if (isAutoCloseTipHidden() ||
                viewModel?.isAirAutoCloseSupported() == false
            ) {
                return
            }
            // The checkbox state is saved per vehicle through markAutoCloseTipHidden. If
            // showSingleDialog returns null, no checkbox is added.
            showSingleDialog(
                content = R.string.app_ac_dialog_autoClose_content.id2String(),
                buttonRes = R.string.app_common_dialog_sure,
                onClick = {}
            )?.checkBoxPrompt(res = R.string.app_common_dialog_noMorePrompt) { checked ->
                markAutoCloseTipHidden(checked)
            }
        }
    }

}
