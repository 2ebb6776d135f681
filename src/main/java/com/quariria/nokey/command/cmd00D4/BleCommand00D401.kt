/*
 * Builds the BLE request for this 00D4 sub-command: a fixed three-byte payload for the device
 * given by sn, a 10-second timeout and message type 0. It then turns the device reply into a
 * string result.
 */
package com.quariria.nokey.command.cmd00D4

import com.quariria.android.log.LogUtils
import com.quariria.android.utils.toHexString
import com.quariria.nokeeu.key.exception.QuaririaException
import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission

class BleCommand00D401(private val sn: String) : IBleCommand00D4<String>() {

    override fun buildRequest(): XVehicleTransmission {
        val transmission = XVehicleTransmission()

        transmission.sn = sn
        transmission.uri = getUri()
        // 协议内容
        transmission.data = byteArrayOf(
            0x01.toByte(),
            0x01.toByte(),
            0x00.toByte()
        )
        // 超时时间（毫秒）
        transmission.timeoutMillisecond = 10000L

        transmission.messageType = 0
        return transmission
    }

    override fun checkResult(data: ByteArray): Result<String> {
        val subType = data.getOrNull(0)
        // The byte is read unsigned, so a length byte above 0x7F stays positive; a reply shorter
        // than two bytes gives 0 and fails the check below.
        val length = data.getOrNull(1)?.toUByte()?.toInt() ?: 0
        // 首字节为1且长度为17时，后续字节按字符串解析
        return if (subType == 0x01.toByte() && length == 0x11) {
            try {
                // Bytes 2 to 18 hold the 17 characters; a reply under 19 bytes makes copyOfRange
                // throw, and that becomes a failure.
                val strData = data.copyOfRange(2, 2 + length)
                Result.success(String(strData))
            } catch (e: Throwable) {
                LogUtils.logw("TAG", "runCatchingAndLog", e)
                Result.failure<String>(e)
            }
        } else {
            Result.failure(QuaririaException(data.toHexString()))
        }
    }

}
