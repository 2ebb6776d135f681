/*
 * Wraps an optional EnterCarKeyCallback and forwards each event unchanged, except failures caused
 * by server maintenance, which open the server upgrade screen instead.
 */
package com.quariria.nokey.component.sdk

import com.quariria.environment.EnvironmentService
import com.quariria.nokey.architecture.entity.BaseResultBean
import com.quariria.nokey.architecture.network.ResponseThrowable
import com.quariria.nokey.ui.ServerUpgradeActivity

class EnterCarKeyCallbackInterceptor(private val callback: EnterCarKeyCallback?) :
    EnterCarKeyCallback {

    override fun onStart() {
        callback?.onStart()
    }

    override fun onComplete() {
        callback?.onComplete()
    }

    override fun hasVehicle(vin: String?) {
        callback?.hasVehicle(vin)
    }

    override fun onFail(reason: QuaririaSDKException) {
        // Only the cause is tested, not reason itself. A server-down SDK code or a server-down
        // response code diverts the failure, and in those two cases the wrapped callback never
        // receives onFail.
        val errorCode = reason.cause
        //服务器停机维护异常单独处理，不返回给外层
        if (errorCode is QuaririaSDKException && errorCode.errorCode == QuaririaSDKErrorCode.ServerDown.first) {
            ServerUpgradeActivity.start(EnvironmentService.getApplication())
        } else if (errorCode is ResponseThrowable && errorCode.code == BaseResultBean.CODE_SERVER_DOWN) {
            ServerUpgradeActivity.start(EnvironmentService.getApplication())
        } else {
            callback?.onFail(reason)
        }
    }

}
