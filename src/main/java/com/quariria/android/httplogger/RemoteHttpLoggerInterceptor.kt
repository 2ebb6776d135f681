/*
 * Writes one log line per HTTP call, holding the path, trace id, request method and body, response
 * body, status code and elapsed time. intercept builds the line in a StringBuilder: logForRequest
 * and logForResponse add body summaries, and each step is wrapped so a formatting failure never
 * stops the call. Bodies with a Content-Encoding other than identity or gzip, non-UTF-8 bodies and
 * bodies over getMaxLengthForLog() are replaced by a short note. The line is written in a finally
 * block, so calls that fail are logged too.
 */
package com.quariria.android.httplogger

import com.blankj.utilcode.util.GsonUtils
import com.quariria.android.log.LogUtils
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isProductBuildEnvironment
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets.UTF_8
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.BufferedSource

class RemoteHttpLoggerInterceptor : Interceptor {

    /**
     * Returns false when the header is absent; any value besides identity or gzip, compared
     * without case, counts as unknown.
     */
    private fun bodyHasUnknownEncoding(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"] ?: return false
        return (!contentEncoding.equals("identity", ignoreCase = true)
                && !contentEncoding.equals("gzip", ignoreCase = true))
    }

    /**
     * The method is always logged; the body part is added only when a body exists, and duplex and
     * one-shot bodies are skipped because writing them into a buffer would use up the stream.
     */
    private fun logForRequest(request: Request): String {
        val builder = StringBuilder(request.method)
        val requestBody = request.body
        requestBody?.run {
            if (bodyHasUnknownEncoding(request.headers)) {
                builder.append(" (encoded body omitted)")
            } else if (requestBody.isDuplex()) {
                builder.append(" (duplex request body omitted)")
            } else if (requestBody.isOneShot()) {
                builder.append(" (one-shot body omitted)")
            } else {
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                var charSet: Charset = UTF_8
                val contentType: MediaType? = requestBody.contentType()
                // The charset is taken from the Content-Type when it names one; otherwise UTF-8 is
                // used.
                contentType?.run {
                    charSet = contentType.charset(UTF_8) ?: UTF_8
                }
                if (buffer.isProbablyUtf8()) {
                    // Compares bytes against the limit; for example, a 300-byte body is logged in
                    // full in a non-product build (300 < 500) but shown as "too large 300-byte
                    // body" in a product build (limit 100).
                    if (requestBody.contentLength() < getMaxLengthForLog()) {
                        val body = buffer.readString(charSet)
                        builder.append(if (body.isEmpty()) " null" else " $body")
                    } else {
                        builder.append(" too large ${requestBody.contentLength()}-byte body")
                    }
                } else {
                    builder.append(" binary ${requestBody.contentLength()}-byte body omitted")
                }
            }
        }
        return builder.toString()
    }

    /**
     * Returns null when the response has no body, so the log then shows "response:[null]".
     */
    private fun logForResponse(response: Response): String? {
        val responseBody = response.body ?: return null
        val builder = StringBuilder()
        if (!response.promisesBody()) {
            builder.append("")
        } else if (bodyHasUnknownEncoding(response.headers)) {
            builder.append("(encoded body omitted)")
        } else {
            var charSet: Charset = UTF_8
            val contentType = responseBody.contentType()
            contentType?.charset(UTF_8)?.run {
                charSet = this
            }
            val source: BufferedSource = responseBody.source()
            // Buffers the whole body so it can be checked and read without consuming it.
            source.request(Long.MAX_VALUE)
            val buffer: Buffer = source.buffer
            if (!buffer.isProbablyUtf8()) {
                builder.append(" (binary ${buffer.size}-byte body omitted)")
            } else {
                // Reads from a clone, so the buffered bytes are left for the caller, who still
                // gets the full body.
                val responseData = buffer.clone().readString(charSet)
                if (responseData.length < getMaxLengthForLog()) {
                    builder.append(responseData)
                } else {
                    // For long bodies, tries to parse the text as BaseResultBean and logs that
                    // object; if parsing fails or gives null, only the character count is logged.
                    val parsed = runCatching { GsonUtils.fromJson(responseData, BaseResultBean::class.java) }.getOrNull()
                    builder.append("too large ${parsed ?: "${responseData.length}-char body"}")
                }
            }
        }
        return builder.toString()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response
        val interceptorRequest: Request = chain.request()
        val headerSKipVal: String? = interceptorRequest.header("HEADER_SKIP_LOG")
        val headerVal: String? = interceptorRequest.header("X-Nokey-Local")

        // "skip" must match exactly, including case, while "no-log" may appear anywhere in
        // X-Nokey-Local, in any case; either one sends the request on with no logging.
        val isSkipLog = "skip".equals(headerSKipVal)
                || headerVal?.contains("no-log", true) == true
        if (isSkipLog) return chain.proceed(interceptorRequest)

        val builder = StringBuilder()
        try {
            builder.append("path:${interceptorRequest.url.encodedPath} traceId:${interceptorRequest.header("X-B3-TraceId")}")
            builder.append(" request:[${logForRequest(interceptorRequest)}]")
        } catch (_:Throwable) { }

        try {
            // The measured time covers the network call and also the buffering of the response
            // body in logForResponse.
            val startTime = System.nanoTime()
            val duration: Long
            response = chain.proceed(interceptorRequest)
            try {
                builder.append(" response:[${logForResponse(response)}]")
            } catch (_:Throwable) { }
            val endTime = System.nanoTime()
            duration = TimeUnit.NANOSECONDS.toMillis(endTime - startTime)
            builder.append(" httpCode:${response.code}  (${duration}ms)")
        } catch (e: Exception) {
            builder.append(" ${e.message}")
            throw e
        } finally {
            LogUtils.logi("Http", builder.toString())
        }
        return response
    }

    /**
     * Limit is 100 in product builds or if the environment check throws, and 500 otherwise.
     */
    private fun getMaxLengthForLog(): Int {
        return try {
            if (EnvironmentService.isProductBuildEnvironment()) {
                100
            } else {
                500
            }
        } catch (e: Throwable) {
            100
        }
    }

}
