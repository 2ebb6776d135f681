/*
 * Checks the responses of ordinary requests for token or signature errors, and forwards login and
 * sign-plan-two requests without inspection. On a token error it closes the first response,
 * refreshes the token and retries once with an updated access token, returning that retry
 * unchecked. On a signature error it asks InterceptorExtend to check and replace the sign key, but
 * still returns the original response. Exceptions are logged with the request URL and rethrown.
 */
package com.quariria.nokey.network.interceptor

import com.quariria.android.log.LogUtils
import okhttp3.Interceptor
import okhttp3.Response

class VwResponseInterceptor : Interceptor {

    private val tag = "VwResponseInterceptor"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return if (InterceptorExtend.isLoginRequest(request) || InterceptorExtend.isSignPlanTwoRequest(request)) {
            chain.proceed(request)
        } else {
            try {
                val response = chain.proceed(request)
                val body = response.body

                return when {
                    InterceptorExtend.isLoginOrTokenInvalid(body) -> {
                        // The first response is closed before proceeding again so that its
                        // connection is released.
                        response.close()
                        InterceptorExtend.refreshToken()
                        return chain.proceed(InterceptorExtend.updateAccessToken(request))
                    }
                    InterceptorExtend.isSignIncorrectResponse(
                        request.method,
                        request.url.toString(),
                        body
                    ) -> {
                        InterceptorExtend.checkSignKeyAndReplace()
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
