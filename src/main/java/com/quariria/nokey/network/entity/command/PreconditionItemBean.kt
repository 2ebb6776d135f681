/*
 * Carries an alias, code, message and support flag; dissatisfyResult builds a Result, mapping null
 * code to -1 and null support to true.
 */
package com.quariria.nokey.network.entity.command

import com.quariria.nokey.common.Result

data class PreconditionItemBean(
        var alias: String,
        var code: Int? = -1,
        var discontent: String,
        var support: Boolean? = true
) {
    fun  dissatisfyResult(): Result {
        return Result(code?:-1, discontent, support?:true)
    }

    fun isUnSupport(): Boolean {
        return support == false
    }
}
