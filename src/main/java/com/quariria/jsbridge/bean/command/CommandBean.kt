/*
 * Describes one command: a tag/value pair, its grouping, precondition aliases, and separate BLE
 * and remote timing settings.
 */
package com.quariria.jsbridge.bean.command

import java.io.Serializable

data class CommandBean(
    var tag: Byte = 0,
    var value: Byte = 0,
    var alias: String = "",
    var group: String = "",
    val ble: CommandTimeBean = CommandTimeBean(),
    val remote: CommandTimeBean = CommandTimeBean(),
    var preConditionAlias: MutableList<PreconditionItemBean> = mutableListOf()
) : Serializable {

    /**
     * 获取tlv数据
     */
    fun getCommandBytes(): ByteArray {
        // Builds a three-byte TLV with the length fixed at 1; for example, tag 5 and value 2 give
        // [5, 1, 2].
        return byteArrayOf(tag, 0x01, value)
    }

    override fun toString(): String {
        return "CommandBean(tag=$tag, value=$value, alias=$alias, group=$group, ble=$ble, remote=$remote, preConditionAlias=$preConditionAlias)"
    }

}
