/*
 * Wraps the vehicle gear reading: updateFrom copies the value, state and support flag from a
 * VehicleInfoItem. The checks below parse the value as an integer to tell gear 1 from gear 2. A
 * null item clears the value and marks the part unsupported.
 */
package com.quariria.nokey.ui.info.part

import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokey.architecture.utils.toInt
import com.quariria.nokey.ui.info.part.base.PartBean

/**
 * 描述：车辆档位
 *
 */
class GearPart(key: String = "汽车档位") : PartBean(key) {

    fun updateFrom(item: VehicleInfoItem?): GearPart {
        if (item == null) {
            this.unit = ""
            this.value = ""
            this.support = false
        } else {
            support = item.support
            this.value = item.getStringValueText("")
            this.state = item.state
        }
        return this
    }

    override fun getPartValue(): String = value

    override fun isOn(): Boolean {
        return support
    }

    /**
     * 车辆档位数据有效
     */
    fun isValid(): Boolean {
        // Zero counts as no gear, so a supported part with value "0" is not valid.
        return support && value.toInt() != 0
    }

    /**
     * 车辆档位值为2
     */
    fun isGearLevel2(): Boolean {
        // Unlike isValid, this level check and isGearLevel1 ignore the support flag.
        return value.toInt() == 2
    }

    /**
     * 车辆档位值为1
     */
    fun isGearLevel1(): Boolean {
        return value.toInt() == 1
    }

    companion object {
    }

}
