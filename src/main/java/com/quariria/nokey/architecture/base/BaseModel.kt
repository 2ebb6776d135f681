package com.quariria.nokey.architecture.base

import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.architecture.network.ERROR
import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

abstract class BaseModel {
    /**
     * request interface with need data
     */
    suspend fun <T> requestWithData(request: suspend () -> BaseDataResultBean<T>): T {
        val result = request()
        if (!result.isSuccess()) {
            throw ResponseThrowable(result.code(), result.message())
        }
        // No null check is made here, so a successful response may return null data when T is
        // nullable.
        return result.data()
    }

    /**
     * request interface with need data
     */
    @Throws(ResponseThrowable::class)
    suspend fun <T> requestWithDataSdk(request: suspend () -> BaseDataResultBean<T>): T {
        val result = request()
        if (!result.isSuccess()) {
            throw ResponseThrowable(result.code(), result.message())
        }
        return result.data()
    }

    /**
     * request interface with need data
     * mute error
     */
    suspend fun <T> requestWithDataMute(request: suspend () -> BaseDataResultBean<T>): T? {
        return try {
            val result = request()
            if (result.isSuccess()) {
                return result.data()
            }
            LogUtils.loge("BaseModel", "requestResult fail code:${result.code()}, message:${result.message()}")
            return null
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * request interface without need data
     */
    suspend fun <T> requestWithOutData(request: suspend () -> BaseDataResultBean<T>): Boolean {
        // A failed response gives false, but exceptions from request() still propagate.
        return request().isSuccess()
    }

    /**
     * request interface with throw exceptions and without need data
     */
    suspend fun <T> requestWithOutDataThrowable(request: suspend () -> BaseDataResultBean<T>): Boolean {
        val result = request()
        if (!result.isSuccess()) {
            throw ResponseThrowable(result.code(), result.message())
        }
        // This never returns false; failure is reported only by the throw.
        return true
    }

    /**
     * request interface with an follow method and without need data
     */
    suspend fun <T> requestWithAction(request: suspend () -> BaseDataResultBean<T>, action: suspend () -> Unit): Boolean {
        val result = request()
        if (!result.isSuccess()) {
            throw ResponseThrowable(result)
        }
        // action runs only after a successful response; a failure throws before it.
        action()
        return true
    }

    suspend fun <T> requestWithSave(request: suspend () -> BaseDataResultBean<T>, save: suspend (T) -> Unit): T {
        val result = request()
        if (!result.isSuccess()) {
            throw ResponseThrowable(result)
        }
        // A successful response with null data is treated as an error, so save() never receives
        // null.
        if (result.data() == null) {
            throw ResponseThrowable(ERROR.NULL_DATA)
        }
        val data = result.data()!!
        // save() runs before returning, so if it throws, the caller gets no data even though the
        // request succeeded.
        save(data)
        return data
    }

    @Throws(ResponseThrowable::class)
    suspend fun <T> requestWithSaveSdk(request: suspend () -> BaseDataResultBean<T>, save: suspend (T) -> Unit): T {
        val result = request()
        if (!result.isSuccess()) {
            throw ResponseThrowable(result)
        }
        if (result.data() == null) {
            throw ResponseThrowable(ERROR.NULL_DATA)
        }
        val data = result.data()!!
        save(data)
        return data
    }

    /**
     * return local data while offline, otherwise request and save the response
     */
    @Throws(ResponseThrowable::class)
    suspend fun <T> requestInAutoMode(
        request: suspend () -> BaseDataResultBean<T>,
        local: suspend () -> T,
        save: suspend (T) -> Unit,
    ): T {
        // local() runs on every call, even when online, and its value is returned only when
        // NetworkUtils.isConnected() is false; otherwise it is discarded.
        val data = local()
        if (!NetworkUtils.isConnected()) {
            return data
        }
        val result = request()
        if (!result.isSuccess()) {
            throw ResponseThrowable(result)
        }
        if (result.data() == null) {
            throw ResponseThrowable(ERROR.NULL_DATA)
        }
        val response = result.data()!!
        save(response)
        return response
    }

    /**
     * return local data when cacheAble accepts it, otherwise request and save the response
     */
    @Throws(ResponseThrowable::class)
    suspend fun <T> requestInManualMode(
        request: suspend () -> BaseDataResultBean<T>,
        local: suspend () -> T,
        save: suspend (T) -> Unit,
        cacheAble: (T) -> Boolean = {
            true
        },
    ): T {
        val cache = local()
        if (cache != null && cacheAble(cache)) {
            // With the default cacheAble every non-null cached value is accepted, so the request is
            // never made. A null cache always falls through to the request.
            return cache!!
        }
        val result = request()
        if (!result.isSuccess()) {
            throw ResponseThrowable(result)
        }
        if (result.data() == null) {
            throw ResponseThrowable(ERROR.NULL_DATA)
        }
        val response = result.data()!!
        save(response)
        return response
    }

    /**
     * return local data when cacheAble accepts it, otherwise request and save the response
     */
    @Throws(ResponseThrowable::class)
    suspend fun <T> requestInManualModeSdk(
        request: suspend () -> BaseDataResultBean<T>,
        local: suspend () -> T,
        save: suspend (T) -> Unit,
        cacheAble: (T) -> Boolean = {
            true
        },
    ): T {
        val cache = local()
        if (cache != null && cacheAble(cache)) {
            return cache!!
        }
        val result = request()
        if (!result.isSuccess()) {
            throw ResponseThrowable(result)
        }
        if (result.data() == null) {
            throw ResponseThrowable(ERROR.NULL_DATA)
        }
        val response = result.data()!!
        save(response)
        return response
    }

    suspend fun <T> requestSuccessOrException(request: suspend () -> BaseDataResultBean<T>) {
        // The network check comes first, so when NetworkUtils.isConnected() is false no request is sent and
        // NETWORK_ERROR is thrown.
        if (!NetworkUtils.isConnected()) {
            throw ResponseThrowable(ERROR.NETWORK_ERROR)
        }
        val result = request()
        if (!result.isSuccess()) {
            throw ResponseThrowable(result)
        }
    }

    /**
     * check response, call success with its data or error on failure
     */
    suspend fun <T> checkResponseWithData(
        response: BaseDataResultBean<T>,
        success: suspend CoroutineScope.(T) -> Unit,
        error: suspend CoroutineScope.() -> Unit,
    ) = coroutineScope {
        if (response.isSuccess()) {
            success(response.data())
        } else {
            error()
        }
    }
}
