/*
 * Sends any URL and parameter map through the shared repository. A success becomes code 0 carrying
 * the data; a failure keeps the repository's own code and message.
 */
package com.quariria.jsbridge.extend

import com.quariria.jsbridge.bean.Response
import java.util.HashMap

object CommonH5NetworkExtend : BaseExtend() {

    suspend fun commonH5Network(url: String, params: HashMap<Any, Any>): Response<Any> {
        val result = cloudRepository.commonH5Network(url, params)
        return if (result.isSuccess()) {
            Response(
                0,
                data = result.data
            )
        } else {
            Response(
                result.code,
                result.message
            )
        }
    }

}
