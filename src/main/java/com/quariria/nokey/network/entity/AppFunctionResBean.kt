/*
 * Response body whose only field is a list of FunctionItem entries.
 */
package com.quariria.nokey.network.entity

data class AppFunctionResBean(
    val functions: List<FunctionItem>
)
