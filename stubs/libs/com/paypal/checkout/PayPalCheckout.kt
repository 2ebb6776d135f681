// Stand-in for PayPal Native Checkout (com.paypal.checkout:android-sdk; its dependencies are not all served here).
// There is no PayPal service here: every checkout ends unpaid (the buyer never approves).
// startCheckout asks the order for its id and then reports the checkout cancelled.
package com.paypal.checkout

import com.paypal.checkout.approve.OnApprove
import com.paypal.checkout.cancel.OnCancel
import com.paypal.checkout.config.CheckoutConfig
import com.paypal.checkout.createorder.CreateOrder
import com.paypal.checkout.createorder.CreateOrderActions
import com.paypal.checkout.error.OnError
import com.paypal.checkout.shipping.OnShippingChange

object PayPalCheckout {
    private var config: CheckoutConfig? = null
    private var onCancel: OnCancel? = null

    @JvmStatic
    fun setConfig(checkoutConfig: CheckoutConfig) {
        config = checkoutConfig
    }

    @JvmStatic
    fun registerCallbacks(
        onApprove: OnApprove?,
        onShippingChange: OnShippingChange?,
        onCancel: OnCancel?,
        onError: OnError?
    ) {
        this.onCancel = onCancel
    }

    @JvmStatic
    fun startCheckout(createOrder: CreateOrder) {
        createOrder.create(CreateOrderActions())
        onCancel?.onCancel()
    }
}
