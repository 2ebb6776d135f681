/*
 * Reporter that does nothing: it ignores both exception uploads and SDK initialization.
 */
package com.quariria.android.bugly.base

class EmptyBuglyService : IBuglyService {

    override fun uploadException(exception: Throwable) {}

    override fun initSDK() {}

}
