/*
 * Configures the PayPal Checkout SDK, forwards checkout results to the caller, and starts checkout
 * for an existing PayPal order id. init picks live or sandbox settings from the app server type
 * and sets a return URL built from the application id. setCallbacks turns SDK approval and cancel
 * events into the caller's ValueConsumer and Action. startCheckout hands the order id to the SDK,
 * so init and setCallbacks are called before it.
 */
package com.quariria.nokey.component

import com.quariria.android.log.LogUtils
import com.quariria.environment.EnvTypeConstant
import com.quariria.environment.EnvironmentService
import com.quariria.nokey.utils.Action
import com.quariria.nokey.utils.ValueConsumer
import com.paypal.checkout.PayPalCheckout
import com.paypal.checkout.approve.OnApprove
import com.paypal.checkout.cancel.OnCancel
import com.paypal.checkout.config.CheckoutConfig
import com.paypal.checkout.config.Environment
import com.paypal.checkout.config.SettingsConfig
import com.paypal.checkout.createorder.CreateOrder
import com.paypal.checkout.createorder.CurrencyCode
import com.paypal.checkout.createorder.UserAction
import com.paypal.checkout.error.OnError
import com.paypal.checkout.shipping.OnShippingChange

object PaypalManager {
    private val TAG = "PaypalManager"

    fun init() {
        // Only the exact production server type selects live credentials and the LIVE environment;
        // every other server type gets sandbox credentials and SANDBOX.
        val isProdEnv = EnvironmentService.appServerType == EnvTypeConstant.ENV_TYPE_PROD

        PayPalCheckout.setConfig(
            CheckoutConfig(
                application = EnvironmentService.application,
                clientId = if (isProdEnv) {
                    "YOUR_PAYPAL_LIVE_CLIENT_ID"
                } else {
                    "YOUR_PAYPAL_SANDBOX_CLIENT_ID"
                },
                environment = if (isProdEnv) {
                    Environment.LIVE
                } else {
                    Environment.SANDBOX
                },
                currencyCode = CurrencyCode.USD,
                userAction = UserAction.PAY_NOW,
                settingsConfig = SettingsConfig(
                    EnvironmentService.isDebug,
                    true
                ), returnUrl = EnvironmentService.applicationId + "://paypalpay"
            )
        )
    }

    /**
     * Only approval and cancellation reach the caller. Shipping changes and errors are just
     * logged, so after an SDK error the caller gets neither callback.
     */
    fun setCallbacks(onApprove: ValueConsumer<String>, onCancel: Action) {
        PayPalCheckout.registerCallbacks(
            onApprove = OnApprove { approval ->
                LogUtils.logi(
                    TAG,
                    "initPayPal OnApprove ${approval.data} ${approval.orderActions}"
                )
                // The consumer gets only the order id from the approval data; nothing here
                // captures or authorizes the order.
                onApprove.accept(approval.data.orderId)
            },
            onShippingChange = OnShippingChange { shippingChangeData, shippingChangeActions ->
                LogUtils.logi(
                    TAG,
                    "initPayPal OnShippingChange ${shippingChangeData} ${shippingChangeActions}"
                )
                //shippingChangeData: 收货地址相关信息
                //shippingChangeActions：收货地址变化时能做的事情
            },
            onCancel = OnCancel {
                LogUtils.logi(TAG, "initPayPal OnCancel ")
                onCancel.call()
            },
            onError = OnError { errorInfo ->
                LogUtils.logi(TAG, "initPayPal OnError $errorInfo ")
            },
        )
    }

    fun startCheckout(payPalOrderId: String) {
        PayPalCheckout.startCheckout(
            CreateOrder {
                // The order is not built on the client: an order id that already exists with
                // PayPal is set as the one to check out.
                it.set(payPalOrderId)
            }
        )
    }
}
