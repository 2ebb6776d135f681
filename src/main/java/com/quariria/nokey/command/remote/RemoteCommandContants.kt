package com.quariria.nokey.command.remote

import com.quariria.jsbridge.bean.net.request.RemoteCommandRequestBean
import com.quariria.nokey.architecture.utils.getBase64EncodeString
import com.quariria.nokey.architecture.utils.hexToByteArray

/**
 * 构造远程指令请求参数
 */
fun buildUnLockCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "lock", getBase64EncodeString("010101".hexToByteArray()))

/**
 * Lock and unlock share the type "lock". Their three-byte payloads differ only in the last byte:
 * 00 here, 01 for unlock. Each payload is Base64-encoded.
 */
fun buildLockCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "lock", getBase64EncodeString("010100".hexToByteArray()))

/**
 * Same payload bytes as the plain trunk open. Only the type "trunk_open" tells them apart.
 */
fun buildTrunkOnlyOpenCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "trunk_open", getBase64EncodeString("060101".hexToByteArray()))

fun buildTrunkOpenCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "trunk", getBase64EncodeString("060101".hexToByteArray()))

fun buildTrunkCloseCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "trunk", getBase64EncodeString("060100".hexToByteArray()))

/**
 * Engine start and stop again differ only in the last payload byte.
 */
fun buildStartEngineCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "engine", getBase64EncodeString("080101".hexToByteArray()))

fun buildStopEngineCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "engine", getBase64EncodeString("080100".hexToByteArray()))

fun buildSearchCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "search", getBase64EncodeString("040101".hexToByteArray()))

/**
 * The air conditioner and window builders follow the same 01 open/00 close pattern in the last
 * byte.
 */
fun buildAirOpenCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "airConditioner", getBase64EncodeString("050101".hexToByteArray()))

fun buildAirCloseCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "airConditioner", getBase64EncodeString("050100".hexToByteArray()))

fun buildWindowOpenCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "window", getBase64EncodeString("020101".hexToByteArray()))

fun buildWindowCloseCommandBean(sn: String): RemoteCommandRequestBean = RemoteCommandRequestBean(sn, "window", getBase64EncodeString("020100".hexToByteArray()))
