/*
 * Passes the issue parameters to the shared repository. A success becomes code 0 with the data; a
 * failure keeps the repository's code and message.
 */
package com.quariria.jsbridge.extend

import com.quariria.jsbridge.bean.Response
import java.util.HashMap

object SubmitIssueExtend : BaseExtend() {

    suspend fun submitIssue(params: HashMap<Any, Any>): Response<Any> {
        val result = cloudRepository.submitIssue(params)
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
