/*
 * Logs a user into the key SDK on behalf of the bridge. subLogin runs three steps in order:
 * configSDK sets the BLE peripheral options, then initSDK, then loginSDK, and it stops at the
 * first failure. initSDK and loginSDK turn the SDK's callbacks into suspending calls, so the steps
 * run one after another inside a coroutine. Login reads the user's current credentials from
 * UserService at the moment it is called.
 */
package com.quariria.jsbridge.extend

import android.bluetooth.BluetoothDevice
import com.quariria.android.user.UserService
import com.quariria.jsbridge.bean.Response
import com.quariria.jsbridge.bean.net.response.LoginBean
import com.quariria.jsbridge.utils.JSContextProvider
import com.quariria.jsbridge.utils.JSLog
import com.quariria.nokeeu.key.callback.QuaririaCallback
import com.quariria.nokeeu.key.config.SDKConfigManager
import com.quariria.nokeeu.key.config.ble.BlePeripheralProperty
import com.quariria.nokeeu.key.exception.QuaririaException
import com.quariria.nokeeu.key.xplan.XKeyApi
import com.quariria.nokeeu.key.xplan.bean.XUserBean
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object LoginExtend : BaseExtend() {

    /**
     * Suspends until the SDK calls back. The isActive check skips resuming when the coroutine was
     * already cancelled. An init error always reports code 1, whatever the exception's own code.
     */
    private suspend fun initSDK(): Response<LoginBean> = suspendCancellableCoroutine { cont ->
        XKeyApi.initSDK(JSContextProvider.get(), object : QuaririaCallback {
            override fun onError(e: QuaririaException?) {
                JSLog.e(LoginExtend::class.java.name, "init error: ${e.toString()}")
                if (cont.isActive) cont.resume(
                    Response(
                        1,
                        e?.errorMsg ?: ""
                    )
                )
            }

            override fun onSuccess() {
                JSLog.d(LoginExtend::class.java.name, "init sdk success")
                if (cont.isActive) cont.resume(Response())
            }

        })
    }

    /**
     * Builds a new bean on every read, so each login uses the tokens UserService holds at that
     * moment. refreshToken is always sent empty.
     */
    private val xUserBean: XUserBean
        get() {
            val xUserBean = XUserBean()
            xUserBean.accessToken = UserService.getAccessToken()
            xUserBean.refreshToken = ""
            xUserBean.signKey = UserService.getSignKey()
            xUserBean.userId = UserService.getUserId()
            xUserBean.userTicket = UserService.getUserTicket()
            return xUserBean
        }

    /**
     * Same callback bridge as initSDK, except that a failure passes on the exception's errorCode
     * and uses 1 only when the exception is null.
     */
    private suspend fun loginSDK(): Response<LoginBean> = suspendCancellableCoroutine { cont ->
        XKeyApi.login(JSContextProvider.get(), xUserBean, object : QuaririaCallback {
            override fun onError(e: QuaririaException?) {
                JSLog.e(LoginExtend::class.java.name, "login error: ${e.toString()}")
                if (cont.isActive) cont.resume(
                    Response(
                        e?.errorCode ?: 1,
                        e?.errorMsg ?: ""
                    )
                )
            }

            override fun onSuccess() {
                JSLog.e(LoginExtend::class.java.name, "login success")
                if (cont.isActive) cont.resume(Response())
            }

        })
    }

    /**
     * Each setting is applied only if the previous call returned 0, so one failure skips all later
     * ones. The results of setGattVersion and setRtcCalibrationType are not checked, and configSDK
     * itself returns nothing.
     */
    fun configSDK() {
        val propertyBuilder = BlePeripheralProperty.Builder().setBleNamePrefix("iKey")
            .setBleMtuSize(SDKConfigManager.getMTUSize()).setLocationType(BluetoothDevice.DEVICE_TYPE_CLASSIC)
            .setBleNameType(2)
            .setBleAdvertisingType(1)
        XKeyApi.setGattVersion(1)
        val ret = XKeyApi.setBlePeripheralProperty(propertyBuilder.build())
        if (ret == 0) {
            val ret1 = XKeyApi.enableProfileSetting(false)
            if (ret1 == 0) {
                val ret2 = XKeyApi.setVehicleActivationType(2)
                if (ret2 == 0) {
                    XKeyApi.setRtcCalibrationType(1)
                }
            }
        }
    }

    /**
     * With initSdk false, the SDK is not touched and the bean is returned at once. Otherwise a
     * failed init or login is returned unchanged, so the caller sees the SDK's own code. The
     * incoming bean is returned only when both steps succeed.
     */
    suspend fun subLogin(
        bean: LoginBean,
        initSdk: Boolean = true
    ): Response<LoginBean> {
        if (initSdk) {
            configSDK()
            val result = initSDK()
            if (!result.isSuccess()) {
                // init sdk 失败
                return result
            }
            val loginResult = loginSDK()
            if (!loginResult.isSuccess()) {
                // login 失败
                return loginResult
            }
        }
        return Response(data = bean)
    }

}
