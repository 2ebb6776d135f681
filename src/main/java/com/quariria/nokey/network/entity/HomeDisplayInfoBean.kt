/*
 * Holds the two home-screen labels, a cabin temperature (label1) and a fuel or range reading
 * (label2), plus an optional electric remaining-energy part. initFromVehicleConfig sets the
 * air-condition range, the electric flag and the label keys and titles from the vehicle's
 * regulation items and JSON display relation. initTemperatureLabel and initOilLabel then fill in
 * live values, and getProgress and getMaxProgress turn label2 or remainE into a progress bar. "-
 * -" is the shared placeholder for a missing value, and HI/LO clamping only happens once
 * initFromVehicleConfig has set the range.
 */
package com.quariria.nokey.network.entity

import com.blankj.utilcode.util.GsonUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.toSafeFloat
import com.quariria.android.utils.toSafeInt
import com.quariria.jsbridge.bean.aircondition.AirConditionBean
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokeeu.key.config.vehicleinfo.convert.Regulation
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.architecture.utils.toInt
import com.quariria.nokey.ui.control.condition.ConditionStatusParser
import com.quariria.nokey.ui.info.part.CabinTempPart
import com.quariria.nokey.ui.info.part.FuelPartBean
import com.quariria.nokey.ui.info.part.MileagePartBean
import com.quariria.nokey.ui.info.part.RemainEPartBean

