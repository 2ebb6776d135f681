package com.quariria.nokey.utils

import com.quariria.nokey.architecture.utils.isHexString

object StringUtils {

    /**
     * A BLE vehicle id is written in hex digits; ids of other forms get no BLE-only commands.
     */
    fun isNormalBleCarId(id: String?): Boolean = id.isHexString()
}
