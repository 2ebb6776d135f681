/*
 * Describes one vehicle control command. Its sent value, icon and title are all picked from
 * displayStage, while sendStage tracks how far sending has got. generateCommand builds a
 * three-byte frame from cmdTag and the value for the current display stage. setSupport maps
 * support to view visibility.
 */
package com.quariria.nokey.network.entity

import android.view.View
import com.quariria.nokey.ui.control.command.CommandDisplayStage
import com.quariria.nokey.ui.control.command.CommandSendStage

// 车控命令
data class XCommandBean(
    var cmdTag: Byte = 0X00,
    var visible: Int = View.GONE,
    var enable: Boolean = false,
    var displayStage: CommandDisplayStage = CommandDisplayStage.OFF_STATE, // 展示状态
    var sendStage: CommandSendStage = CommandSendStage.READY,
    var cmdTimeout: Int = 3,
    val cmdValueOn: Byte = 0x00,
    val cmdValueOFF: Byte = 0x00,
    val cmdIconON: Int = -1,
    val cmdIconOFF: Int = -1,
    val cmdTitleON: String = "",
    val cmdTitleOFF: String = ""
) {
    // 命令内容
    private fun getCommandValue(): Byte {
        // STATELESS and ON_STATE both yield cmdValueOn, and only OFF_STATE yields cmdValueOFF. A
        // stateless command therefore always sends its on value.
        return when (displayStage) {
            CommandDisplayStage.STATELESS -> {
                cmdValueOn
            }

            CommandDisplayStage.OFF_STATE -> {
                cmdValueOFF
            }

            CommandDisplayStage.ON_STATE -> {
                cmdValueOn
            }
        }
    }

    fun generateCommand(): ByteArray {
        // The frame is the tag, a 0x01 byte, then the value. For example, tag 0x10 in OFF_STATE
        // with cmdValueOFF 0x02 gives [0x10, 0x01, 0x02].
        return byteArrayOf(cmdTag, 0x01, getCommandValue())
    }

    fun setSupport(isSupport: Boolean) {
        this.visible = if (isSupport) View.VISIBLE else View.GONE
    }

    fun getCommandIcon(): Int {
        // Uses the same stage mapping as getCommandValue, so the icon, title and sent value stay
        // in step.
        return when (displayStage) {
            CommandDisplayStage.STATELESS -> {
                cmdIconON
            }

            CommandDisplayStage.OFF_STATE -> {
                cmdIconOFF
            }

            CommandDisplayStage.ON_STATE -> {
                cmdIconON
            }
        }
    }

    fun getCommandTitle(): String {
        return when (displayStage) {
            CommandDisplayStage.STATELESS -> {
                cmdTitleON
            }

            CommandDisplayStage.OFF_STATE -> {
                cmdTitleOFF
            }

            CommandDisplayStage.ON_STATE -> {
                cmdTitleON
            }
        }
    }

    fun isOffState(): Boolean {
        return displayStage == CommandDisplayStage.OFF_STATE
    }

    fun isOnState(): Boolean {
        return displayStage == CommandDisplayStage.ON_STATE
    }

    /**
     * RUNNING and SENDING are separate send stages, and each check tests exactly one of them.
     */
    fun isRunning(): Boolean {
        return sendStage == CommandSendStage.RUNNING
    }

    fun isSending(): Boolean {
        return sendStage == CommandSendStage.SENDING
    }

    fun isSingleState(): Boolean {
        return displayStage == CommandDisplayStage.STATELESS
    }

}
