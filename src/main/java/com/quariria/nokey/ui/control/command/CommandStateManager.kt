/*
 * Maps command aliases, view ids and numeric response codes to the shared part state objects in
 * VehiclePartStateManager, and moves those objects through their command stages. A response is
 * routed by updateByCode to one part. updateStateByResponse then turns the response's stage into a
 * state transition on that part. syncWithCondition pushes a full vehicle status snapshot into
 * every part, while enableAll and disableAll switch all fourteen parts at once. The object keeps
 * no state of its own: all state lives in the part objects it returns or updates.
 */
package com.quariria.nokey.ui.control.command

import androidx.annotation.IdRes
import com.quariria.android.log.LogUtils
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.command.ActionCommandBean
import com.quariria.nokey.network.entity.command.UIPartStateBean
import com.quariria.nokey.ui.control.command.PartSwitchState.Companion.ofBoolean
import com.quariria.nokey.ui.control.command.PartSwitchState.STATELESS
import com.quariria.nokey.ui.global.event.command.CommandStage
import com.quariria.nokey.ui.global.event.command.CommandStage.EXECUTE_FAILURE
import com.quariria.nokey.ui.global.event.command.CommandStage.EXECUTE_SUCCESS
import com.quariria.nokey.ui.global.event.command.CommandStage.SEND_FAILURE
import com.quariria.nokey.ui.global.event.command.CommandStage.SEND_SUCCESS
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.ui.vehicle.VehicleStateManager

/**
 * 命令状态统一管理入口，将 UI 事件、响应与 LiveData ViewModel 更新串联。
 */
object CommandStateManager {

    /** 根据指令别名查询对应部件的状态数据 */
    fun getLiveDataByAlias(type: String): UIPartStateLiveData {
        // Several aliases share one part: lock and unlock both use the lock part, and the open,
        // close and bare forms of window, trunk and engine each resolve to the same object. Any
        // alias not listed falls back to the lock part, so callers never get null.
        val liveData: UIPartStateLiveData =
            when (type) {
                "unlock", "lock" -> {
                    VehiclePartStateManager.lock
                }

                "openWindow",
                "closeWindow",
                "window" -> {
                    VehiclePartStateManager.window
                }
                "search" -> {
                    VehiclePartStateManager.search
                }
                "openAirQuickCool" -> {
                    // Both quick-cool aliases resolve to quickCoolHot, and both quick-hot aliases
                    // resolve to quickCoolHotExtra.
                    VehiclePartStateManager.quickCoolHot
                }
                "airQuickCool" -> {
                    VehiclePartStateManager.quickCoolHot
                }

                "openAirQuickHot" -> {
                    VehiclePartStateManager.quickCoolHotExtra
                }
                "airQuickHot" -> {
                    VehiclePartStateManager.quickCoolHotExtra
                }

                "openTrunk" -> VehiclePartStateManager.trunk
                "closeTrunk" -> VehiclePartStateManager.trunk
                "trunk" -> VehiclePartStateManager.trunk

                "startEngine",
                "stopEngine", "engine" -> VehiclePartStateManager.engine

                else -> VehiclePartStateManager.lock
            }
        return liveData
    }

    /** 根据控件 id 查询对应部件的状态数据 */
    fun getLiveDataById(@IdRes rId: Int): UIPartStateLiveData =
        when (rId) {
            R.id.command_lock -> VehiclePartStateManager.lock

            // The window button targets windowVentilate while that part reports visible, and the
            // plain window part otherwise; an unknown id falls back to lock.
            R.id.command_window -> {
                if (VehiclePartStateManager.windowVentilate.isVisible()) {
                    VehiclePartStateManager.windowVentilate
                } else {
                    VehiclePartStateManager.window
                }
            }
            R.id.command_search -> VehiclePartStateManager.search

            R.id.command_trunk -> VehiclePartStateManager.trunk

            R.id.command_engine -> VehiclePartStateManager.engine

            R.id.airSwitch -> VehiclePartStateManager.airCondition

            R.id.airQuickCool -> VehiclePartStateManager.quickCoolHot
            R.id.airQuickHot -> VehiclePartStateManager.quickCoolHotExtra

            else -> VehiclePartStateManager.lock
        }

    /** 全量启用 */
    fun enableAll() {
        // Enables the same fourteen parts that disableAll disables, and each part publishes its
        // own updated state.
        VehiclePartStateManager.lock.enable()
        VehiclePartStateManager.window.enable()
        VehiclePartStateManager.search.enable()
        VehiclePartStateManager.trunk.enable()
        VehiclePartStateManager.engine.enable()
        VehiclePartStateManager.airCondition.enable()
        VehiclePartStateManager.steeringWheelHeat.enable()
        VehiclePartStateManager.mainDriverHeat.enable()
        VehiclePartStateManager.mainDriverAir.enable()
        VehiclePartStateManager.minorDriverHeat.enable()
        VehiclePartStateManager.minorDriverAir.enable()
        VehiclePartStateManager.quickCoolHot.enable()
        VehiclePartStateManager.quickCoolHotExtra.enable()
        VehiclePartStateManager.windowVentilate.enable()
    }

    /** 全量禁用 */
    fun disableAll() {
        // Each disable also cancels that part's minimum timer, but leaves its maximum timer
        // pending.
        VehiclePartStateManager.lock.disable()
        VehiclePartStateManager.window.disable()
        VehiclePartStateManager.search.disable()
        VehiclePartStateManager.trunk.disable()
        VehiclePartStateManager.engine.disable()
        VehiclePartStateManager.airCondition.disable()
        VehiclePartStateManager.steeringWheelHeat.disable()
        VehiclePartStateManager.mainDriverHeat.disable()
        VehiclePartStateManager.mainDriverAir.disable()
        VehiclePartStateManager.minorDriverHeat.disable()
        VehiclePartStateManager.minorDriverAir.disable()
        VehiclePartStateManager.quickCoolHot.disable()
        VehiclePartStateManager.quickCoolHotExtra.disable()
        VehiclePartStateManager.windowVentilate.disable()
    }

