package com.quariria.nokey.ui.setting.channel

/**
 * 钥匙频段
 * data 为下发给设备的频段值，与设备应答中第二字节的取值一致（0 低频，1 高频）
 */
enum class ChannelType(val data: ByteArray) {
    LOW(byteArrayOf(0x00)),
    HIGH(byteArrayOf(0x01)),
    NONE(byteArrayOf())
}
