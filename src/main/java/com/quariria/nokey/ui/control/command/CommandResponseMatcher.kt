package com.quariria.nokey.ui.control.command

import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCommandResponse
import com.quariria.nokey.architecture.utils.getLastByte

/**
 * 判断当前响应是否与预期的业务指令期望相符。
 *
 * @param awaitingResponse 是否处于等待响应状态
 * @param commandCode 期望的命令码
 * @param commandTag 期望的命令标签
 * @param lastByte 期望的指令值最后一个字节
 * @param expectedResult 期望的执行结果码
 */
class CommandResponseMatcher(
        private var awaitingResponse: Boolean = true,
        val commandCode: Int = -1,
        private val commandTag: Byte = 0,
        private val lastByte: Byte = 0,
        private val expectedResult: Byte = 0,
) {

    /**
     * 判断收到的指令响应是否和期望匹配，命中后不再等待响应。
     *
     * @param res 车辆返回的指令响应
     * @return true 表示命中期望，false 反之
     */
    fun matchesResponse(res: QuaririaVehicleCommandResponse?): Boolean {
        // A null response, or a matcher already consumed, never matches.
        if (res == null) return false
        if (!awaitingResponse) return false
        if (res.commandTag != commandTag) return false
        val lastValueByte = res.commandValue.getLastByte()
        if (lastValueByte == null || lastValueByte != lastByte) return false
        // Tag and last byte alone consume the matcher. A wrong result code still ends waiting and
        // returns false, and later responses never match.
        awaitingResponse = false
        return res.result == expectedResult.toInt()
    }

    companion object {}
}
