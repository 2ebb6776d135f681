/*
 * Binds a command alias to the list of its precondition items.
 */
package com.quariria.nokey.network.entity.command

import java.util.ArrayList

data class CommandPreconditionItemBean(
    var commandAlias: String,//命令别名
    var preconditionItemList: ArrayList<PreconditionItemBean>,
)
