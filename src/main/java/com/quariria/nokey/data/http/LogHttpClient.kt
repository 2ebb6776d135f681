/*
 * A single shared HTTP client uploads event and app log batches. Callers get the one instance
 * through getInstance. Each send method then forwards its request to a LogApi service object and
 * returns the server's result wrapper unchanged.
 */
package com.quariria.nokey.data.http

import com.quariria.android.http.HttpService
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.component.log.db.BaseLog2023Request
import com.quariria.nokey.component.log.server.AppLog2023
import com.quariria.nokey.component.log.server.EventLog2023
import com.quariria.nokey.data.log.LogApi

@Suppress("VariableNaming")
class LogHttpClient
    /**
     * 防止外部直接调用
     */
    private constructor() :
    HttpApi() {
        // HttpService.create builds this on first access, and lazy's default mode synchronizes
        // that first creation across threads.
        private val logApi by lazy {
            HttpService.create(LogApi::class.java)
        }

        suspend fun sendEventLog(
            request: BaseLog2023Request<EventLog2023>,
        ): BaseDataResultBean<Any?> = logApi.uploadEventLog(request)

        suspend fun sendAppLog(
            request: BaseLog2023Request<AppLog2023>,
        ): BaseDataResultBean<Any?> = logApi.uploadAppLog(request)

        companion object {
            @Volatile
            private var instance: LogHttpClient? = null
                private set(value) {
                    field = value
                }

            fun getInstance(): LogHttpClient =
                instance ?: synchronized(this) {
                    instance ?: LogHttpClient().also { instance = it }
                }
        }
    }
