/*
 * Wraps a typed payload together with the message and code kept by BaseResultBean, and exposes all
 * three through the JSIBaseResponse accessors.
 */
package com.quariria.jsbridge.bean.net.response

import com.quariria.jsbridge.network.response.JSIBaseResponse

class BaseDataResultBean<T>(
    message: String,
    code: Int,
    val data: T
) : BaseResultBean(message, code), JSIBaseResponse<T> {

    /**
     * Returns the inherited code property, so this accessor and the checks in BaseResultBean read
     * the same value.
     */
    override fun code(): Int = code

    override fun data(): T = data

    override fun message(): String = message
}
