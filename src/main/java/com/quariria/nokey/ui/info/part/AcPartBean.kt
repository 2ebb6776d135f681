/*
 * Gathers the air-conditioning readings from a map of vehicle info items keyed by name, and
 * decides whether the AC counts as on. updateFromList is the only place that writes the private
 * fields. It copies each AC key that is present, then fills acMode, panelValue and acOff from
 * parts that VehicleConditionChecker builds from the same map. Fields whose key is absent keep
 * their earlier values, so a reused bean carries old readings forward. isOn checks openState
 * first, then the switches and the fan level.
 */
package com.quariria.nokey.ui.info.part

import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokey.architecture.utils.toFloat
import com.quariria.nokey.architecture.utils.toInt
import com.quariria.nokey.ui.info.VehicleConditionChecker
import com.quariria.nokey.ui.info.part.base.PartGroupBean

/**
 * Description: air conditioner info
 */
class AcPartBean(key: String = "空调") : PartGroupBean(key) {

    /**
     * 来自于 [VehicleConditionChecker.buildPowerPart] 的状态值
     */
    private var acMode = 0
    /**
     * 空调开启/关闭状态
     * 1:打开, 2:关闭
     * 相比本身的状态，以这个为准
     */
    private var openState = 0

    fun getOpenState() = openState

    private var acOff = false
    private var acSwitch = false
    private var autoSwitch = false
    fun isAcSwitch(): Boolean = acSwitch
    fun isAutoSwitch(): Boolean = autoSwitch

    //风档
    private var windLevel = 0
    fun getWindLevel() = windLevel
    private var maxWindLevel = 0
    fun getMaxWindLevel() = maxWindLevel
    //面板上温度显示, -1: 不支持, 0: 无效数据
    private var panelValue = 0f
    fun getPanelValue() = panelValue
    fun isAcOff() = acOff
    //左空调温度
    private var leftTemp: Float = 0f
    fun getLeftTemp(): Float = leftTemp
    //右空调温度
    private var rightTemp: Float = 0f
    //当前循环模式, 0: 无, 1:外循环, 2:内循环, 3:自动循环
    private var cycleMode: Int = 0

    /**
     * acMode holds the power part's value parsed to an int, and only 2 and 3 count as running.
     */
    fun isAcRunning(): Boolean {
        return acMode == 2 || acMode == 3
    }

    /**
     * Parse data from [infoList]; returns null if none of the AC items is present
     */
    fun updateFromList(infoList: Map<String, VehicleInfoItem>): AcPartBean? {
        // Becomes true for any AC key that is present, even one whose item is off. The derived
        // fields below never change it.
        var any = false

        infoList["currentWindLevel"]?.let {
            any = true
            windLevel = it.value.toString().toInt()
        }

        infoList["maxWindLevel"]?.let {
            any = true
            maxWindLevel = it.value.toString().toInt()
        }

        infoList["acRightTemp"]?.let {
            any = true
            rightTemp = it.value.toString().toFloat()
        }

        infoList["acLeftTemp"]?.let {
            any = true
            leftTemp = it.value.toString().toFloat()
        }


        // The three cycle keys are read in the order external, internal, auto, so the last one
        // that is on wins: external and auto both on gives cycleMode 3. A key that is present but
        // off leaves cycleMode as it was rather than resetting it.
        infoList["acExternalCycle"]?.let {
            any = true
            if (it.isOnState) {
                cycleMode = 1
            }
        }

        infoList["acInternalCycle"]?.let {
            any = true
            if (it.isOnState) {
                cycleMode = 2
            }
        }

        infoList["acAutoCycle"]?.let {
            any = true
            if (it.isOnState) {
                cycleMode = 3
            }
        }

        infoList["acAutoSwitch"]?.let {
            any = true
            // Needs both the on-state and a value of 1, so an item that is on with value 2 gives
            // false.
            autoSwitch = it.isOnState && it.value.toString().toInt() == 1
        }

        infoList["acSwitch"]?.let {
            any = true
            acSwitch = it.isOnState
        }

        infoList["acOpenState"]?.let {
            any = true
            openState = it.value.toString().toInt()
        }

        acMode = toInt(VehicleConditionChecker.buildPowerPart(infoList).value)

        // The cast requires the built part to be a CabinTempPart; any other type throws
        // ClassCastException.
        val insidePart = VehicleConditionChecker.buildInsideTemperaturePart(infoList) as CabinTempPart
        val insideTemp = insidePart.value
        // Unsupported gives -1, the "- -" text gives 0, and any other text is parsed, e.g. "22.5"
        // gives 22.5f.
        panelValue = if (!insidePart.support) {
            -1f
        } else {
            // 显示为 - - 表示无效数据
            if (insideTemp == "- -") 0f else insideTemp.toFloat()
        }

        // Taken from the locks part rather than from any AC key, so it is set even when the method
        // then returns null.
        acOff = !VehicleConditionChecker.buildLocksPart(infoList).isOn()
        return if (any) this else null
    }

    /**
     * on 表示当前处于开启状态
     */
    override fun isOn(): Boolean {
        // 优先根据openState判断
        when (openState) {
            // openState 1 or 2 decides alone: openState 2 with windLevel 3 still gives false. Any
            // other value, including the initial 0, falls through to the checks below.
            1 -> {
                return true
            }
            2 -> {
                return false
            }
        }
        // AC ON.
        if (autoSwitch) {
            return true
        }
        if (acSwitch) {
            return true
        }
        // Any fan level above 0 counts as on, even with both switches off.
        if (windLevel > 0) {
            return true
        }
        return false
    }
}
