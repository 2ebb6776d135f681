package com.quariria.nokey.network.entity

import com.quariria.jsbridge.network.response.JSIBaseResponse

/**
 * Exposes the inherited code and message, plus the payload, through JSIBaseResponse.
 */
class BaseDataResultBean<T>(message: String, code: Int, val data: T) : BaseResultBean(message, code), JSIBaseResponse<T> {

    override fun code(): Int {
        return code
    }

    override fun data(): T {
        return data
    }

    override fun message(): String {
        return message
    }
}
