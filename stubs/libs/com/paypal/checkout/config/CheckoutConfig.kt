// Stand-in for PayPal Native Checkout (com.paypal.checkout:android-sdk; its dependencies are not all served here).
// There is no PayPal service here: every checkout ends unpaid (the buyer never approves).
package com.paypal.checkout.config

import android.app.Application
import com.paypal.checkout.createorder.CurrencyCode
import com.paypal.checkout.createorder.UserAction

data class CheckoutConfig(
    val application: Application,
    val clientId: String,
    val environment: Environment,
    val returnUrl: String? = null,
    val currencyCode: CurrencyCode = CurrencyCode.USD,
    val userAction: UserAction = UserAction.PAY_NOW,
    val settingsConfig: SettingsConfig = SettingsConfig()
)