data class HomeDisplayInfoBean(
    var label1Key: String = "acLeftTemp",
    var label1Title: String = id2String(R.string.app_ac_in_temper_title),
    var label1Value: String = "- -",
    var label1ValueB: String = "- -",
    var label2Key: String = "",
    var label2Title: String? = "",
    var label2Unit: String = "",
    var label2Value: String = "- -",
    var oilType: Int = 1,// 1 mileage, 2 fuel litres, 3 fuel percent, 4 continuation mileage percent
    var electricCar: Boolean = false,
    var remainE: RemainEPartBean? = null
) {
    /**
     * Set only by initFromVehicleConfig; while null, initTemperatureLabel skips the HI/LO
     * clamping.
     */
    private var airConditionRangeBean: AirConditionBean? = null

    /**
     * Concatenates primary, secondary and auxiliary items in that order and skips missing groups,
     * so the result may be empty; the order decides which item wins later.
     */
    private fun getAllRegulationList(vehicleDetail: VehicleDetailBean?): MutableList<Regulation.Item> {
        val list = mutableListOf<Regulation.Item>()
        ConditionStatusParser.getPrimaryRegulation(vehicleDetail)?.run { list.addAll(this.items) }
        ConditionStatusParser.getSecondaryRegulation(vehicleDetail)?.run { list.addAll(this.items) }
        ConditionStatusParser.getAuxiliaryRegulation(vehicleDetail)?.run { list.addAll(this.items) }
        return list
    }

    /**
     * Rebuilt on every read from the App config prefix, so the cached left temperature is scoped
     * to that prefix.
     */
    private val KEY_AIR_LEFT_TEMP_VALUE
        get() = "${App.getConfigPrefix()}-key_air_left_temp"

    private fun containLeftTempValue(): Boolean {
        return XConfig.contains(KEY_AIR_LEFT_TEMP_VALUE)
    }

    private fun getLeftTempValue(): Float {
        return XConfig.getFloat(KEY_AIR_LEFT_TEMP_VALUE, 0f)
    }

    private fun initLabel1Value(): String {
        // A stored 22.5f becomes "22.5"; with nothing stored the placeholder is kept.
        return if (containLeftTempValue()) getLeftTempValue().toString() else "- -"
    }

    private fun initLabelInfo(bean: Regulation.Item) {
        label1Key = bean.key
        // Name "Temp" with unit "°C" gives "Temp(°C)"; an empty unit leaves just the name.
        label1Title = "${bean.name}" + if (bean.unit.isEmpty()) "" else "(${bean.unit})"
        label1Value = initLabel1Value()
    }

    fun initFromVehicleConfig(vehicleDetail: VehicleDetailBean?): HomeDisplayInfoBean {
        airConditionRangeBean = vehicleDetail?.airCondition
        electricCar = vehicleDetail?.electricCar == 1
        val allRegulationList = getAllRegulationList(vehicleDetail)
        // Every item marked displayOnHome overwrites label1, so the last one wins; runCatching
        // drops a failing item and continues.
        allRegulationList.forEach {
            runCatching {
                if (it.displayOnHome == 1) {
                    initLabelInfo(it)
                }
            }
        }

        // The title is reset to the fixed cabin-temperature string whatever item was picked, so
        // only key and value survive the loop.
        label1Title = id2String(R.string.app_ac_in_temper_title)
        // Only fires if a picked item had an empty key, since the default key is not empty.
        if (label1Key.isEmpty()) {
            label1Key = "acLeftTemp"
            label1Value = initLabel1Value()
        }

        // The JSON names which regulation key feeds label2; a null or empty oil entry clears
        // label2 and returns early.
        val uiDisplayRelation =
            GsonUtils.fromJson(vehicleDetail?.uiDisplayRelation, UiDisplayRelationBean::class.java)
        //oil 为空时 需处理
        if (uiDisplayRelation?.oil.isNullOrEmpty()) {
            initNullOil()
            return this
        }

        val item = allRegulationList.firstOrNull { vehicleInfoItem ->
            vehicleInfoItem.key == uiDisplayRelation?.oil
        }

        // If no regulation item has that key, label2 is cleared instead.
        item?.run {
            // The value is reset only when the key changes, so a value already shown for the same
            // key stays until initOilLabel updates it.
            if (label2Key != this.key) {
                label2Key = this.key
                label2Value = "- -"
            }
            label2Title = this.name
            label2Unit = this.unit
        } ?: initNullOil()

        return this
    }

    fun initTemperatureLabel(vehicleInfoItem: VehicleInfoItem?, deviceLock: Boolean, isRunning: Boolean) {
        if (vehicleInfoItem?.key == "acLeftTemp") {
            val cabinTempPart = CabinTempPart().updateFrom(vehicleInfoItem)
            label1Title = cabinTempPart.getPartName()
            // The live value is shown only when the part is supported and the device is locked or
            // running.
            label1Value = if (cabinTempPart.support && (deviceLock || isRunning))
                cabinTempPart.getPartValue() else "- -"
        } else {
            label1Value = "- -"
            label1Title = id2String(R.string.app_ac_in_temper_title)
        }
        // Falls back to the cached left temperature when no live value is shown.
        if (label1Value == "- -" && containLeftTempValue()) {
            label1Value = getLeftTempValue().toString()
        }
        airConditionRangeBean?.let {
            label1Value = when {
                label1Value == "- -" -> {
                    label1Value
                }
                // Bounds are inclusive: with a range of 16 to 32, "32.0" becomes "HI", "16"
                // becomes "LO" and "24" stays.
                it.getMaxTemperature() <= label1Value.toSafeFloat() -> {
                    "HI"
                }
                it.getMinTemperature() >= label1Value.toSafeFloat() -> {
                    "LO"
                }
                else -> {
                    label1Value
                }
            }
        }
    }

    fun getLabel2ValueInt(): Int {
        // The placeholder counts as 0.
        return if (label2Value == "- -") 0 else label2Value.toSafeInt()
    }

    fun getProgress(vehicleDetailBean: VehicleDetailBean?): Float {
        // A zero maximum, such as a missing mileageMax, forces progress to 0.
        if (getMaxProgress(vehicleDetailBean) == 0f) return 0f
        return if (isRemainESupport()) {
            // 电车且支持
            getRemainEProgress()
        } else {
            getLabel2ValueInt().toFloat()
        }
    }

    fun getMaxProgress(vehicleDetailBean: VehicleDetailBean?): Float {
        // 电车 or 油车
        if (isRemainESupport()) {
            // 电车且支持
            return 100f
        }
        // Types 3 and 4 are percentages capped at 100, 1 uses mileageMax and 2 uses fuelVolumeMax;
        // a null maximum gives 0.
        return when (oilType) {
            3, 4 -> 100f
            1 -> (vehicleDetailBean?.mileageMax ?: return 0f).toFloat()
            else -> (vehicleDetailBean?.fuelVolumeMax ?: return 0f).toFloat()
        }
    }

    fun isRemainESupport() = electricCar && remainE?.isSupportAndValid() == true

    fun isOilNotNull(): Boolean = (label2Value != "- -") && (label2Value.toInt() > 0)

    /**
     * Returns null, not false, when label2Title is null.
     */
    fun isLabel2Empty(): Boolean? = label2Title?.isEmpty()

    fun getRemainELabel(): String = remainE?.getShowValue() ?: "- -"

    fun getRemainEProgress() = remainE?.getProgressValue()?.toFloat() ?: 0f

    fun initRemainE(remainEPartBean: RemainEPartBean) {
        remainE = remainEPartBean
    }

    private fun initNullOil() {
        label2Key = ""
        label2Title = ""
        label2Unit = ""
        label2Value = "- -"
    }

    /**
     * A null item leaves every label untouched; an unknown key resets only the value and keeps
     * title, unit and oilType.
     */
    fun initOilLabel(oil: VehicleInfoItem?) {
        if (oil == null) return
        when (oil.key) {
            "continuationMileage" -> {
                val mileagePart = MileagePartBean().updateFromItem(oil)
                label2Title = oil.name
                label2Unit = oil.unit
                label2Value = mileagePart.getPartValue()
                // A percentage makes getMaxProgress use 100, otherwise mileageMax.
                oilType = if (oil.isPercent) 4 else 1
            }
            "remainLMileage" -> {
                val fuelPart = FuelPartBean().updateFromItem(oil)
                label2Title = oil.name
                label2Unit = oil.unit
                label2Value = fuelPart.getPartValue()
                oilType = 1
            }
            "remainL" -> {
                val fuelPart = FuelPartBean().updateFromItem(oil)
                label2Title = oil.name
                label2Unit = oil.unit
                label2Value = fuelPart.getPartValue()
                // Litres (type 2) use fuelVolumeMax as maximum, a percentage (type 3) uses 100.
                oilType = if (oil.isPercent) 3 else 2
            }
            else -> {
                label2Value = "- -"
            }
        }
    }

    fun getHomeTempStr(): String {
        // Placeholder, HI and LO are shown without a unit, so "- -" becomes "--"; numbers are
        // stripped of spaces and put into the inside-temperature string.
        return if (label1Value in arrayOf("- -", "HI", "LO"))
            label1Value.replace(" ", "")
        else id2String(R.string.app_common_temp_inside_unit, label1Value.replace(" ", ""))
    }
}
