// Stand-in for PayPal Native Checkout (com.paypal.checkout:android-sdk; its dependencies are not all served here).
// There is no PayPal service here: every checkout ends unpaid (the buyer never approves).
// Takes the id of the order the app created on its server.
package com.paypal.checkout.createorder

class CreateOrderActions {
    var orderId: String? = null
        private set

    fun set(orderId: String) {
        this.orderId = orderId
    }
}
