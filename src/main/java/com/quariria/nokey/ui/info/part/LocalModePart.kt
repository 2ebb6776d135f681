/*
 * Tracks local mode by copying the value, state and support flag from a VehicleInfoItem. isOn
 * reads the value as an integer and compares it with LOCAL_MODE_ON.
 */
package com.quariria.nokey.ui.info.part

import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem
import com.quariria.nokey.architecture.utils.toInt
import com.quariria.nokey.ui.info.part.base.PartGroupBean

/**
 * 描述：本地模式
 *
 */
class LocalModePart(key: String = "本地模式") : PartGroupBean(
    key = key
) {

    fun updateFrom(item: VehicleInfoItem?): LocalModePart {
        // A null item clears the unit and value but keeps the previous support flag.
        if (item == null) {
            this.unit = ""
            this.value = ""
        } else {
            support = item.support
            this.value = item.getStringValueText("")
            this.state = item.state
        }
        return this
    }


    companion object {
        const val LOCAL_MODE_ON = 0x0001
    }

    override fun isOn(): Boolean {
        // An unsupported part reports off without parsing the value.
        return if (!support) {
            false
        } else {
            value.toInt() == LOCAL_MODE_ON
        }
    }

}
