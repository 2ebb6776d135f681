/*
 * Sends key-generator data and commands, and receives incoming bytes or send errors, over one
 * channel.
 */
package com.quariria.nokey.ui.kydz

/**
 * 钥匙生成器（KYDZ）蓝牙数据通道：数据经车辆 BLE 链路收发。
 */
interface KydzBluetooth {
    /** 普通数据 */
    fun sendKydzData(data: ByteArray?)

    /** 特殊控制指令 */
    fun sendKydzCommand(data: ByteArray?)

    fun onDataReceived(data: ByteArray, len: Int)

    fun onDataError(bs: ByteArray?, e: Throwable?)
}
