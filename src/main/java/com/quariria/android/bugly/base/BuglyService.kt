/*
 * Forwards crash-report calls to a swappable delegate, which does nothing until initService
 * replaces it.
 */
package com.quariria.android.bugly.base

object BuglyService : IBuglyService {

    private var service: IBuglyService = EmptyBuglyService()

    fun initService(service: IBuglyService) {
        this.service = service
    }

    override fun uploadException(exception: Throwable) {
        service.uploadException(exception)
    }

    override fun initSDK() {
        service.initSDK()
    }

}
