package com.quariria.nokey.component

/**
 * Start-up steps that must run on the main thread during App.onCreate: the PayPal checkout SDK is
 * configured here, before any screen starts a checkout.
 */
object MainThreadInitializer {

    fun init() {
        PaypalManager.init()
    }
}
