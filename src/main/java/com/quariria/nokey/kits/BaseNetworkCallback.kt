/*
 * A ConnectivityManager callback that turns network availability and loss into
 * ACTION_NETWORK_CHANGED ordered broadcasts for this package, guarded by the kits permission.
 * linkContext must be called before registration, and BaseNetworkKits.registerNetWorkCallback does
 * this first.
 */
package com.quariria.nokey.kits

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import com.quariria.android.log.LogUtils

open class BaseNetworkCallback : ConnectivityManager.NetworkCallback() {
    private var context: Context? = null

    fun linkContext(context: Context) {
        this.context = context
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        onNetworkChanged(true)
    }

    /**
     * Capability changes are not forwarded; only onAvailable and onLost send anything.
     */
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        LogUtils.logd("BaseNetworkCallback", "onLost")
        onNetworkChanged(false)
    }

    /**
     * runCatching swallows any exception from building or sending, so a failure only drops this
     * event. Without a linked context, nothing is sent.
     */
    internal fun onNetworkChanged(isConnect: Boolean) {
        runCatching {
            val intent = Intent(BaseKitsBroadcastReceiver.ACTION_NETWORK_CHANGED).apply {
                putExtra(BaseKitsBroadcastReceiver.EXTRA_STATE_NETWORK_CHANGED, isConnect)
                setPackage(this@BaseNetworkCallback.context?.packageName)
            }
            this.context?.sendOrderedBroadcast(
                intent,
                BaseKitsBroadcastReceiver.permissionForBaseKits
            )
        }
    }
}