    /**
     * 部件已处于打开状态且指令为打开后备箱
     */
    fun isOpenTrunkOn(uiPartStateBean: UIPartStateBean,actionCommand: ActionCommandBean):Boolean{
        // True only when the part already shows the on state and the alias is exactly openTrunk;
        // the part name is not checked.
        return uiPartStateBean.isOnState() && actionCommand.actionAlias == "openTrunk"
    }
    /**
     * trunk_open 部件的打开后备箱指令，且当前车辆不支持蓝牙
     */
    fun isTrunkOpenWithoutBle(actionCommand: ActionCommandBean):Boolean{
        // All three conditions must hold: the part name is trunk_open, the alias is openTrunk, and
        // the connected capability does not support BLE.
        return (actionCommand.partName == "trunk_open"
                && actionCommand.actionAlias == "openTrunk"
                && !VehicleStateManager.getInstance().getConnectedCapability().supportBle())
    }
    /** 根据指令阶段更新状态 */
    fun updateStateByResponse(liveData: UIPartStateLiveData, stage: CommandStage) {
        // Send success moves the part to RUNNING only if one of its timers is still pending.
        // Either failure restores the state saved when the command started. Stages not listed here
        // are only logged.
        when (stage) {
            SEND_SUCCESS -> {
                liveData.onSendActionFinish()
            }

            SEND_FAILURE -> {
                liveData.revertState()
            }

            EXECUTE_SUCCESS -> {
                liveData.onExecuteSuccess()
            }

            EXECUTE_FAILURE -> {
                liveData.revertState()
            }

            else -> {
                LogUtils.logd("CommandEx", "updateStateByResponse")
            }
        }
    }

    /**
     * 根据指令码更新对应部件的状态
     */
    fun updateByCode(code: Byte, stage: CommandStage) {
        // The code is widened to Int so the branches can use plain integer literals; a negative
        // byte matches no branch.
        val pid = code.toInt()
        var status: UIPartStateLiveData? = null
        when (pid) {
            6 -> {
                status = VehiclePartStateManager.trunk
            }

            // 空调
            5 -> {
                status = VehiclePartStateManager.airCondition
            }

            // Code 8 is shared: while the air conditioning part is busy sending or running, the
            // response belongs to it, and otherwise to the engine. For example, a code 8 failure
            // during an air conditioning command reverts airCondition and leaves engine untouched.
            8 -> {
                status =
                        if (VehiclePartStateManager.airCondition.isBusy()) {
                            VehiclePartStateManager.airCondition
                        } else {
                            VehiclePartStateManager.engine
                        }
            }

            // 寻车
            4 -> {
                status = VehiclePartStateManager.search
            }
            2 -> {
                // Code 2 follows the same rule: windowVentilate takes the response only while it
                // is busy, and window takes it otherwise.
                status =
                        if (VehiclePartStateManager.windowVentilate.isBusy()) {
                            VehiclePartStateManager.windowVentilate
                        } else {
                            VehiclePartStateManager.window
                        }
            }

            // 开窗通风
            17 -> {
                status = VehiclePartStateManager.windowVentilate
            }
            // 解锁
            1 -> {
                status = VehiclePartStateManager.lock
            }
            else -> {}
        }
        // Codes without a branch leave every part unchanged.
        if (status == null) {
            return
        }
        updateStateByResponse(status, stage)
    }

    fun syncWithCondition(condition: VehicleStatusManager) {
        // An empty status snapshot resets every part through resetAll instead of applying any
        // switch states.
        if (condition.isStatusEmpty()) {
            VehiclePartStateManager.resetAll()
            return
        }
        // Search has no switch position, so it is always set to STATELESS. applySwitchState skips
        // any part that is enabled, already in the target state and busy, so a matching snapshot
        // does not overwrite a command in flight.
        VehiclePartStateManager.search.applySwitchState(STATELESS)
        VehiclePartStateManager.lock.applySwitchState(ofBoolean(condition.isLocked()))
        VehiclePartStateManager.window.applySwitchState(ofBoolean(condition.isWindowOpen()))
        VehiclePartStateManager.trunk.applySwitchState(ofBoolean(condition.isTrunkOpen()))
        VehiclePartStateManager.engine.applySwitchState(ofBoolean(condition.isEngineRunning()))
        VehiclePartStateManager.airCondition.applySwitchState(ofBoolean(condition.isAirConditionerOn()))
        VehiclePartStateManager.steeringWheelHeat.applySwitchState(ofBoolean(condition.isSunroofOn()))
        VehiclePartStateManager.mainDriverAir.applySwitchState(ofBoolean(condition.isSeatVentilationOn()))
        VehiclePartStateManager.minorDriverAir.applySwitchState(ofBoolean(condition.isFrontFogOn()))
        VehiclePartStateManager.mainDriverHeat.applySwitchState(ofBoolean(condition.isSteeringWheelHeatingOn()))
        VehiclePartStateManager.minorDriverHeat.applySwitchState(ofBoolean(condition.isRearFogOn()))
        VehiclePartStateManager.quickCoolHot.applySwitchState(ofBoolean(condition.isTooCold()))
        VehiclePartStateManager.quickCoolHotExtra.applySwitchState(ofBoolean(condition.isTooHot()))
        // Both window parts take the same window-open flag.
        VehiclePartStateManager.windowVentilate.applySwitchState(ofBoolean(condition.isWindowOpen()))
    }

}
