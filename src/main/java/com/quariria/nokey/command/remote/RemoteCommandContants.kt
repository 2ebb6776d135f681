/*
 * Builds the remote command requests, each pairing the vehicle sn with a command type string and a
 * Base64 string of a three-byte payload. Most payloads are written as hex here, with last byte 01
 * for open, start, unlock or search and 00 for close, stop or lock. Heating and temperature
 * requests reuse the payloads of BLE 0040 commands.
 */
package com.quariria.nokey.command.remote

import com.quariria.jsbridge.bean.net.request.RemoteCommandRequestBean
import com.quariria.nokey.architecture.utils.getBase64EncodeString
import com.quariria.nokey.architecture.utils.hexToByteArray
import com.quariria.nokey.command.cmd0040.BleCommand004007
import com.quariria.nokey.command.cmd0040.BleCommand00400D
import com.quariria.nokey.command.cmd0040.BleCommand00400E
import com.quariria.nokey.command.cmd0040.BleCommand00400F
import com.quariria.nokey.command.cmd0040.Command0040ActionType

/**
 * 构造远程指令请求参数
 */
fun buildUnLockCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "lock", "010101".hexToByteArray().getBase64EncodeString())

/**
 * Shares the type "lock" with unlock, and only the last payload byte differs, so "010100" encodes
 * the bytes 01 01 00.
 */
fun buildLockCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "lock", "010100".hexToByteArray().getBase64EncodeString())

/**
 * Same payload as the full trunk open; only the type "trunk_open" differs, and
 * AppWidgetCommandSender picks it for vehicles that only open the trunk.
 */
fun buildTrunkOnlyOpenCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "trunk_open", "060101".hexToByteArray().getBase64EncodeString())

fun buildTrunkOpenCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "trunk", "060101".hexToByteArray().getBase64EncodeString())

fun buildTrunkCloseCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "trunk", "060100".hexToByteArray().getBase64EncodeString())

/**
 * Engine start and stop share the type "engine" and first byte 08; the last byte selects start
 * (01) or stop (00).
 */
fun buildStartEngineCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "engine", "080101".hexToByteArray().getBase64EncodeString())

fun buildStopEngineCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "engine", "080100".hexToByteArray().getBase64EncodeString())

fun buildSearchCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "search", "040101".hexToByteArray().getBase64EncodeString())

fun buildAirOpenCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "airConditioner", "050101".hexToByteArray().getBase64EncodeString())

fun buildAirCloseCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "airConditioner", "050100".hexToByteArray().getBase64EncodeString())

fun buildWindowOpenCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "window", "020101".hexToByteArray().getBase64EncodeString())

fun buildWindowCloseCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "window", "020100".hexToByteArray().getBase64EncodeString())

/**
 * Steering wheel and seat heating reuse the payloads of their BLE 0040 commands (seat: 35 on, 32 off).
 */
fun buildWheelHeatOpenCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean.init(BleCommand00400D(sn, Command0040ActionType.OPEN).buildRCommandBean())

/**
 * Same BLE 00400D command as above, with CLOSE instead of OPEN.
 */
fun buildWheelHeatCloseCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean.init(BleCommand00400D(sn, Command0040ActionType.CLOSE).buildRCommandBean())

fun buildMainSeatHeatOpenCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean.init(BleCommand00400E(sn, 35).buildRCommandBean())

fun buildMainSeatHeatCloseCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean.init(BleCommand00400E(sn, 32).buildRCommandBean())

/**
 * Same levels as the main seat, built from the 00400F command instead of 00400E.
 */
fun buildMinorSeatHeatOpenCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean.init(BleCommand00400F(sn, 35).buildRCommandBean())

fun buildMinorSeatHeatCloseCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean.init(BleCommand00400F(sn, 32).buildRCommandBean())

/**
 * The temperature byte (twice the degrees, as in AirConditionCommandFactory) comes from params["setTemp"]; without it no
 * request is built.
 */
fun buildChangeACTempCommandBean(sn: String, params: Map<String, Any>): RemoteCommandRequestBean? {
    // toByte keeps only the low eight bits, so setTemp 44 gives byte 44 and 300 also wraps to 44;
    // a missing key or a non-number value such as the string "44" returns null.
    val temp = (params["setTemp"] as? Number)?.toByte() ?: return null
    return RemoteCommandRequestBean.init(BleCommand004007(sn, temp).buildRCommandBean())
}
