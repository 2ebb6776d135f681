/*
 * Turns any Throwable from a network call into a ResponseThrowable that carries a numeric code and
 * a display message, after logging the raw message. The when branches are checked from top to
 * bottom, so each specific type must stay above the catch-all Exception branch. HttpException and
 * ResponseThrowable are themselves Exceptions and would otherwise fall into the business-error
 * case. Throwables that are not Exceptions, such as Errors, reach the final branch.
 */
package com.quariria.nokey.architecture.network

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.network.response.JSResponseThrowable
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.json.JSONException

object ExceptionHandle {
    fun handleException(e: Throwable): ResponseThrowable {
        LogUtils.loge("network","handleException ${e.message}")
        val ex: ResponseThrowable
        when (e) {
            is HttpException -> {
                // The HTTP status is appended to the message text, while the code field keeps
                // HTTP_ERROR's key. For a 404 the message is the HTTP_ERROR text followed by 404.
                ex = ResponseThrowable(
                    ERROR.HTTP_ERROR.key,
                    ERROR.HTTP_ERROR.value + "，错误码:" + e.code(), e
                )
            }


            is JsonParseException, is JSONException
                    , is ParseException, is MalformedJsonException -> {
                ex = ResponseThrowable(ERROR.PARSE_ERROR, e)
            }

            is ConnectException -> {
                ex = ResponseThrowable(ERROR.NETWORK_ERROR, e)
            }

            is SSLException -> {
                ex = ResponseThrowable(ERROR.SSL_ERROR, e)
            }

            is SocketTimeoutException -> {
                ex = ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
            }

            is UnknownHostException -> {
                ex = ResponseThrowable(ERROR.NETWORK_ERROR, e)
            }

            is ResponseThrowable -> {
                // An existing ResponseThrowable is wrapped again with its code kept. An empty
                // errMsg is replaced by a fixed prefix plus its description, so code 500 with no
                // message gives the prefix followed by "[500]".
                ex = ResponseThrowable(
                    e.code, if (e.errMsg.isEmpty()) "发生异常，${e.description}" else e.errMsg,
                    e
                )
            }

            is JSResponseThrowable -> {
                ex = ResponseThrowable(
                    e.code, if (e.errMsg.isEmpty()) "发生异常，${e.description}" else e.errMsg,
                    e
                )
            }
            is Exception -> {
                ex = ResponseThrowable(ERROR.BUSINESS_ERROR, e)
                // Only errMsg takes the exception's own message. The Throwable message set by the
                // constructor stays the BUSINESS_ERROR text.
                ex.errMsg = if (e.message.isNullOrEmpty()) {
                    ERROR.BUSINESS_ERROR.value
                } else e.message.toString()
            }

            else -> {
                ex = ResponseThrowable(
                    ERROR.UNKNOWN.key,
                    if (e.message.isNullOrEmpty()) {
                        ERROR.UNKNOWN.value
                    } else e.message.toString(), e
                )
            }

        }
        return ex
    }
}
