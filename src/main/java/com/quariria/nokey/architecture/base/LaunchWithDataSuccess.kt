/*
 * Hands the response bean to checkResponseWithData together with the success callback, wrapped as
 * a suspend lambda with a CoroutineScope receiver.
 */
package com.quariria.nokey.architecture.base

import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import kotlinx.coroutines.CoroutineScope

suspend fun BaseViewModel.launchWithDataSuccess(
    scope: CoroutineScope,
    success: (Any?) -> Unit,
    bean: BaseDataResultBean<Any?>
) {
    checkResponseWithData(bean, launchWithDataSuccessCall(success))
}
