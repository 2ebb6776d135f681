/*
 * Three required immutable strings, sn, id and coordType, with no defaults.
 */
package com.quariria.nokey.network.entity.request

data class QueryDetailRequestBean(
    val sn:String,
    val id:String,
    val coordType:String
)
