/*
 * Holds one page of list results: paging counters and the payload.
 */
package com.quariria.nokey.architecture.entity

import androidx.annotation.Keep

@Keep
data class BaseDataListChildResultBean<T> (

    var pageNo:Int? = 0,
    var pageSize:Int?=0,
    var totalCount:Int?=0,
    var data:T
)
