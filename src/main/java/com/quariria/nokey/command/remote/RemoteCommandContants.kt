package com.quariria.nokey.command.remote

import com.quariria.jsbridge.bean.net.request.RemoteCommandRequestBean
import com.quariria.nokey.architecture.utils.getBase64EncodeString
import com.quariria.nokey.architecture.utils.hexToByteArray

/**
 * 构造远程指令请求参数
 */
fun buildUnLockCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "lock", "010101".hexToByteArray().getBase64EncodeString())

/**
 * Lock and unlock share the type "lock". Their three-byte payloads differ only in the last byte:
 * 00 here, 01 for unlock. Each payload is Base64-encoded.
 */
fun buildLockCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "lock", "010100".hexToByteArray().getBase64EncodeString())

/**
 * Same payload bytes as the plain trunk open. Only the type "trunk_open" tells them apart.
 */
fun buildTrunkOnlyOpenCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "trunk_open", "060101".hexToByteArray().getBase64EncodeString())

fun buildTrunkOpenCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "trunk", "060101".hexToByteArray().getBase64EncodeString())

fun buildTrunkCloseCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "trunk", "060100".hexToByteArray().getBase64EncodeString())

/**
 * Engine start and stop again differ only in the last payload byte.
 */
fun buildStartEngineCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "engine", "080101".hexToByteArray().getBase64EncodeString())

fun buildStopEngineCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "engine", "080100".hexToByteArray().getBase64EncodeString())

fun buildSearchCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "search", "040101".hexToByteArray().getBase64EncodeString())

/**
 * The air conditioner and window builders follow the same 01 open/00 close pattern in the last
 * byte.
 */
fun buildAirOpenCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "airConditioner", "050101".hexToByteArray().getBase64EncodeString())

fun buildAirCloseCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "airConditioner", "050100".hexToByteArray().getBase64EncodeString())

fun buildWindowOpenCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "window", "020101".hexToByteArray().getBase64EncodeString())

fun buildWindowCloseCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "window", "020100".hexToByteArray().getBase64EncodeString())
