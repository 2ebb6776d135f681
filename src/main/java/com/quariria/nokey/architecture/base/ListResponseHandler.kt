/*
 * Passes a list result to the model's checkResponseWithListData, and whatever value its callback
 * receives goes to success through a ListSuccessCallback.
 */
package com.quariria.nokey.architecture.base

import com.quariria.nokey.architecture.entity.BaseDataListResultBean

internal class ListResponseHandler(
    private val model: BaseViewModel,
    private val success: (Any?) -> Unit
) {
    suspend operator fun invoke(listResultBean: BaseDataListResultBean<Any?>) {
        model.checkResponseWithListData(listResultBean) {
            ListSuccessCallback(success).invoke(it)
        }
    }
}
