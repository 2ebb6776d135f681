/*
 * Holds the air-conditioner view state and turns it into display text. Vehicle detail supplies the
 * temperature and air-volume limits, and the live status supplies switches and readings. Both
 * apply methods change this object in place and return it, so the view model can publish the same
 * instance again. Negative temperatures mark a value as unknown when the text is built.
 */
package com.quariria.nokey.ui.control.ac

import com.quariria.android.utils.id2String
import com.quariria.jsbridge.bean.aircondition.AirConditionBean
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.ui.info.part.AcPartBean

/**
 * Both temperatures start at -1, which the text methods show as placeholders until a status
 * arrives; the limits default to 18 to 30 with a step of 1.
 */
class AirConditionState(
    var engineRunning: Boolean = false,
    private var frontDefrost: Boolean = false,
    var acOn: Boolean = false,
    var autoMode: Boolean = false,
    var maxCooling: Boolean = false,

    private var inCarTemperature: Float = -1f,
    var targetTemperature: Float = -1f,
    var minTemperature: Float = 18f,
    var maxTemperature: Float = 30f,
    var tempStep: Float = 1f,

    private var outsideTemperature: Float = 0f,
    private var minAirVolume: Float = 1f,
    private var maxAirVolume: Float = 7f,
    private var airVolumeStep: Float = 1f,
    var rearDefrost: Boolean = false,

    var pendingCommand: Boolean = false,
    var loading: Boolean = false,
    var sendingCommand: Boolean = false,
    var mode: Int = -1,
    var syncing: Boolean = false,

    private var seatHeater: Boolean = false,
    private var fanLevel: Int = 0,
    var supported: Boolean = true,

    var updateTime: Long = System.currentTimeMillis()
) {

    fun inCarTemperatureText(): String {
        // The reading is shown only when it exists and the engine or the AC is running; a reading
        // of 0 counts as valid.
        if (inCarTemperature >= 0 && (engineRunning || acOn)) return inCarTemperature.toString()
        return "--"
    }

    /**
     * Text of the inside-temperature title in the settings layout (the same text the renderer sets).
     */
    fun getInsideTemp(): String = inCarTemperatureText()

    /**
     * The layout shows the vehicle-model state icon only while the automatic (intelligent) mode is on.
     */
    fun isIntelligenceModeOpen(): Boolean = autoMode

    /**
     * Unlike inCarTemperatureText, this label shows any non-negative reading whatever the engine
     * or AC state.
     */
    fun inCarTemperatureLabel(): String {
        if (inCarTemperature >= 0) {
            return id2String(R.string.app_condition_temp_incar) + "：" + inCarTemperature + "℃"
        }
        return id2String(R.string.app_condition_temp_incar) + "：--"
    }

    fun targetTemperatureText(): String {
        if (targetTemperature < 0) return "- -"
        // The limits come first: with limits 18 and 30, 18.0 shows LO, 30.0 shows HI, and 18.5
        // shows 18.5.
        if (targetTemperature <= minTemperature) return "LO"
        if (targetTemperature >= maxTemperature) return "HI"
        return targetTemperature.toString()
    }

    fun isCooling(): Boolean = targetTemperature < inCarTemperature

    fun isAtMaxTemperature(): Boolean = targetTemperature >= maxTemperature

    fun isAtMinTemperature(): Boolean = targetTemperature <= minTemperature

    fun applyVehicleDetail(vehicle: VehicleDetailBean?): AirConditionState {
        // A null vehicle or a null airCondition leaves every limit unchanged.
        vehicle?.airCondition?.let { airCondition ->
            minTemperature = airCondition.getMinTemperature()
            maxTemperature = airCondition.getMaxTemperature()
            tempStep = airCondition.getTemperatureStep()
            minAirVolume = airCondition.getMinAirVolume()
            maxAirVolume = airCondition.getMaxAirVolume()
            airVolumeStep = airCondition.getAirVolumeStep()
        }
        return this
    }

    fun applyAirConditionStatus(status: AcPartBean?): AirConditionState {
        status?.let { acPart ->
            frontDefrost = acPart.isAcRunning()
            engineRunning = acPart.isAcRunning()
            maxAirVolume = acPart.getMaxWindLevel().toFloat()
            acOn = acPart.isOn()
            autoMode = acPart.isAcSwitch()
            inCarTemperature = acPart.getPanelValue()
            // The target is clamped with the current limits, so applying vehicle detail first
            // makes the clamp use the vehicle's range; with the default limits, 16 becomes 18 and
            // 35 becomes 30.
            targetTemperature = acPart.getLeftTemp()
                .coerceAtLeast(minTemperature)
                .coerceAtMost(maxTemperature)
            outsideTemperature = acPart.getWindLevel().toFloat()
            seatHeater = acPart.isAutoSwitch()
            fanLevel = acPart.getOpenState()
            supported = acPart.support
        }
        return this
    }
}
