package com.quariria.nokey.network.entity

import lib.shared.app.base.result.ResultData

/**
 * Exposes the inherited code and message, plus the payload, through ResultData.
 */
class BaseDataResultBean<T>(message: String, code: Int, val data: T) : BaseResultBean(message, code), ResultData<T> {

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
