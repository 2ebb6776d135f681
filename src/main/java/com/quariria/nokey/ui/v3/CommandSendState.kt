/*
 * Send state of one command: prepare, sending, then success or fail.
 */
package com.quariria.nokey.ui.v3

/**
 * 单条指令（如空调调温）的发送状态，结束后回到 PREPARE。
 */
enum class CommandSendState {
    PREPARE,
    SENDING,
    SUCCESS,
    FAIL
}
