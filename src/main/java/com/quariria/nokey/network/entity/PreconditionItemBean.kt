/*
 * Describes one unmet precondition and converts it to a Result, using -1 when code is null.
 */
package com.quariria.nokey.network.entity

import com.quariria.nokey.common.Result

data class PreconditionItemBean(
    var alias: String,
    var code: Int? = -1,
    var discontent: String
) {
    fun dissatisfyResult(): Result {
        return Result(code ?: -1, discontent)

    }
}
