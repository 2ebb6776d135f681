package com.quariria.nokey.ui.v3.lite

import kotlinx.coroutines.delay

/**
 * 蓝牙连接
 */
suspend fun BleEnableConnectCoroutine(delayMillis: Long) {
//   使用协程延时
    delay(delayMillis)
}
