/*
 * Holds the display and command state of one vehicle part and turns it into an ActionCommandBean.
 * Icon and title follow switchState, while the running, ready, finished and sending checks defer
 * to executionState. generateActionCommand takes one of two paths. The state path maps partName
 * plus the on/off state to an action alias, a tag byte and a value byte. The enforced path looks
 * all three up from an action alias the caller passes in. Each of the four lookups throws on a
 * name it does not list.
 */
package com.quariria.nokey.network.entity.command

import android.view.View
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.nokey.app.App
import com.quariria.nokey.ui.control.command.ExecutionState
import com.quariria.nokey.ui.control.command.PartSwitchState

data class UIPartStateBean(
    var partName: String = "",
    var visible: Int = View.GONE,
    var enable: Boolean = false,
    var switchState: PartSwitchState = PartSwitchState.OFF_STATE,
    var executionState: ExecutionState = ExecutionState.READY,
    val partOnIcon: Int = -1,
    val partOffIcon: Int = -1,
    val partOnTitleResId: Int = -1,
    val partOffTitleResId: Int = -1,
) {
    /**
     * Declared in the class body, so it takes no part in the data-class equals, hashCode, toString
     * or copy.
     */
    private val TAG = "UIPartStateBean"

    fun getPrintInfo(): String {
        return executionState.getDescription()
    }

    fun isEnable(): Boolean {
        return enable
    }

    fun isRunning(): Boolean {
        return executionState.isRunning()
    }

    fun isReady(): Boolean {
        return executionState.isReady()
    }

    fun isFinished(): Boolean {
        return executionState.isFinished()
    }

    fun isSending(): Boolean {
        return executionState.isSending()
    }

    fun isSingleState(): Boolean {
        return switchState == PartSwitchState.STATELESS
    }

    fun isOffState(): Boolean {
        return switchState == PartSwitchState.OFF_STATE
    }
    fun isOnState(): Boolean {
        return switchState == PartSwitchState.ON_STATE
    }

    /**
     * STATELESS shares the off icon, so a single-action part shows partOffIcon.
     */
    fun getCommandIcon(): Int {
        return when(switchState) {
            PartSwitchState.STATELESS->partOffIcon
            PartSwitchState.OFF_STATE->partOffIcon
            PartSwitchState.ON_STATE-> partOnIcon
        }
    }

    /**
     * Unlike the icon, STATELESS takes the on title; id2String resolves the stored resource id.
     */
    fun getCommandTitle(): String {
        return when(switchState) {
            PartSwitchState.STATELESS->id2String(partOnTitleResId)
            PartSwitchState.OFF_STATE->id2String(partOffTitleResId)
            PartSwitchState.ON_STATE-> id2String(partOnTitleResId)
        }
    }

    /**
     * Tag byte for the state path. trunk and trunk_open share 0x06. window_ventilate uses 0x11
     * only while off and otherwise reuses the window tag 0x02.
     */
    private fun getPartCommandTag(): Byte {
        return when (partName) {
            "lock"-> 0x01
            "window"-> 0x02
            "skylight"-> 0x03
            "search"-> 0x04
            "airConditioner"-> 0x05
            "trunk"-> 0x06
            "trunk_open"->0x06
            "engine" -> 0x08
            "window_ventilate"->{if(isOffState()) 0x11 else 0x02}
            else -> throw Exception("invalid part name(${partName}) to get tag")
        }
    }

    /**
     * OFF_STATE selects the open, unlock or start alias, and any other state selects the opposite
     * one, so lock in STATELESS gives lock. airQuickHot and airQuickCool appear here but not in
     * the tag and value lookups, so the state path of generateActionCommand throws for them.
     */
    fun getPartCommandActionAlias(): String {
        return when (partName) {
            "lock"-> {
                if (isOffState()) "unlock" else "lock"
            }
            "window"->{if (isOffState()) "openWindow" else "closeWindow"}
            "skylight"-> if (isOffState()) "openSkylight" else "closeSkylight"
            "search"->{ "search"}
            "airConditioner"->{if (isOffState()) "openAirConditioner" else "closeAirConditioner"}
            "airQuickHot"->{if (isOffState()) "openAirQuickHot" else ""}
            "airQuickCool"->{if (isOffState()) "openAirQuickCool" else ""}
            "trunk"-> {if (isOffState()) "openTrunk" else "closeTrunk"}
            "trunk_open"-> {"openTrunk"}
            "engine" -> {if (isOffState()) "startEngine" else "stopEngine"}
            "window_ventilate"->{if(isOffState()) "openWindowVentilate" else "closeWindow"}
            else -> throw Exception("invalid part name(${partName}) to get action alias")
        }
    }

    /**
     * For most parts the value is 0x01 while off and 0x00 otherwise; search and trunk_open are
     * always 0x01.
     */
    private fun getPartCommandValue(): Byte {
        return when (partName) {
            "lock"->(if (isOffState()) 0x01 else 0x0)
            "airConditioner"-> if (isOffState()) 0x01 else 0x0

            "window"->(if (isOffState()) 0x01 else 0x0)
            "skylight"-> if (isOffState()) 0x01 else 0x0

            "search"->{ 0x01.toByte()}
            "trunk"-> if (isOffState()) 0x01 else 0x0
            "trunk_open"->0x01
            "engine" -> if (isOffState()) 0x01 else 0x0
            "window_ventilate"->{
                // Ventilation rate of the current vehicle; failures are logged and fall back to 0
                val rate : Byte = if (isOffState()) {
                    try {
                        App.instance().currentVehicle.value?.windowVentilateRate?.toByte()
                    } catch (e: Throwable) {
                        LogUtils.logw("TAG", "runCatchingAndLog", e)
                        null
                    }?:0x00
                } else {
                    // With ventilation not off, the command is rate 0 with tag 0x02 and alias
                    // closeWindow, the same command as window in ON_STATE.
                    0x00
                }
                rate
            }
            else -> throw Exception("invalid part name to get value")
        }
    }

    /**
     * Enforced lookups key on action aliases rather than part names; each open/close, lock/unlock
     * or start/stop pair shares one tag.
     */
    private fun getPartEnforceCommandTag(partName: String): Byte {
        return when (partName) {
            "lock"-> 0x01
            "unlock"-> 0x01
            "openWindow"-> 0x02
            "closeWindow"-> 0x02
            "openSkylight"-> 0x03
            "closeSkylight"-> 0x03
            "search"-> 0x04
            "openTrunk"-> 0x06
            "closeTrunk"-> 0x06
            "trunk_open"->0x06
            "startEngine"->0x08
            "stopEngine"->0x08
            else -> throw Exception("invalid part name to get tag")
        }
    }

    /**
     * Matches the state path: lock, close and stop give 0x00, while unlock, open, start and search
     * give 0x01.
     */
    private fun getPartEnforceCommandValue(partName: String): Byte {
        LogUtils.logd(TAG,"getPartEnforceCommandValue=$partName")
        return when (partName) {
            "lock"->0x00
            "unlock"->0x01
            "openWindow"->0x01
            "closeWindow"->0x0
            "openSkylight"->0x01
            "closeSkylight"->0x0
            "search"->0x01
            "openTrunk"->0x01
            "closeTrunk"->0x0
            "startEngine"->0x01
            "stopEngine"->0x0
            else -> throw Exception("invalid part name to get value")
        }
    }

    /**
     * Example: a lock part in OFF_STATE, not enforced, yields alias unlock, tag 0x01 and value
     * 0x01. Enforcing with openTrunk yields partName and alias openTrunk, tag 0x06 and value 0x01.
     */
    fun generateActionCommand(sn: String, isEnforce: Boolean = false, partNameEnforce: String?): ActionCommandBean {
        val command = ActionCommandBean()
        command.sn = sn
        // Enforcement needs both the flag and a name; isEnforce with a null name falls back to the
        // state-based path.
        if (isEnforce && partNameEnforce != null) {
            command.partName = partNameEnforce
            command.actionAlias = partNameEnforce
            command.tag = getPartEnforceCommandTag(partNameEnforce)
            command.value = getPartEnforceCommandValue(partNameEnforce)
        } else {
            // Alias, tag and value are resolved in that order, and any of them may throw for an
            // unlisted partName, so no command is returned.
            command.partName = partName
            command.actionAlias = getPartCommandActionAlias()
            command.tag =  getPartCommandTag()
            command.value = getPartCommandValue()
        }
        return command
    }

}
