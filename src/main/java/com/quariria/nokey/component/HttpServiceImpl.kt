/*
 * Builds the app's OkHttpClient and Retrofit on first access and reuses them for the life of the
 * instance. The Retrofit getter goes through the okHttpClient getter, so both share one
 * interceptor chain and connection pool. Build environment decides the proxy policy, and the SDK
 * flavour decides which response interceptor is used.
 */
package com.quariria.nokey.component

import androidx.annotation.Keep

import com.quariria.android.http.IHttpService
import com.quariria.android.httplogger.DevHttpLoggerInterceptor
import com.quariria.android.httplogger.RemoteHttpLoggerInterceptor
import com.quariria.android.httplogger.TraceIdInterceptor
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isProductBuildEnvironment
import com.quariria.environment.isVwSdk
import com.quariria.nokey.network.converter.ConverterFactory
import com.quariria.nokey.network.interceptor.NokeyHeaderInterceptor
import com.quariria.nokey.network.interceptor.ResponseInterceptor
import com.quariria.nokey.network.interceptor.SignInterceptor
import com.quariria.nokey.network.interceptor.VwResponseInterceptor

import java.net.Proxy
import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Keep
class HttpServiceImpl : IHttpService {

    private var httpClient: OkHttpClient? = null
    private var retrofitClient: Retrofit? = null

    override val okHttpClient: OkHttpClient
        get() {
        if (httpClient == null) {
            // Production builds use NO_PROXY, bypassing any system proxy; other builds pass null,
            // which leaves OkHttp's default proxy selection in place. Application interceptors run
            // in the order they are added, so the request reaches SignInterceptor after the header
            // and trace-id interceptors. The two loggers sit nearest the network. The pool keeps
            // up to 8 idle connections for 15 s each.
            httpClient = OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .proxy(if (EnvironmentService.isProductBuildEnvironment()) Proxy.NO_PROXY else null)
                .addInterceptor(NokeyHeaderInterceptor())
                .addInterceptor(TraceIdInterceptor())
                .addInterceptor(SignInterceptor())
                .addInterceptor(if (EnvironmentService.isVwSdk()) VwResponseInterceptor() else ResponseInterceptor())
                .addInterceptor(DevHttpLoggerInterceptor())
                .addInterceptor(RemoteHttpLoggerInterceptor())
                .connectTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .connectionPool(ConnectionPool(8, 15L, TimeUnit.SECONDS))
                .build()
        }
        return httpClient!!
    }

    override val retrofit: Retrofit
        get() {
        if (retrofitClient == null) {
            // The base URL is read once, on first access; a later environment change does not
            // reach the cached Retrofit.
            retrofitClient = Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(ConverterFactory.create())
                .baseUrl(EnvironmentService.getCloudBaseUrl())
                .build()
        }
        return retrofitClient!!
    }
}
