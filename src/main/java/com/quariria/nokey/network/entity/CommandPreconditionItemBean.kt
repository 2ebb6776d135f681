/*
 * Links a command alias to its precondition items; both fields are required.
 */
package com.quariria.nokey.network.entity

import java.util.ArrayList

data class CommandPreconditionItemBean(
    //控车命令
    var commandAlias: String,
    //控车指令的前置条件项
    var preconditionItemList: ArrayList<PreconditionItemBean>
)
