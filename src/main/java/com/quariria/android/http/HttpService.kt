/*
 * Global access point for the shared OkHttp client and Retrofit instance, which delegates to the
 * service registered through init.
 */
package com.quariria.android.http

import okhttp3.OkHttpClient
import retrofit2.Retrofit

object HttpService : IHttpService {

    private var service: IHttpService? = null

    fun init(service: IHttpService) {
        this.service = service
    }

    /**
     * Throws IllegalStateException when init has not run, so the !! that follows cannot fail.
     */
    private fun checkNull() {
        service ?: throw IllegalStateException("必须提前完成初始化 init(IHttpService)")
    }

    override val okHttpClient: OkHttpClient
        get() {
            checkNull()
            return service!!.okHttpClient
        }

    override val retrofit: Retrofit
        get() {
            checkNull()
            return service!!.retrofit
        }




}
