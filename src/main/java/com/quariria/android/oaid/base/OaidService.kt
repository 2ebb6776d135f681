/*
 * Process-wide OAID entry point that forwards each call to a replaceable delegate, which is
 * EmptyOaidService until initService() swaps it.
 */
package com.quariria.android.oaid.base

object OaidService : IOaidService {
    private var service: IOaidService = EmptyOaidService()

    fun initService(service: IOaidService) {
        OaidService.service = service
    }

    override fun getOaid() {
        service.getOaid()
    }

    override fun setAppIdsUpdater(updater: AppIdsUpdater): IOaidService {
        service.setAppIdsUpdater(updater)
        // Returns the delegate rather than this object, so chained calls skip the facade.
        return service
    }
}
