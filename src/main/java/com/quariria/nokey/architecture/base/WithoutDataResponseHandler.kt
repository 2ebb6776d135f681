/*
 * Passes a result to the model's checkBaseResponse, whose callback runs success with no arguments
 * through a WithoutDataSuccessCallback.
 */
package com.quariria.nokey.architecture.base

import com.quariria.jsbridge.bean.net.response.BaseDataResultBean

internal class WithoutDataResponseHandler(
    private val model: BaseViewModel,
    private val success: () -> Unit
) {
    suspend operator fun invoke(baseResult: BaseDataResultBean<Any?>) {
        model.checkBaseResponse(baseResult) {
            WithoutDataSuccessCallback(success).invoke()
        }
    }
}
