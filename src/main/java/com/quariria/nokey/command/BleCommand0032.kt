/*
 * Builds the Bluetooth key request for the range query sent to the vehicle identified by sn, and
 * wraps the response bytes in a successful RangeResultBean result.
 */
package com.quariria.nokey.command

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission
import com.quariria.nokey.network.entity.RangeResultBean

/**
 * 蓝牙钥匙通信： 续航里程
 *
 */
class BleCommand0032(val sn: String) : IBleCommand<RangeResultBean> {

    fun getUri(): ByteArray =
        byteArrayOf(0x00, 0x32)

    override fun buildRequest(): XVehicleTransmission {
        val request = XVehicleTransmission()
        request.sn = sn
        request.uri = getUri()
        request.data = byteArrayOf(0x02)
        // The request allows 10 s (10 * 1000 ms) for a reply.
        request.timeoutMillisecond = 10 * 1000L
        request.messageType = 0
        return request
    }

    override fun checkResult(data: ByteArray): Result<RangeResultBean> {
        // Always wraps the result in success, leaving the parsing to
        // RangeResultBean.initWithResponse with its flag set to true.
        return Result.success(RangeResultBean().initWithResponse(data, true))
    }
}
