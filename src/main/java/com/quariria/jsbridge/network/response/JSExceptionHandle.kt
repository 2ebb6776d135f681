/*
 * Turns any Throwable into a JSResponseThrowable with a code and message, picking the case by
 * runtime type in a fixed order of checks. HTTP failures keep their status code in the message,
 * while parse, connection, SSL, timeout and unknown-host failures map to fixed ERROR entries.
 * Other Exceptions become business errors, and anything else is reported as unknown and logged.
 */
package com.quariria.jsbridge.network.response

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.quariria.nokeeu.key.components.implementation.log.LogUtils
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.json.JSONException

object JSExceptionHandle {
    fun handleException(e: Throwable): JSResponseThrowable {
        val cause: JSResponseThrowable
        if (e is HttpException) {
            val errKey = ERROR.HTTP_ERROR.key
            val errValue = ERROR.HTTP_ERROR.value
            // For status 404 the message becomes the HTTP_ERROR text followed by "，错误码:404".
            val errCode = "，错误码:" + e.code()
            cause = JSResponseThrowable(errKey, errValue + errCode, e)
        } else if (e is JsonParseException
            || e is JSONException
            || e is ParseException
            || e is MalformedJsonException) {
            cause = JSResponseThrowable(ERROR.PARSE_ERROR, e)
        } else if (e is ConnectException) {
            cause = JSResponseThrowable(ERROR.NETWORK_ERROR, e)
        } else if (e is SSLException) {
            cause = JSResponseThrowable(ERROR.SSL_ERROR, e)
        } else if (e is SocketTimeoutException) {
            cause = JSResponseThrowable(ERROR.TIMEOUT_ERROR, e)
        } else if (e is UnknownHostException) {
            cause = JSResponseThrowable(ERROR.NETWORK_ERROR, e)
        } else if (e is JSResponseThrowable) {
            // With an empty errMsg and code 500, description is "[500]", giving "发生异常，[500]".
            cause = JSResponseThrowable(
                e.code, if (e.errMsg.isEmpty()) "发生异常，" + e.description else e.errMsg, e
            )
        } else if (e is Exception) {
            cause = JSResponseThrowable(ERROR.BUSINESS_ERROR, e)
            // The constructor set the default business text, and the exception's own message
            // replaces it when present.
            cause.errMsg = if (e.message.isNullOrEmpty()) ERROR.BUSINESS_ERROR.value else e.message!!
        } else {
            // Reached only by Throwables that are not Exceptions, such as Errors, and only this
            // branch logs.
            cause = JSResponseThrowable(
                ERROR.UNKNOWN.key, if (e.message.isNullOrEmpty()) ERROR.UNKNOWN.value else e.message!!, e
            )
            logUnknownError(e)
        }
        return cause
    }

    private fun logUnknownError(e: Throwable) {
        // UNKNOWN 错误先打印LOG
        e.printStackTrace()
        LogUtils.e("catch unknown error ${e.message}", e)
    }
}
