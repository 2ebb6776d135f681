/*
 * Decides whether a remote command needs a confirm dialog when the vehicle is too cold. Helpers
 * build commands and keep an on/off switch for this warning in XConfig, per user and vehicle.
 * isNeedShow rebuilds a VehicleStatusManager from the current vehicle and events on
 * Dispatchers.Default, then checks the command alias against a fixed set. showWarning suspends on
 * a two-button dialog and resumes with the user's choice.
 */
package com.quariria.nokey.ui.dialog

import com.afollestad.materialdialogs.MaterialDialog
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.quariria.android.user.UserService
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.network.entity.command.ActionCommandBean
import com.quariria.nokey.ui.control.command.CommandStateManager
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.control.command.isOff
import com.quariria.nokey.ui.control.command.isOn
import com.quariria.nokey.ui.dialog.controlCheck.ControlCheck
import com.quariria.nokey.app.App
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.utils.showOptionalDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ControlWarningForRemote(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    val sn: String,
    val command: ActionCommandBean?
) : ControlCheck {

    companion object {
        fun saveEnabled(sn: String, value: Boolean) {
            // The key joins the user id and sn, so each user has a separate setting per vehicle.
            // isEnabled reads the same key and defaults to true when nothing was saved.
            XConfig.saveValue("vehicle_control_remote_warning_${UserService.userId}_$sn", value)
        }

        fun isEnabled(sn: String) =
            XConfig.getBoolean("vehicle_control_remote_warning_${UserService.userId}_$sn", true)

        /**
         * Passes true as the third argument, unlike the code-based helpers below, which pass
         * false.
         */
        fun getCommandByAlias(sn: String, actionName: String): ActionCommandBean {
            return CommandStateManager.getLiveDataByAlias(actionName)
                .generateCommand(sn, actionName, true)
        }

        fun getCommandByCode(actionCode: Int, sn: String): ActionCommandBean {
            return CommandStateManager.getLiveDataById(actionCode).generateCommand(sn, null, false)
        }

        fun getRemoteCommand(actionCode: Int, sn: String): ActionCommandBean? {
            // Returns an air conditioner command when the part for actionCode is on or the air
            // conditioner is off. Otherwise it returns null; for example, a part that is off while
            // the air conditioner is on gives null.
            if (CommandStateManager.getLiveDataById(actionCode).isOn() || VehiclePartStateManager.airCondition.isOff()) {
                return VehiclePartStateManager.airCondition.generateCommand(sn, null, false)
            }
            return null
        }

        fun getCommandForState(
            sn: String,
            remoteWarnigEnabled: Boolean,
            isTooCold: Boolean
        ): ActionCommandBean {
            // The engine command is chosen only when it is too cold and the warning is disabled;
            // every other combination yields the air conditioner command.
            return if (isTooCold && !remoteWarnigEnabled) {
                VehiclePartStateManager.engine.generateCommand(sn, null, false)
            } else {
                VehiclePartStateManager.airCondition.generateCommand(sn, null, false)
            }
        }
    }

    override suspend fun isNeedShow(): Boolean {
        return withContext(Dispatchers.Default) {
            val vehicleStatus = VehicleStatusManager().setVehicle(App.instance().currentVehicle.value)
                .also { it.updateFromEvents(sn) }
            val remainEPart = vehicleStatus.getRemainEPart().isSupportAndValid()
            val isTooCold = vehicleStatus.isTooCold()
            val remoteWarningEnabled = isEnabled(sn)
            // True only when the remaining-energy part is not supported and valid, the warning is
            // enabled and it is too cold. For example, enabled and cold with a valid
            // remaining-energy part gives false.
            val flag = !remainEPart && (remoteWarningEnabled && isTooCold)
            if (!flag) {
                return@withContext false
            }
            // Only these remote actions need the warning
            val action = command?.actionAlias?.let {
                when (it) {
                    "startEngine", "stopEngine", "openWindow", "closeWindow", "openTrunk", "closeTrunk", "openWindowVentilate", "openAirConditioner", "closeAirConditioner" -> true
                    else -> false
                }
            } ?: false
            action
        }
    }

    /**
     * Uses an empty title and a non-cancelable dialog; the positive button resumes with true and
     * the negative button with false.
     */
    override suspend fun showWarning(): Boolean = suspendCoroutine { continuation ->
        MaterialDialog(context).showOptionalDialog(
            title = "",
            message = id2String(R.string.app_home_dialog_remote_command_warn_title),
            positiveText = id2String(R.string.app_home_dialog_remote_command_warn_btn_sure),
            onPositiveClick = {
                continuation.resume(true)
            },
            negativeText = id2String(R.string.app_home_dialog_remote_command_warn_btn_cancel),
            onNegativeClick = {
                continuation.resume(false)
            },
            cancelable = false,
            lifecycleOwner = lifecycleOwner
        )
    }
}
