package com.quariria.nokey.ui.control

/** 智能锁配置项：key 及其关闭/开启取值 **/
data class SmartLockState(val key: String, val close: Byte, val open: Byte)
