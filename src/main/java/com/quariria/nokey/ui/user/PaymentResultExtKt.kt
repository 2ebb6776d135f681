/*
 * Starts the main page built with true when the flag is set, and otherwise finishes the result
 * screen.
 */
package com.quariria.nokey.ui.user

import com.quariria.nokey.ui.createMainPageIntent

fun PaymentResultActivity.openResultOrFinish(openResult: Boolean) {
        if (openResult) {
            val intent = createMainPageIntent(true)
            startActivity(intent)
        } else {
            finish()
        }
}
