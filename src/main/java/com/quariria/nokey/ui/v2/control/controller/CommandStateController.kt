/*
 * Pushes vehicle part states from the shared VehiclePartStateManager LiveData into the command
 * buttons of three fragment layouts, and decides whether a new command may be sent. Each observe
 * function registers one observer per part on the given lifecycle owner. The window button has two
 * sources, window and windowVentilate, and both are merged through currentStateOf, so a change in
 * either one redraws it. Only the pt layout also drives the air-conditioning button's visibility,
 * icon, background, spinners and clickability.
 */
package com.quariria.nokey.ui.v2.control.controller

import androidx.lifecycle.LifecycleOwner
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppFragment
import com.quariria.nokey.architecture.utils.enableClickViewEx
import com.quariria.nokey.databinding.FragmentProVehicleControlCommandBinding
import com.quariria.nokey.databinding.FragmentProVehicleControlCommandPtBinding
import com.quariria.nokey.databinding.FragmentVwProVehicleBinding
import com.quariria.nokey.network.entity.command.UIPartStateBean
import com.quariria.nokey.ui.control.command.CommandStateManager
import com.quariria.nokey.ui.control.command.ExecutionState
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.control.command.isEnabled
import com.quariria.nokey.ui.control.command.isOn
import com.quariria.nokey.ui.control.command.isVisible

/**
 * Holds no state of its own; every value is read from VehiclePartStateManager at the moment an
 * observer fires.
 */
object CommandStateController {

    // State shown on the window button: the ventilation state when it is visible,
    // carrying the window command's execution state while that command is running.
    private fun currentStateOf(): UIPartStateBean? =
        VehiclePartStateManager.run {
            // Whether windowVentilate is visible picks the base value; when it is hidden, window's
            // value is used unchanged.
            if (windowVentilate.isVisible()) {
                if (window.isBusy()) {
                    // copy keeps every ventilation field and replaces only executionState, falling
                    // back to READY when window has no value; a null windowVentilate value yields
                    // null, so observers skip the update.
                    windowVentilate.value?.copy(
                        executionState = window.value?.executionState ?: ExecutionState.READY
                    )
                } else {
                    windowVentilate.value
                }
            } else {
                window.value
            }
        }

    /**
     * The main layout calls setPartState while the pt and vw layouts call bindPartState; a null
     * binding makes every observer a no-op.
     */
    fun observeMainBinding(owner: LifecycleOwner, binding: FragmentProVehicleControlCommandBinding?) {
        VehiclePartStateManager.lock.observeSafe(owner) { binding?.commandLock?.setPartState(it) }
        // Uses currentStateOf instead of the emitted value so the button keeps showing ventilation
        // while that part is visible.
        VehiclePartStateManager.window.observeSafe(owner) { currentStateOf()?.let { state -> binding?.commandWindow?.setPartState(state) } }
        VehiclePartStateManager.engine.observeSafe(owner) { binding?.commandEngine?.setPartState(it) }
        VehiclePartStateManager.trunk.observeSafe(owner) { binding?.commandTrunk?.setPartState(it) }
        VehiclePartStateManager.search.observeSafe(owner) { binding?.commandSearch?.setPartState(it) }

        // Also observed so that a change in ventilation visibility or value redraws the window
        // button even when window itself did not change.
        VehiclePartStateManager.windowVentilate.observeSafe(owner) { currentStateOf()?.let { state -> binding?.commandWindow?.setPartState(state) } }
    }

