/*
 * Lists the digital-key states, each with a numeric code and a button title. getStateDescription
 * returns prompt text for the first four states and an empty string for all others.
 */
package com.quariria.nokey.common

/**
 * 数字钥匙状态
 */
enum class VehicleState(val code: Int, val title: String) {
    NO_VEHICLE(-1, "添加车辆"),
    NO_KEY(0, "下载钥匙"),
    NO_ACTIVATE(1, "立即激活"),
    UN_CONNECT(2, "连接车辆"),
    CONNECT_ING(3, ""),
    CONNECT_FAILED(4, ""),
    CONNECTED(99, "");

    val key: Int
        get() = code

    fun getStateDescription(): String {
        return when (this) {
            NO_VEHICLE -> "尚未添加任何车辆"
            NO_KEY -> "您需要先下载钥匙"
            NO_ACTIVATE -> "钥匙尚未激活"
            UN_CONNECT -> "尚未连接车辆"
            else -> ""
        }
    }
}
