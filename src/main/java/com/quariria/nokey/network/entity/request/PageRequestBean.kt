/*
 * Paging parameters that default to pageNo 1 and pageSize 10 when omitted.
 */
package com.quariria.nokey.network.entity.request

data class PageRequestBean(
    val pageNo:Int = 1,
    val pageSize:Int = 10
)
