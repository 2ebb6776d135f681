/*
 * Works out which vehicle commands a part-state change would send, asks the vehicle status manager
 * which of their preconditions fail, and turns any failures into a toast message. isNeedShow
 * builds the alias list, stores the error text in message and reports whether it is non-empty.
 * showWarning only reads that field, so it must run after isNeedShow, and it returns false.
 */
package com.quariria.nokey.ui.dialog

import android.content.Context
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.architecture.widget.XToast
import com.quariria.nokey.network.entity.isNeedPowerOnForAir
import com.quariria.nokey.ui.control.command.UIPartStateLiveData
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.control.command.isOff
import com.quariria.nokey.ui.control.command.isOn
import com.quariria.nokey.ui.dialog.controlCheck.ControlCheck
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.ui.v2.control.UnsupportedMessageBuilder

class ControlWarningForPartState(
    private val context: Context,
    private val vehicleDetail: VehicleDetailBean?,
    private val sn: String,
    private val vehicleCondition: VehicleStatusManager,
    private val partStateData: UIPartStateLiveData?
) : ControlCheck {

    /**
     * Written by isNeedShow and read by showWarning; it is null until a failed precondition is
     * found.
     */
    private var message: String? = null

    override suspend fun isNeedShow(): Boolean {
        // Without a part state there is nothing to check.
        val target = partStateData ?: return false
        val actionAliases = buildActionAliases(sn, target)
        if (actionAliases.isNotEmpty()) {
            // All aliases go to one call, so a sequence such as engine start followed by the air
            // conditioner is checked as a whole.
            val preconditions = vehicleCondition.getFailedPreconditions(*actionAliases)
            if (preconditions.isNotEmpty()) {
                message = UnsupportedMessageBuilder.buildErrorMessage(preconditions)
            }
        }
        return !message.isNullOrEmpty()
    }

    override suspend fun showWarning(): Boolean {
        if (message != null) {
            XToast.create(context).show(message!!)
        }
        return false
    }


    /**
     * Builds the aliases in list order. For the quick cool/heat parts: if the part is on, only the
     * air conditioner alias is added. If the air conditioner is off, engine start comes first when
     * power is needed and the engine is off, then the air conditioner. A quick part that is off
     * while the air conditioner is on gives an empty array. For other parts, the part's own alias
     * is added, preceded by the engine alias in the air-conditioner power case.
     */
    private fun buildActionAliases(
        sn: String,
        partState: UIPartStateLiveData
    ): Array<String> {
        val actionAliases = mutableListOf<String>()
        if (partState in arrayOf(
                VehiclePartStateManager.quickCoolHot,
                VehiclePartStateManager.quickCoolHotExtra
            )
        ) {
            if (partState.isOn()) {
                val offAlias =
                    VehiclePartStateManager.airCondition.generateCommand(sn, null).actionAlias
                actionAliases.add(offAlias)
            } else if (VehiclePartStateManager.airCondition.isOff()) {
                // Power on first when the air conditioner needs it and the engine is off
                if (vehicleDetail.isNeedPowerOnForAir()) {
                    val engine = VehiclePartStateManager.engine.value
                    if (engine?.isOffState() == true) {
                        actionAliases.add(VehiclePartStateManager.engine.generateCommand(sn, null).actionAlias)
                    }
                }
                actionAliases.add(VehiclePartStateManager.airCondition.generateCommand(sn, null).actionAlias)
            }
        } else {
            if (partState == VehiclePartStateManager.airCondition
                && VehiclePartStateManager.airCondition.isOff()
                && vehicleDetail.isNeedPowerOnForAir()
            ) {
                val engine = VehiclePartStateManager.engine.value
                if (engine?.isOffState() == true) {
                    actionAliases.add(VehiclePartStateManager.engine.generateCommand(sn, null).actionAlias)
                }
            }
            actionAliases.add(partState.generateCommand(sn, null).actionAlias)
        }
        return actionAliases.toTypedArray()
    }
}
