/*
 * Runs checkResponseWithData and checkBaseResponse inside runBlocking through failureOf, which
 * returns a thrown ResponseThrowable and returns null on a normal finish. Hand-built replies check
 * that the block runs on success or that the failure carries the expected code.
 */
package com.quariria.nokey.architecture.base

import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.architecture.network.ERROR
import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The server-response rules every job's request rests on: code 0 is success, data must be there. */
@RunWith(RobolectricTestRunner::class)
class ResponseChecksTest {

    /**
     * Only ResponseThrowable is caught, so an AssertionError from fail() inside a block escapes
     * and fails the test.
     */
    private fun failureOf(block: suspend CoroutineScope.() -> Unit): ResponseThrowable? = try {
        runBlocking { block() }
        null
    } catch (e: ResponseThrowable) {
        e
    }

    @Test
    fun responseWithData() {
        var received: String? = null
        assertNull(failureOf { checkResponseWithData(BaseDataResultBean("ok", 0, "payload")) { received = it } })
        assertEquals("payload", received)

        // A nonzero code such as 10002020 skips the block and throws that code, with the reply's
        // message as errMsg.
        val refused = failureOf { checkResponseWithData(BaseDataResultBean("expired", 10002020, "x")) { fail("ran on error") } }
        assertEquals(10002020, refused!!.code)
        assertEquals("expired", refused.errMsg)

        // Code 0 with null data is still refused, with ERROR.NULL_DATA.key.
        val empty = failureOf { checkResponseWithData(BaseDataResultBean<String?>("ok", 0, null)) { fail("ran without data") } }
        assertEquals(ERROR.NULL_DATA.key, empty!!.code)
    }

    @Test
    fun baseResponse() {
        var ran = false
        assertNull(failureOf { checkBaseResponse(BaseDataResultBean("ok", 0, Unit)) { ran = true } })
        assertEquals(true, ran)
        // The server's nonzero code passes through unchanged.
        assertEquals(11300010, failureOf { checkBaseResponse(BaseDataResultBean("timeout", 11300010, Unit)) {} }!!.code)
    }
}
