/*
 * Asks the vehicle repository whether the given serial number and role id check out, and passes
 * true or false to the callback. When both map values are non-empty, the query runs on the network
 * executor and its success flag is reported. Missing or empty values, and any thrown error, report
 * false.
 */
package com.quariria.nokey.component.route

import android.content.Context
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.AppExecutors
import com.quariria.nokey.network.entity.request.VehicleSnRoleIdRequestBean
import com.quariria.nokey.utils.RepositoryProvider
import kotlinx.coroutines.runBlocking

class  ShareReceiveKeyEventAction : IEventAction<Boolean>{

    override fun handle(
        context: Context?,
        data: Map<String, String?>,
        callback: (Boolean?) -> Unit
    ) {
        val sn = data["sn"]
        val roleId = data["roleId"]
        if (!sn.isNullOrEmpty() && !roleId.isNullOrEmpty()) {
            AppExecutors.networkIO().execute {
                // runBlocking lets the suspending repository call run inside the executor's worker
                // thread, so the callback is invoked on that background thread, not the caller's.
                runBlocking {
                    // Any failure of the request is logged and reported as false
                    val result = try {
                        val result =
                            RepositoryProvider.vehicleRepository.queryRoleIdInfo(
                                VehicleSnRoleIdRequestBean(
                                    sn = sn,
                                    roleId = roleId
                                )
                            )
                        result.isSuccess()
                    } catch (e: Throwable) {
                        LogUtils.logw("TAG", "runCatchingAndLog", e)
                        null
                    } ?: false
                    callback.invoke(result)
                }
            }
            // This return skips the immediate false below, because the callback will be invoked
            // later from the executor.
            return
        }
        callback.invoke(false)
    }
}
