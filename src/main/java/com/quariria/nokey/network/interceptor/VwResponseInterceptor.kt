package com.quariria.nokey.network.interceptor

import com.quariria.android.log.LogUtils
import okhttp3.Interceptor
import okhttp3.Response

class VwResponseInterceptor : Interceptor {

    private val tag = "VwResponseInterceptor"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return if (InterceptorHelper.isLoginRequest(request) || InterceptorHelper.isSignPlanTwoRequest(request)) {
            chain.proceed(request)
        } else {
            try {
                val response = chain.proceed(request)
                val body = response.body

                return when {
                    InterceptorHelper.isLoginOrTokenInvalid(body) -> {
                        InterceptorHelper.refreshToken()
                        return chain.proceed(InterceptorHelper.updateAccessToken(request))
                    }
                    InterceptorHelper.isSignIncorrectResponse(
                        request.method,
                        request.url.toString(),
                        body
                    ) -> {
                        InterceptorHelper.checkSignKeyAndReplace()
                        response
                    }
                    else -> response
                }
            } catch (e: Exception) {
                LogUtils.loge(
                    tag,
                    "handleException ${e.message}  ${request.url}"
                )
                throw e
            }
        }
    }
}
