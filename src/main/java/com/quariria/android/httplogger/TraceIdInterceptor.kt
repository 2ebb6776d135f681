/*
 * Makes sure each outgoing request carries B3 tracing headers, X-B3-TraceId, X-B3-SpanId and
 * X-B3-Sampled. needAddHeader works out which ones are missing, and intercept copies them onto a
 * new request before passing it down the chain.
 */
package com.quariria.android.httplogger

import com.quariria.android.log.LogUtils
import java.util.Locale
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TraceIdInterceptor : Interceptor {
    companion object {
        const val HeaderTraceId = "X-B3-TraceId"
        const val HeaderSpanId = "X-B3-SpanId"
        const val HeaderSampled = "X-B3-Sampled"
    }

    /**
     * Takes the first 16 lowercase hex characters of a random UUID with its dashes removed.
     */
    private fun generateTraceId(): String {
        return UUID.randomUUID()
            .toString()
            .replace("-", "")
            .lowercase(Locale.ROOT)
            .take(16)
    }

    private fun needAddHeader(request: Request): Map<String, String>{
        val headers = mutableMapOf<String, String>()
        // If either id is missing, both are replaced by one new value, so the trace id and span id
        // are always equal here.
        if (request.header(HeaderTraceId) == null || request.header(HeaderSpanId) == null) {
            val traceId = generateTraceId()
            headers[HeaderTraceId] = traceId
            headers[HeaderSpanId] = traceId
        }

        // An existing Sampled value is kept; only a missing one is set to "1".
        if (request.header(HeaderSampled) == null) {
            headers[HeaderSampled] = "1"
        }
        return headers
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()

        // If building the headers fails, the error is logged and the request goes on with only the
        // headers it already had.
        try {
            val headers: Map<String, String> = needAddHeader(chain.request())

            if (headers.isNotEmpty()) {
                for ((key, value) in headers.entries) {
                    // header() replaces any existing value for the key instead of adding a second
                    // one.
                    builder.header(key, value)
                }
            }
        }catch (_:Throwable){
            LogUtils.logi("Http", "TraceIdInterceptor 添加header异常")
        }

        return chain.proceed(builder.build())
    }
}
