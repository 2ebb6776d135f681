/*
 * Pairs a paged payload with the message and code kept by BaseResultBean. It exposes all three
 * through the IBaseListResponse accessors, which return the stored fields unchanged.
 */
package com.quariria.nokey.architecture.entity

import androidx.annotation.Keep
import com.quariria.nokey.architecture.base.IBaseListResponse

@Keep
class BaseDataListResultBean<T> (message:String, code:Int,var data:BaseDataListChildResultBean<T>) : BaseResultBean(message,code), IBaseListResponse<T> {
    override fun code(): Int {
        return code
    }

    override fun data(): BaseDataListChildResultBean<T> {
        return data
    }

    override fun message(): String {
        return message
    }

}
