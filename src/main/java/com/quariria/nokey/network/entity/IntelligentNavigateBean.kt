/*
 * Pairs an Int icon with a name; both must be given.
 */
package com.quariria.nokey.network.entity

data class IntelligentNavigateBean(
    //图标
    var icon: Int,
    //名称
    var name: String
)
