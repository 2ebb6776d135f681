/*
 * A process-wide singleton, built lazily under a lock, that keeps concurrent maps keyed by string.
 * addListener replaces any listener already under that key, and removeListener ignores keys it
 * does not hold.
 */
package com.quariria.nokey.ui.global.remote

import java.util.concurrent.ConcurrentHashMap

class RemoteManager private constructor(){
    val listeners = ConcurrentHashMap<String,RemoteOtaListener>()
    private val extras = ConcurrentHashMap<String,Any>()
    var handlers = ConcurrentHashMap<String,RemoteHandler>()


    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RemoteManager() }
    }

    fun addListener(key: String, listener: RemoteOtaListener) {
        listeners[key] = listener
    }

    fun removeListener(key: String) {
        listeners.remove(key)
    }

}
