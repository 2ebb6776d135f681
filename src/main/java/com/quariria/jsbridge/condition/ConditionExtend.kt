/*
 * Reads a vehicle status byte array as a hex string and decides whether to send the cloud a
 * reverse serial-number confirmation. A reverse confirmation is sent when the serial number is
 * 0000 or FFFF and the protocol version byte is above F0. That request runs in the background
 * through JSScope, and its result is not handled here. A separate public method posts an ordinary
 * message ACK through the same lazily built repository. The sequence helpers read the same
 * two-byte field that the reverse check uses.
 */
package com.quariria.jsbridge.condition

import com.quariria.jsbridge.bean.net.request.RemoteConditionAckBean
import com.quariria.jsbridge.bean.net.request.RemoteConditionReverseAckBean
import com.quariria.jsbridge.db.XDatabase
import com.quariria.jsbridge.network.JSCommonCloud
import com.quariria.jsbridge.network.JSCommonRepository
import com.quariria.jsbridge.utils.JSScope
import com.quariria.jsbridge.utils.toHexString

/**
 * 车况数据序列号校验
 */
object ConditionExtend {

    /**
     * Built on first use from the cloud singleton and the database's local data, so XDatabase must
     * be usable before the first ACK is posted.
     */
    private val cloudRepository: JSCommonRepository by lazy {
        JSCommonRepository.getInstance(
            JSCommonCloud.getInstance(),
            XDatabase.instance.localData()
        )
    }

    /**
     * 判断是否为新协议
     */
    private fun isNewProtocolVersion(hexStr: String): Boolean {
        // Hex characters 8 to 10 hold the fifth byte; for example "F1" parses to 241, which is
        // above 240, so it counts as the new protocol.
        val versionHexStr = hexStr.substring(8, 10)
        return versionHexStr.toInt(16) > "F0".toInt(16)
    }

    /**
     * 判断是否应该调用反转ACK
     */
    private fun shouldAckReverse(hexStr: String): Boolean {
        // Characters 10 to 14 are bytes six and seven; a hex string shorter than 14 characters
        // makes substring throw before the version is checked.
        val serialNumberHexStr = hexStr.substring(10, 14)
        return (serialNumberHexStr == "0000" || serialNumberHexStr == "FFFF") && isNewProtocolVersion(hexStr)
    }

    /**
     * 反转上报接口调用
     */
    private fun replayToRemoteConditionReverseACK(sn: String, serialNumberHexStr: String) {
        // The request goes through JSScope.launchData, and both trailing lambdas are empty, so
        // nothing reacts to its outcome.
        JSScope.launchData({
            cloudRepository.stateSerialNumberConfirm(
                RemoteConditionReverseAckBean(sn, serialNumberHexStr)
            )
        }, {}, {})
    }

    /**
     * 上报接口调用
     */
    fun replayToRemoteConditionACK(sn: String, messageId: String) {
        // Posts the sn and messageId unchanged, with no check of the status data.
        JSScope.launchData({
            cloudRepository.stateDataAckMqtt(
                RemoteConditionAckBean(sn, messageId)
            )
        }, {}, {})
    }

    /**
     * 处理远程车况ACK
     * @param sn String 设备sn
     * @param vehicleStatus ByteArray 车况ba
     */
    fun remoteConditionAck(sn: String, vehicleStatus: ByteArray) {
        // The bytes are converted to hex twice, once for the check and once for the serial; the
        // serial is sent exactly as read, either 0000 or FFFF.
        if (shouldAckReverse(vehicleStatus.toHexString())) {
            replayToRemoteConditionReverseACK(sn, getSerialNumberHexStr(vehicleStatus.toHexString()))
        }
    }


    /**
     * 判断数据车况序列号是否可以转化为远控接口的上报（以序列号是否递增为判据，兼容反转ACK逻辑）
     * @param currentHexStr String 本地车况数据hex
     * @param newHexStr String 新车况数据hex
     * @return Boolean true：表示最新数据可以转化为远控接口上报数据，false：表示不建议上报
     */
    private fun isCanUseSequence(currentHexStr: String, newHexStr: String): Boolean {
        val currentSequenceId = getConditionSequenceId(currentHexStr)
        val newSequenceId = getConditionSequenceId(newHexStr)

        // For example, current 0x0005 and new 0x0006 give true, and new 0x0000 gives true even
        // after 0x0005, which allows for the reset after a reverse ACK.
        return if (newSequenceId > currentSequenceId || newSequenceId == 0) {
            //判断结果true表示建议上报
            true
        } else {
            //判断结果false表示不建议上报
            false
        }
    }

    /**
     * 获取车况序列号
     * @param hexStr String 车况数据hex
     * @return Int 序列号
     */
    private fun getConditionSequenceId(hexStr: String): Int {
        // Strings under 20 hex characters (10 bytes) give 0, which isCanUseSequence accepts as
        // reportable for the new data.
        if (hexStr.length < 20) return 0
        val sequenceIdStr = hexStr.substring(10, 14)
        return sequenceIdStr.toInt(16)
    }

    /**
     * This does no length check; in remoteConditionAck it is only reached after shouldAckReverse
     * has already read the same range.
     */
    private fun getSerialNumberHexStr(hexStr: String): String {
        return hexStr.substring(10, 14)
    }
}
