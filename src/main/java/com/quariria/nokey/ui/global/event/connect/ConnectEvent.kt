/*
 * Carries one connection update for a device serial number: the stage, a Result, an optional
 * vehicle device and an away-alert message. Every predicate below classifies the outcome only by
 * comparing result.code with fixed values.
 */
package com.quariria.nokey.ui.global.event.connect

import com.quariria.nokeeu.key.xplan.vehicle.VehicleDevice
import com.quariria.nokey.common.Result
import com.quariria.nokey.ui.global.event.BaseEvent

/**
 * @Description 连接阶段事件
 * @Note 连接成功/连接失败/断开连接/连接中/其他
 */
class ConnectEvent(
    sn:String,
    val stage: ConnectStage,
    val result: Result = Result.SUCCESS,
    val device: VehicleDevice? =  VehicleDevice(),
    var awayAlertMsg:String ="",
) : BaseEvent(sn,result) {


    companion object {}


    /**
     * Reads result.code only, never stage, so an event whose stage is CONNECT_SUCCESS but whose
     * code differs still returns false.
     */
    fun isConnectSuccess(): Boolean {
        return this.result.code == 4001
    }

    /**
     * Matches either 6000 or 6002.
     */
    fun isRetryable(): Boolean {
        return this.result.code == 6000
                        || this.result.code == 6002
    }

    fun isDeviceOffline(): Boolean {
        return this.result.code == 1015
    }

    fun isAuthFailed(): Boolean {
        return this.result.code == 3003
    }

    fun isKeyInvalid(): Boolean {
        return this.result.code == 2025
    }

    fun isBleError(): Boolean {
        return this.result.code == 4014
                        || this.result.code == 1032
    }

    fun isVehicleLocked(): Boolean {
        return this.result.code == 3001
    }

    fun isTimeout(): Boolean {
        return this.result.code == 4010
    }

}
