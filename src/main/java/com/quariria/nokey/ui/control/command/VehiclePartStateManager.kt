/*
 * Keeps one shared state holder for each remote-control part of a vehicle and decides which parts
 * are shown. The decision uses the vehicle's supported commands and, for some parts, the user's
 * setting switches. updateParts is the entry point: it runs updateBaseParts first and then sets
 * the remaining parts, overriding some results of the base pass. resetAll only sets the switch
 * state of every part back to off.
 */
package com.quariria.nokey.ui.control.command

import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokey.network.entity.isHonda
import com.quariria.nokey.network.entity.supportAirQuickCoolHot
import com.quariria.nokey.network.entity.supportEngine
import com.quariria.nokey.network.entity.supportLock
import com.quariria.nokey.network.entity.supportMainDriverAir
import com.quariria.nokey.network.entity.supportMainDriverHeat
import com.quariria.nokey.network.entity.supportMinorDriverAir
import com.quariria.nokey.network.entity.supportMinorDriverHeat
import com.quariria.nokey.network.entity.supportSearch
import com.quariria.nokey.network.entity.supportSteeringWheelHeat
import com.quariria.nokey.network.entity.supportWindowCmd
import com.quariria.nokey.network.entity.supportWindowVentilate
import com.quariria.nokey.network.entity.isCanCloseTrunk
import com.quariria.nokey.network.entity.supportAirCondition
import com.quariria.nokey.network.entity.supportTrunk
import com.quariria.nokey.network.entity.isAirControlOpen
import com.quariria.nokey.network.entity.isMainDriverAirOpen
import com.quariria.nokey.network.entity.isMainDriverHeatOpen
import com.quariria.nokey.network.entity.isMinorDriverAirOpen
import com.quariria.nokey.network.entity.isMinorDriverHeatOpen
import com.quariria.nokey.network.entity.isSteeringWheelHeatOpen
import com.quariria.nokey.network.entity.isWindowControlOpen
import com.quariria.nokey.network.entity.isWindowVentilateSupport

object VehiclePartStateManager {

    /**
     * The first six holders have a private setter, while the later ones are val. Each holder is
     * created once from PartStateFactory and then changed in place.
     */
    var lock = UIPartStateLiveData(PartStateFactory.INSTANCE.doorLockState())
        private set

    var window = UIPartStateLiveData(PartStateFactory.INSTANCE.windowState())
        private set

    var search = UIPartStateLiveData(PartStateFactory.INSTANCE.searchState())
        private set

    var trunk = UIPartStateLiveData(PartStateFactory.INSTANCE.trunkState())
        private set

    var engine = UIPartStateLiveData(PartStateFactory.INSTANCE.engineState())
        private set

    var airCondition = UIPartStateLiveData(PartStateFactory.INSTANCE.airConditionerState())
        private set

    val steeringWheelHeat = UIPartStateLiveData(PartStateFactory.INSTANCE.wheelHeatState())

    val mainDriverAir = UIPartStateLiveData(PartStateFactory.INSTANCE.leftSeatVentilateState())

    val minorDriverAir = UIPartStateLiveData(PartStateFactory.INSTANCE.rightSeatVentilateState())

    val mainDriverHeat = UIPartStateLiveData(PartStateFactory.INSTANCE.leftSeatHeatState())

    val minorDriverHeat = UIPartStateLiveData(PartStateFactory.INSTANCE.rightSeatHeatState())

    val quickCoolHot = UIPartStateLiveData(PartStateFactory.INSTANCE.airQuickCoolState())

    val quickCoolHotExtra = UIPartStateLiveData(PartStateFactory.INSTANCE.airQuickHotState())

    val windowVentilate = UIPartStateLiveData(PartStateFactory.INSTANCE.windowVentilateState())


    /**
     * Turns all fourteen holders off, one by one, in the order they are declared.
     */
    fun resetAll(){
        lock.setSwitchState(PartSwitchState.OFF_STATE)
        window.setSwitchState(PartSwitchState.OFF_STATE)
        search.setSwitchState(PartSwitchState.OFF_STATE)
        trunk.setSwitchState(PartSwitchState.OFF_STATE)
        engine.setSwitchState(PartSwitchState.OFF_STATE)
        airCondition.setSwitchState(PartSwitchState.OFF_STATE)

        steeringWheelHeat.setSwitchState(PartSwitchState.OFF_STATE)
        mainDriverAir.setSwitchState(PartSwitchState.OFF_STATE)
        minorDriverAir.setSwitchState(PartSwitchState.OFF_STATE)
        mainDriverHeat.setSwitchState(PartSwitchState.OFF_STATE)
        minorDriverHeat.setSwitchState(PartSwitchState.OFF_STATE)
        quickCoolHot.setSwitchState(PartSwitchState.OFF_STATE)
        quickCoolHotExtra.setSwitchState(PartSwitchState.OFF_STATE)

        windowVentilate.setSwitchState(PartSwitchState.OFF_STATE)

    }

