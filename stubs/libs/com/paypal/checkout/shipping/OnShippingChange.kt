// Stand-in for PayPal Native Checkout (com.paypal.checkout:android-sdk; its dependencies are not all served here).
// There is no PayPal service here: every checkout ends unpaid (the buyer never approves).
package com.paypal.checkout.shipping

fun interface OnShippingChange {
    fun onShippingChanged(shippingChangeData: ShippingChangeData, shippingChangeActions: ShippingChangeActions)
}
