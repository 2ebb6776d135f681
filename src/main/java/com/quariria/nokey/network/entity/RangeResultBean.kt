/*
 * Parses a calibration reply into a version byte and a hex-encoded payload, and records failures
 * in the inherited code and message. initWithResponse fills the fields from raw bytes. getFullData
 * rebuilds the version-plus-payload bytes, and both parseDataToShow methods render the payload as
 * text. Call initWithResponse first; until then version is -1 and data is empty.
 */
package com.quariria.nokey.network.entity

import com.quariria.android.log.LogUtils
import com.quariria.nokeeu.key.tools.ByteTools
import com.quariria.nokey.architecture.utils.isSuccessResult
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.architecture.utils.twoBytesToInt
import com.quariria.nokey.common.Result

/**
 * @ClassName: RangeResultBean
 * @Description:标定结果
 */
data class RangeResultBean(
    var version: Int = -1,
    var data: String = ""
) : Result(0, "") {

    private val TAG = "RangeResultBean"

    /**
     * 获取全量的标定结果
     */
    fun getFullData(): ByteArray {
        val responseData = ByteTools.hexStringToBytes(data)
        // The result is one byte longer than the payload: a 3-byte payload gives 4 bytes, with the
        // version at index 0.
        val fullData = ByteArray(responseData.size + 1)
        //全量版本号
        fullData[0] = version.toByte()
        System.arraycopy(responseData, 0, fullData, 1, responseData.size)
        return fullData
    }

    fun initWithResponse(response: ByteArray?, standard: Boolean = false): RangeResultBean {
        LogUtils.logd(TAG, "RangeResult initWithResponse ${response?.toHexString()}")
        if (response == null || response.isEmpty()) {
            code = -1
            message = "标定返回数据为空"
            return this
        }
        //rrsp 未生成rrsp码
        if (!response.isSuccessResult(1)) {
            code = -1
            message = "标定失败，错误码" + response.toHexString().take(4)
            return this
        }

        // Non-standard calls stop here with code, version and data left untouched.
        if (!standard) {
            LogUtils.logd(TAG, "success without data")
            return this
        }

        //rrsp data
        //length
        if (response.size < 4) {
            code = -1
            message = "标定返回数据格式不合法,${response.toHexString()}"
            return this
        }

        // Bytes 2 and 3 hold the payload length after a 4-byte header, so a length of 5 needs at
        // least 9 response bytes.
        val standardLength = ByteArray(2)
        System.arraycopy(response, 2, standardLength, 0, 2)
        val dataLength = standardLength.twoBytesToInt(true)
        if (response.size < 4 + dataLength) {
            code = -1
            message = "标定返回数据格式不合法,长度错误${response.toHexString()}"
            return this
        }
        val responseData = ByteArray(dataLength)
        System.arraycopy(response, 4, responseData, 0, responseData.size)
        // The version is read from byte 0 as a signed value, so 0xFF yields -1.
        this.version = response[0].toInt()
        this.data = responseData.toHexString()
        return this
    }

    //拼接数据
    fun parseDataToShow(): String {
        val responseData = ByteTools.hexStringToBytes(data)
        // The output is the version, then each payload byte as a signed decimal, space separated,
        // for example "2 10 -1".
        val builder = StringBuilder(version.toString())
        for (byte in responseData) {
            builder.append(" ")
            builder.append(byte.toString())
        }
        return builder.toString()
    }

    fun parseDataToShow2(): String {
        val responseData = ByteTools.hexStringToBytes(data)
        // Shows payload bytes 2 and 3, with "-" for each one that is missing.
        val byte2 = responseData.getOrNull(2)?.toInt() ?: "-"
        val byte3 = responseData.getOrNull(3)?.toInt() ?: "-"
        return "$byte2 $byte3"
    }
}
