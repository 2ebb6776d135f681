/*
 * Runs real calls through an OkHttp client built with the trace-id interceptor ahead of the
 * remote-log interceptor, against a local MockWebServer, and checks both what the server received
 * and what reached the log. setUp starts the server and installs an ILog that keeps only info
 * messages tagged "Http" in logged, which each test then inspects; tearDown shuts the server down.
 * post sends a fixed JSON POST with optional extra headers and returns the response body, so each
 * test enqueues its response before calling it.
 */
package com.quariria.android.httplogger

import com.quariria.android.log.ILog
import com.quariria.android.log.LogUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * The trace-id and remote-log interceptors of the app's HTTP client, in the client's order: every call
 * goes out with a B3 trace id, and one log line records its path, trace id, request, response and status.
 */
class HttpTraceAndRemoteLogTest {

    private val server = MockWebServer()
    /**
     * Filled by the ILog installed in setUp; JUnit makes a new instance per test, so lines from
     * one test never reach another.
     */
    private val logged = mutableListOf<String>()
    /**
     * Interceptors run in the order added, so the trace headers are already on the request when
     * the logger sees it.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(TraceIdInterceptor())
        .addInterceptor(RemoteHttpLoggerInterceptor())
        .build()

    @Before
    fun setUp() {
        server.start()
        LogUtils.init(object : ILog {
            override fun loge(tag: String, msg: String) {}
            override fun logw(tag: String, msg: String) {}
            override fun loge(tag: String, msg: String, e: Throwable) {}
            override fun logw(tag: String, msg: String, e: Throwable) {}
            override fun logd(tag: String, msg: String) {}
            // Only info-level messages tagged Http are kept; everything else is dropped so other
            // logging can't disturb the exact-list assertions.
            override fun logi(tag: String, msg: String) { if (tag == "Http") logged.add(msg) }
            override fun logv(tag: String, msg: String) {}
        })
    }

    @After
    fun tearDown() = server.shutdown()

    private fun post(vararg headers: Pair<String, String>): String {
        val request = Request.Builder().url(server.url("/api/vehicle/list"))
            .post("{\"vin\":\"V1\"}".toRequestBody("application/json".toMediaType()))
        headers.forEach { request.header(it.first, it.second) }
        // use closes the response; body!! fails the test if there is no body.
        return client.newCall(request.build()).execute().use { it.body!!.string() }
    }

    @Test
    fun tracedAndLogged() {
        server.enqueue(MockResponse().setBody("{\"code\":0}"))
        assertEquals("{\"code\":0}", post())
        val sent = server.takeRequest()
        val traceId = sent.getHeader("X-B3-TraceId")!!
        // The trace id must be exactly 16 lowercase hex digits; the id itself is the failure
        // message.
        assertTrue(traceId, traceId.matches(Regex("[0-9a-f]{16}")))
        assertEquals(traceId, sent.getHeader("X-B3-SpanId"))
        assertEquals("1", sent.getHeader("X-B3-Sampled"))
        // substringBefore cuts whatever the logger appends after two spaces and a parenthesis, so
        // only the fixed part is compared, and exactly one line is expected.
        assertEquals(
            listOf("path:/api/vehicle/list traceId:$traceId request:[POST {\"vin\":\"V1\"}] response:[{\"code\":0}] httpCode:200"),
            logged.map { it.substringBefore("  (") }
        )
    }

    @Test
    fun longPlainTextResponseLogged() {
        // "ok " repeated 200 times is 600 characters of non-JSON text, which the log replaces with
        // a size note instead of the body.
        server.enqueue(MockResponse().setBody("ok ".repeat(200)))
        post()
        assertTrue(logged.toString(), logged.single().contains(" response:[too large 600-char body] httpCode:200"))
    }

    @Test
    fun callerHeadersKeptAndLogSkipped() {
        server.enqueue(MockResponse().setBody("{\"code\":0}"))
        // values() returns every occurrence, so caller-supplied B3 headers must arrive unchanged
        // and not duplicated, and HEADER_SKIP_LOG must stop the log line.
        post("X-B3-TraceId" to "aaaa", "X-B3-SpanId" to "bbbb", "X-B3-Sampled" to "0", "HEADER_SKIP_LOG" to "skip")
        val sent = server.takeRequest()
        assertEquals(listOf("aaaa"), sent.headers.values("X-B3-TraceId"))
        assertEquals(listOf("bbbb"), sent.headers.values("X-B3-SpanId"))
        assertEquals(listOf("0"), sent.headers.values("X-B3-Sampled"))
        assertEquals(emptyList<String>(), logged)
    }
}
