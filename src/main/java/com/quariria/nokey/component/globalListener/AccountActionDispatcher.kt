/*
 * Relays each login-state change to every listener registered through addListener, and the set
 * ignores duplicate registrations.
 */
package com.quariria.nokey.component.globalListener

object AccountActionDispatcher : UserStateListener {
    private val listeners = mutableSetOf<UserStateListener>()

    fun addListener(listener: UserStateListener) {
        listeners.add(listener)
    }

    override fun onLoginStateChanged(accountAction: UserLoginState) {
        // Iterates a snapshot, so addListener calls made during dispatch don't alter the set being
        // looped over.
        mutableSetOf<UserStateListener>().apply {
            addAll(listeners)
        }.forEach {
            it.onLoginStateChanged(accountAction)
        }
    }
}
