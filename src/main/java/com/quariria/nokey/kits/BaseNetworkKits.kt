/*
 * A singleton that owns one BaseNetworkCallback: watchNetwork registers it and unwatchNetwork
 * unregisters it. On API 26 and up, it follows the default network; below that, it uses
 * requestNetwork with an unmodified builder request. Forwarded network events come back through
 * BaseKitsBroadcastReceiver into onNetworkChanged, which writes App.networkState.
 */
package com.quariria.nokey.kits

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import com.blankj.utilcode.util.Utils.getApp
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.setValueDataOnlyChange
import com.quariria.nokey.app.App

class BaseNetworkKits {

    companion object {

        const val TAG = "BaseNetworkKits"

        /**
         * SYNCHRONIZED lazy creates the shared instance once, on first access.
         */
        val INSTANCE: BaseNetworkKits by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BaseNetworkKits()
        }
    }

    private val defaultNetworkCallback = BaseNetworkCallback()

    /**
     * Returns true only when an active network exists and reports NET_CAPABILITY_INTERNET. A
     * missing service, no active network or missing capabilities all give false.
     */
    private fun isNetAvailable(context: Context = getApp()): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return connectivityManager?.activeNetwork?.let { network ->
            connectivityManager.getNetworkCapabilities(network)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } ?: false
    }

    @SuppressLint("WrongConstant")
    private fun registerNetWorkCallback(context: Context) {
        defaultNetworkCallback.linkContext(context)
        val networkRequestBuilder = NetworkRequest.Builder()
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // registerDefaultNetworkCallback needs API 26 (O), so older versions take the
        // requestNetwork branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            connectivityManager?.registerDefaultNetworkCallback(defaultNetworkCallback)
        } else {
            val networkRequest = networkRequestBuilder.build()
            connectivityManager?.requestNetwork(networkRequest, defaultNetworkCallback)
        }
    }

    private fun unregisterNetWorkCallback(context: Context) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // The callback must have been registered first, because unregisterNetworkCallback throws
        // for an unknown callback and nothing here catches it.
        connectivityManager?.unregisterNetworkCallback(defaultNetworkCallback)
    }

    internal fun onNetworkChanged(isConnect: Boolean) {
        LogUtils.logd(TAG, "onNetworkChanged state:$isConnect")
        // Goes through setValueDataOnlyChange. For example, an onAvailable followed by a second
        // onAvailable passes true twice.
        App.instance().networkState.setValueDataOnlyChange(isConnect)
    }

    internal fun unwatchNetwork(context: Context) {
        unregisterNetWorkCallback(context)
    }

    internal fun watchNetwork(context: Context) {
        registerNetWorkCallback(context)
    }
}
