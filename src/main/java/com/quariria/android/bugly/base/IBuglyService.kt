package com.quariria.android.bugly.base

/**
 * Crash reporting: set up the SDK and report caught exceptions.
 */
interface IBuglyService {

    fun uploadException(exception: Throwable)

    fun initSDK()
}