    private fun updateBaseParts(vehicle: VehicleDetailBean?){
        // A missing or empty command list hides the five base parts and returns early.
        // quickCoolHot and quickCoolHotExtra keep whatever visibility they had before.
        if (null == vehicle || vehicle.vehicleCtrlCmdList == null || vehicle.vehicleCtrlCmdList?.isEmpty() == true) {
            lock.setVisible(false)
            window.setVisible(false)
            search.setVisible(false)
            engine.setVisible(false)
            trunk.setVisible(false)
            return
        }

        vehicle.vehicleCtrlCmdList?.clone() as ArrayList<*>

        lock.setVisible(vehicle?.supportLock() ?: false)
        search.setVisible(vehicle?.supportSearch() ?: false)
        engine.setVisible(vehicle?.supportEngine() ?: false)

        // A trunk that can be closed takes precedence over one that can only be opened. For
        // example, a vehicle for which both isCanCloseTrunk and supportTrunk are true is marked
        // "trunk", not "trunk_open".
        trunk.run {
            when {
                vehicle?.isCanCloseTrunk() == true -> {
                    markTrunk()
                    setVisible(true)
                }
                vehicle?.supportTrunk() == true -> {
                    markTrunkOpen()
                    setVisible(true)
                }
                else -> {
                    trunk.setVisible(false)
                }
            }
        }

        // When called from updateParts, these two values are overwritten again after the
        // air-condition check.
        quickCoolHot.setVisible(vehicle?.supportAirQuickCoolHot() ?: false)
        quickCoolHotExtra.setVisible(vehicle?.supportAirQuickCoolHot() ?: false)
    }

    /**
     * A null vehicle or null setting returns before anything is touched, so every part keeps its
     * previous visibility. The base pass must run first, because the window and quick cool/hot
     * lines below replace what it set.
     */
    fun updateParts(vehicle: VehicleDetailBean?,setting: VehicleSettingConfigBean?) {
        if (null == vehicle) return
        if (null == setting) return

        updateBaseParts(vehicle)

        // For Honda vehicles the window also needs the user's window-control setting; other brands
        // ignore that setting. Example: a Honda that supports the window command but has
        // isWindowControlOpen false is hidden, while a non-Honda in the same case is shown.
        val isHondaWindow = if (vehicle.isHonda()) {
            vehicle.supportWindowCmd() && setting.isWindowControlOpen
        } else {
            vehicle.supportWindowCmd()
        }
        window.setVisible(isHondaWindow)

        val isHondaAc = if (vehicle.isHonda()) {
            vehicle.supportAirCondition() && setting.isAirControlOpen
        } else {
            vehicle.supportAirCondition()
        }

        airCondition.setVisible(isHondaAc)
        // Quick cool/hot is shown only when air condition itself passed the check above and the
        // vehicle supports the feature.
        quickCoolHot.setVisible(isHondaAc && vehicle.supportAirQuickCoolHot())
        quickCoolHotExtra.setVisible(isHondaAc && vehicle.supportAirQuickCoolHot())

        // The steering-wheel and seat features need both vehicle support and the matching setting
        // switch, whatever the brand.
        steeringWheelHeat.setVisible(vehicle.supportSteeringWheelHeat() && setting.isSteeringWheelHeatOpen)

        //主驾通风
        mainDriverAir.setVisible(vehicle.supportMainDriverAir() && setting.isMainDriverAirOpen)
        //副驾通风
        minorDriverAir.setVisible(vehicle.supportMinorDriverAir() && setting.isMinorDriverAirOpen)
        //主驾加热
        mainDriverHeat.setVisible(vehicle.supportMainDriverHeat() && setting.isMainDriverHeatOpen)
        //副驾加热
        minorDriverHeat.setVisible(vehicle.supportMinorDriverHeat() && setting.isMinorDriverHeatOpen)

        // This reuses the computed window visibility, so on a Honda window ventilation also
        // depends on the window-control setting.
        windowVentilate.setVisible(
            isHondaWindow
                    && vehicle.supportWindowVentilate()
                    && setting.isWindowVentilateSupport)

    }

}
