/*
 * Wraps a code, message and payload; code 0 counts as success, and toString renders the whole
 * object as JSON.
 */
package com.quariria.jsbridge.bean

import com.google.gson.Gson
import java.io.Serializable

data class Response<T>(var code: Int = 0, val msg: String? = "", var data: T? = null) :
    Serializable {

    fun isSuccess() = code == 0

    override fun toString() = Gson().toJson(this)
}
