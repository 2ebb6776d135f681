/*
 * Tells whether the device's active network offers internet, using the context from
 * JSContextProvider and the platform ConnectivityManager.
 */
package com.quariria.jsbridge.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {

    /**
     * Whether the active network can reach the internet.
     */
    fun isConnected(): Boolean {
        // A missing service or missing capabilities give false rather than an exception.
        val manager = JSContextProvider.get()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
