/*
 * Runs each request that is neither a login nor sign plan 2 and checks the result code in its body
 * before returning it. An invalid token or a login on another device ends the call: an event is
 * posted, the response is closed and an IOException is thrown. A wrong signature only triggers a
 * sign-key check, and the response is returned as is. Every exception on this path is logged with
 * the URL and then rethrown.
 */
package com.quariria.nokey.network.interceptor

import com.quariria.android.log.LogUtils
import com.quariria.nokey.architecture.entity.BaseResultBean
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Checks responses for an invalid token, a wrong signature or a login on another device.
 */
class ResponseInterceptor : Interceptor {
    companion object {

    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // These requests skip the try block, so their failures are not logged here.
        val loginRequest = InterceptorExtend.isLoginRequest(request)
        val signPlanTwoRequest = InterceptorExtend.isSignPlanTwoRequest(request)
        if (loginRequest || signPlanTwoRequest) {
            //签名方案2-不做处理
            //登录-也不处理
            return chain.proceed(request)
        }
        try {
            // Each check reads a cloned buffer, so the body stays intact for the next check and
            // for the caller.
            val response = chain.proceed(request)
            val body = response.body
            //响应的验签-不做处理
            if (InterceptorExtend.isInvalidTokenResponse(
                    request.method,
                    request.url.toString(),
                    body
                )
            ) {
                InterceptorExtend.postTokenExpiredEvent()
                response.close()
                throw IOException("")
            }
            if (InterceptorExtend.isSignIncorrectResponse(
                    request.method,
                    request.url.toString(),
                    body
                )
            ) {
                InterceptorExtend.checkSignKeyAndReplace()
            } else if (InterceptorExtend.isLoginOnOtherDeviceResponse(response.body)) {
                InterceptorExtend.postSsoEvent()
                response.close()
                throw IOException(BaseResultBean.msgForLoginOnOtherDevice)
            }
            return response
        } catch (e: Exception) {
            val url = request.url.toString()
            LogUtils.loge(
                "ResponseInterceptor",
                "handleException ${e.message}  $url"
            )
            throw e
        }
    }

}
