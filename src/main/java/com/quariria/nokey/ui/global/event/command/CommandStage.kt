/*
 * Command progress stages: the success path counts codes 0 to 3, and failures take -1 and -2.
 */
package com.quariria.nokey.ui.global.event.command

/**
 * 车控阶段
 *
 */
enum class CommandStage(val code: Int, val description: String = "") {
    START_SEND(0, "开始发送"),
    SEND_ING(1, "发送中"),
    SEND_SUCCESS(2, "发送成功"),
    SEND_FAILURE(-1, "发送失败"),
    EXECUTE_SUCCESS(3, "执行成功"),
    EXECUTE_FAILURE(-2, "执行失败")
}