    fun observePtBinding(owner: LifecycleOwner, binding: FragmentProVehicleControlCommandPtBinding?) {
        VehiclePartStateManager.lock.observeSafe(owner) { binding?.commandLock?.bindPartState(it) }
        VehiclePartStateManager.window.observeSafe(owner) { currentStateOf()?.let { state -> binding?.commandWindow?.bindPartState(state) } }
        VehiclePartStateManager.engine.observeSafe(owner) { binding?.commandEngine?.bindPartState(it) }
        VehiclePartStateManager.trunk.observeSafe(owner) { binding?.commandTrunk?.bindPartState(it) }
        VehiclePartStateManager.search.observeSafe(owner) { binding?.commandSearch?.bindPartState(it) }
        VehiclePartStateManager.windowVentilate.observeSafe(owner) { currentStateOf()?.let { state -> binding?.commandWindow?.bindPartState(state) } }

        // The emitted value is ignored; isEnabled, isBusy, isOn and isVisible are read from the
        // LiveData itself.
        VehiclePartStateManager.airCondition.observeSafe(owner) {
            val airCondition = VehiclePartStateManager.airCondition
            val enabled = airCondition.isEnabled()
            val busy = airCondition.isBusy()
            val on = airCondition.isOn()
            // The whole AC area is hidden unless the part is both visible and enabled.
            binding?.acLayout?.visible(airCondition.isVisible() && enabled)
            binding?.acImg?.visible(!busy)
            // Example: enabled, on and busy gives a white icon on a blue circle, with the icon
            // hidden, acLoadingOn shown and acLoadingOff hidden; disabled gives a blue icon on the
            // light background with both spinners hidden.
            if (enabled && on) {
                binding?.acImg?.setImageResource(R.drawable.icon_air_white_24)
                binding?.acBtnLayout?.setBackgroundResource(R.drawable.bg_circle_blue_56)
            } else {
                binding?.acImg?.setImageResource(R.drawable.icon_air_blue_24)
                binding?.acBtnLayout?.setBackgroundResource(R.drawable.bg_circle_1a5588ff_56)
            }
            binding?.acLoadingOn?.visible(enabled && on && busy)
            binding?.acLoadingOff?.visible(enabled && !on && busy)
            // Clickability follows only enabled, so the button stays clickable while busy.
            binding?.acBtnLayout?.enableClickViewEx(enabled)
        }
    }

    /**
     * Same wiring as the pt layout, without the AC section.
     */
    fun observeVwBinding(owner: LifecycleOwner, binding: FragmentVwProVehicleBinding?) {
        VehiclePartStateManager.lock.observeSafe(owner) { binding?.commandLock?.bindPartState(it) }
        VehiclePartStateManager.window.observeSafe(owner) { currentStateOf()?.let { state -> binding?.commandWindow?.bindPartState(state) } }
        VehiclePartStateManager.engine.observeSafe(owner) { binding?.commandEngine?.bindPartState(it) }
        VehiclePartStateManager.trunk.observeSafe(owner) { binding?.commandTrunk?.bindPartState(it) }
        VehiclePartStateManager.search.observeSafe(owner) { binding?.commandSearch?.bindPartState(it) }
        VehiclePartStateManager.windowVentilate.observeSafe(owner) { currentStateOf()?.let { state -> binding?.commandWindow?.bindPartState(state) } }
    }

    /**
     * Stops at the first busy part; checks 14 parts, including climate parts that no observer here
     * renders.
     */
    fun isAnyCommandRunning(): Boolean {
        return VehiclePartStateManager.run {
            lock.isBusy() ||
                    window.isBusy() ||
                    engine.isBusy() ||
                    trunk.isBusy() ||
                    search.isBusy() ||
                    airCondition.isBusy() ||
                    steeringWheelHeat.isBusy() ||
                    mainDriverAir.isBusy() ||
                    mainDriverHeat.isBusy() ||
                    minorDriverHeat.isBusy() ||
                    minorDriverAir.isBusy() ||
                    quickCoolHot.isBusy() ||
                    quickCoolHotExtra.isBusy() ||
                    windowVentilate.isBusy()
        }
    }

    // Blocks silently when the same command is already running, with a toast when another one is.
    fun checkCommandBlocked(fragment: AppFragment<*, *>, serviceId: Int): Boolean {
        // This check must come before isAnyCommandRunning, which would also report the same
        // running command and show the toast.
        if (CommandStateManager.getLiveDataById(serviceId).isBusy()) return true
        if (isAnyCommandRunning()) {
            fragment.showToast(id2String(R.string.app_command_error_msg_command_running))
            return true
        }
        // False means none of the checked parts is busy and the caller may send the command.
        return false
    }
}
