/*
 * Display stages pairing an integer code with a label, STATELESS using -1.
 */
package com.quariria.nokey.ui.control.command

enum class CommandDisplayStage(val code: Int, val state: String) {
    OFF_STATE(0, "关闭状态"),
    ON_STATE(1, "打开状态"),
    STATELESS(-1, "无状态")
}
