/*
 * Supplies an HTTP client and a Retrofit instance, and create builds API interface implementations
 * from that Retrofit.
 */
package com.quariria.android.http

import okhttp3.OkHttpClient
import retrofit2.Retrofit

interface IHttpService {

    val okHttpClient: OkHttpClient

    val retrofit:Retrofit

    fun<T> create(service:Class<T>):T{
        return retrofit.create(service)
    }
}
