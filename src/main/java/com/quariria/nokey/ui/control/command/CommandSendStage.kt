/*
 * Send stages coded 0 to 3; key and value only mirror code and state.
 */
package com.quariria.nokey.ui.control.command

enum class CommandSendStage(val code: Int, val state: String) {
    READY(0, "就绪"),
    SENDING(1, "发送中"),
    RUNNING(2, "执行中"),
    FINISH(3, "完成");

    val key = this.code

    val value = this.state
}
