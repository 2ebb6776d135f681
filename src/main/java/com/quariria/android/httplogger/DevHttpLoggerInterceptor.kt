/*
 * Collects a list of text lines for each call and hands it to addNewLogData as one HttpLoggerData.
 * The lines are the request line, headers and body, then the status with the round-trip time, the
 * response headers and the response body. A call that throws is still recorded, with code -1,
 * before the exception is rethrown to the caller. When httpLoggerEnable is false, the chain
 * proceeds with no logging work at all.
 */
package com.quariria.android.httplogger

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets.UTF_8
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer

/**
 * While the developer HTTP log is enabled (httpLoggerEnable), records each call's request and
 * response lines as an HttpLoggerData for HttpLogListActivity. Otherwise it only passes the call on.
 */
class DevHttpLoggerInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!httpLoggerEnable) {
            return chain.proceed(request)
        }
        val logs = ArrayList<String>()
        logs.add("--> ${request.method} ${request.url}")
        request.headers.forEach { (name, value) -> logs.add("$name: $value") }
        request.body?.let { body ->
            if (body.isDuplex() || body.isOneShot()) {
                logs.add("(request body omitted)")
            } else {
                // The body is written into a separate buffer, and the request itself goes on
                // unchanged.
                val buffer = Buffer()
                body.writeTo(buffer)
                val charset: Charset = body.contentType()?.charset(UTF_8) ?: UTF_8
                if (buffer.isProbablyUtf8()) {
                    logs.add(buffer.readString(charset))
                } else {
                    // contentLength is -1 when OkHttp does not know the length, so the line can
                    // read "-1-byte".
                    logs.add("(binary ${body.contentLength()}-byte body omitted)")
                }
            }
        }
        logs.add("--> END ${request.method}")

        // The timer starts after request logging, so tookMs covers only the network part of the
        // chain.
        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            logs.add("<-- HTTP FAILED: $e")
            addNewLogData(HttpLoggerData(request.method, -1, request.url.encodedPath, logs))
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        logs.add("<-- ${response.code} ${response.message} ${response.request.url} (${tookMs}ms)")
        response.headers.forEach { (name, value) -> logs.add("$name: $value") }
        val responseBody = response.body
        // promisesBody is false for responses that carry no body, such as HEAD requests or 204 and
        // 304 statuses.
        if (responseBody != null && response.promisesBody()) {
            val source = responseBody.source()
            // Pulls the whole body into the source's buffer without consuming it. clone() then
            // reads a copy, so the caller still receives the complete body from response.body.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            if (buffer.isProbablyUtf8()) {
                val charset: Charset = responseBody.contentType()?.charset(UTF_8) ?: UTF_8
                logs.add(buffer.clone().readString(charset))
            } else {
                logs.add("(binary ${buffer.size}-byte body omitted)")
            }
        }
        logs.add("<-- END HTTP")
        addNewLogData(HttpLoggerData(request.method, response.code, request.url.encodedPath, logs))
        return response
    }
}
