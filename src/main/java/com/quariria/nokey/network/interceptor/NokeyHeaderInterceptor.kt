/*
 * Rebuilds each outgoing request with an identity Accept-Encoding plus client, device, user and
 * locale headers read fresh from app state, then passes it down the chain.
 */
package com.quariria.nokey.network.interceptor

import android.os.Build
import com.quariria.environment.EnvironmentService
import com.quariria.environment.cloudAppId
import com.quariria.nokey.component.LanguageHelper
import com.quariria.nokey.component.sdk.QuaririaSDKManager
import com.quariria.nokey.data.LoginUserStore
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.HashMap

/**
 * Adds the common X-Nokey headers to every request.
 */
class NokeyHeaderInterceptor : Interceptor {
    companion object {

    }

    /**
     * Values are read on every request, so a token changed in LoginUserStore goes out on the next
     * call. Because this is a HashMap, the headers are added in no fixed order.
     */
    private fun buildHeaders(): HashMap<String, String> {
        return HashMap<String, String>().apply {
            put("X-Nokey-AppId", EnvironmentService.cloudAppId)
            put("X-Nokey-AppVersion", EnvironmentService.versionName.orEmpty())
            put("X-Nokey-SdkVersion", QuaririaSDKManager.getSDKVersion())
            put("X-Nokey-DeviceId", EnvironmentService.deviceId.orEmpty())
            put("X-Nokey-Ticket", LoginUserStore.getUserTicket())
            put("X-Nokey-UserId", LoginUserStore.getUserId())
            put("X-Nokey-AccessToken", LoginUserStore.getAccessToken())
            put("X-Nokey-OSVersion", Build.VERSION.RELEASE)
            put("X-Nokey-Platform", "android")
            put("X-Nokey-Accept-Language", LanguageHelper.getPreferLanguageCode())
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        // With Accept-Encoding set explicitly, OkHttp neither adds gzip nor unzips transparently,
        // so response bodies arrive uncompressed for the readers that peek at them.
        requestBuilder.addHeader("Accept-Encoding", "identity")
        val headers = buildHeaders()
        if (headers.isNotEmpty()) {
            for ((key, value) in headers) {
                // addHeader appends rather than replaces, so a header already set on the original
                // request is sent twice.
                requestBuilder.addHeader(key, value)
            }
        }
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
