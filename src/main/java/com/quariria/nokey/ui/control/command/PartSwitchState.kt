/*
 * Three switch positions for a part; ofBoolean maps true to ON_STATE and false to OFF_STATE.
 */
package com.quariria.nokey.ui.control.command

/**
 * 车辆控制开关状态，表示车窗、座椅加热等可开关的车辆功能的当前状态。
 */
enum class PartSwitchState(private val code: Int, val state: String) {
    OFF_STATE(0, "关闭状态"),
    ON_STATE(1, "打开状态"),
    STATELESS(-1, "无状态");

    companion object {
        fun ofBoolean(bool: Boolean) = if (bool) ON_STATE else OFF_STATE
    }
}
