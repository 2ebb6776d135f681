/*
 * Turns a QuaririaException into a display message or a Result, and a vehicle command's bytes into
 * a short action name. The QuaririaErrorUtils object forwards to these extensions for callers that
 * pass the receiver as an argument.
 */
package com.quariria.nokey.utils

import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCommand
import com.quariria.nokeeu.key.exception.QuaririaException
import com.quariria.nokey.common.Result

fun QuaririaException.describeError():String {
    // Code 9999 always gets the fixed unknown-error text. Otherwise the message is followed by the
    // code, so errorMsg "timeout" with code 12 gives "timeout[12]".
    return if (this.errorCode  == 9999) "操作失败, 未知错误"
    else {
        if (this.errorMsg.isNullOrEmpty()) "操作失败[${this.errorCode}]" else "${this.errorMsg}[${this.errorCode}]"
    }
}

fun QuaririaException.toResult():Result {
    val result  = Result()
    result.code = this.getErrorCode()
    if (this.errorCode  == 9999) result.message = "操作失败, 未知错误"
    else {
        // Unlike describeError, a non-empty errorMsg is stored without the bracketed code.
        result.message =  if (this.errorMsg.isNullOrEmpty()) "操作失败[${this.errorCode}]" else this.getErrorMsg()
    }
    return result
}

fun QuaririaVehicleCommand.describeCommand():String {
    val commandBytes = this.value
    // Byte 0 is the command and byte 2 the operation type; byte 1 is not read. Fewer than three
    // bytes gives "".
    if (commandBytes.size < 3) return ""
    val commandValue = commandBytes[0]
    val operationType = commandBytes[2]
    return getCommandName(commandValue, operationType)

}

/**
 * Operation type 0 picks the lock/close/stop name and any other value the opposite, so [8, x, 1]
 * gives "startEngine". Command 4 ignores the type, and unlisted commands give "".
 */
private fun getCommandName(commandValue: Byte, operationType: Byte): String = if (commandValue == 1.toByte()) {
    if (operationType == 0.toByte()) "lock" else "unlock"
} else if (commandValue == 2.toByte()) {
    if (operationType == 0.toByte()) "closeWindow" else "openWindow"
} else if (commandValue == 6.toByte()) {
    if (operationType == 0.toByte()) "closeTrunk" else "openTrunk"
} else if (commandValue == 8.toByte()) {
    if (operationType == 0.toByte()) "stopEngine" else "startEngine"
} else if (commandValue == 5.toByte()) {
    if (operationType == 0.toByte()) "closeAirConditioner" else "openAirConditioner"
} else if (commandValue == 4.toByte()) {
    "search"
} else {
    ""
}

/**
 * The error helpers above for callers that pass the receiver as the first argument.
 */
object QuaririaErrorUtils {

    @JvmStatic
    fun describeError(exception: QuaririaException): String = exception.describeError()

    @JvmStatic
    fun toResult(exception: QuaririaException): Result = exception.toResult()

    @JvmStatic
    fun describeCommand(command: QuaririaVehicleCommand): String = command.describeCommand()
}
