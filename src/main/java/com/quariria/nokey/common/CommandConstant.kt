/*
 * Defines single-byte command codes for each vehicle function. Each nested object holds a TAG byte
 * that names the function, and switch-type functions add 0/1 action values. The same action values
 * repeat across objects, so only the TAG tells commands apart. Tags do not follow declaration
 * order: AirConditioner is 0x05 and Trunk is 0x06.
 */
package com.quariria.nokey.common

object CommandConstant {
    //命令-指令标识
    object Lock {
        const val TAG: Byte = 0x01
        const val LOCK: Byte = 0
        const val UNLOCK: Byte = 1
    }

    object Window {
        const val TAG: Byte = 0x02
        const val CLOSE: Byte = 0
        const val OPEN: Byte = 1
    }

    object Skylight {
        const val TAG: Byte = 0x03
        const val CLOSE: Byte = 0
        const val OPEN: Byte = 1
    }

    object Search {
        const val TAG: Byte = 0x04
        const val STOP: Byte = 0
        const val START: Byte = 1
    }

    object Trunk {
        const val TAG: Byte = 0x06
        const val CLOSE: Byte = 0
        const val OPEN: Byte = 1
    }

    object Engine {
        const val TAG: Byte = 0x08
        const val STOP: Byte = 0
        const val START: Byte = 1
    }

    object AirConditioner {
        const val TAG: Byte = 0x05
        const val CLOSE: Byte = 0
        const val OPEN: Byte = 1
    }

    /**
     * Only a TAG is defined, with no action values.
     */
    object AirTemperature {
        const val TAG: Byte = 0x07
    }

    object AirVolume {
        const val TAG: Byte = 0x0A
    }

    object AirCondition {
        const val TAG: Byte = 0x0B
        const val CLOSE: Byte = 0
        const val OPEN: Byte = 1
    }
}
