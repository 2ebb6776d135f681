/*
 * Holds one app-wide observable flag for maximum cooling.
 */
package com.quariria.nokey.ui.vehicle

import androidx.lifecycle.MutableLiveData

/**
 * 车辆状态
 */
class VehicleStatus {

    /**
     * 车辆空调最大制冷状态，由 AirConditionViewModel 在车辆详情和空调状态到达时更新
     */
    class VehicleStateManager private constructor() : MutableLiveData<Boolean>() {

        /**
         * A value that is null or has not been set yet counts as disabled.
         */
        fun isMaxCoolingEnabled(): Boolean = value == true

        companion object {
            /**
             * Built lazily on first use, so every caller observes and writes the same LiveData.
             */
            private val holder: VehicleStateManager by lazy { VehicleStateManager() }

            @JvmStatic
            fun getInstance(): VehicleStateManager = holder
        }
    }
}
