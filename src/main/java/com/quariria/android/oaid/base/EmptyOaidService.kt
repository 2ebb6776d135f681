/*
 * Placeholder OAID source: getOaid() reports a null id to the stored updater, or does nothing when
 * no updater has been set.
 */
package com.quariria.android.oaid.base

class EmptyOaidService : IOaidService {

    private var updater: AppIdsUpdater? = null

    override fun getOaid() {
        updater?.onIdsValid(null)
    }

    override fun setAppIdsUpdater(updater: AppIdsUpdater): IOaidService {
        this.updater = updater
        return this
    }
}
