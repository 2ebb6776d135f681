/*
 * Decides whether the device has a connected active network. isNetOK checks, in order, the
 * context, the ConnectivityManager, the active NetworkInfo and the active network's capabilities;
 * any missing one is logged and the method returns false. When all are present, it logs them
 * through logNetworkInfo and readDetailedState. The result is true only when NetworkInfo reports
 * connected and its detailed state is CONNECTED. The capabilities are only checked for null and
 * logged; they do not affect the result.
 */
package com.quariria.nokeeu.key.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import com.quariria.nokeeu.key.util.DLog;

public class NetTool {

    public static final String TAG = "NetTool";

    /**
     * 检查网络
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isNetOK(Context context) {
        if (context == null) {
            DLog.e(TAG, "network blocked，context is null");
            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            DLog.e(TAG, "network blocked，ConnectivityManager is null");
            return false;
        }

        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null) {
            DLog.e(TAG, "network blocked，NetworkInfo is null");
            return false;
        }

        // The capabilities are fetched only to fail on null and for logging.
        Network activeNetwork = connectivityManager.getActiveNetwork();
        NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(activeNetwork);
        if (nc == null) {
            DLog.e(TAG, "network blocked，NetworkCapabilities is null");
            return false;
        }

        NetworkInfo.DetailedState detailedState = info.getDetailedState();
        logNetworkInfo(info,nc);

        // Both checks must hold: isConnected() alone is not taken as enough without the CONNECTED
        // detailed state.
        boolean isConnected = info.isConnected()

                && detailedState == NetworkInfo.DetailedState.CONNECTED;

        DLog.d(TAG, "net check result " + isConnected);

        return isConnected;

    }

    /**
     * 打印当前的网络连接状态信息
     */
    public static void logNetworkInfo(NetworkInfo networkInfo,NetworkCapabilities networkCapabilities) {
        // Called only after the null checks in isNetOK, because both arguments are dereferenced
        // here.
        DLog.d(TAG, DKString.format("net state：%s, detail：%s \n %s", readDetailedState(networkInfo), networkCapabilities.toString(),networkInfo.toString()));
    }

    /**
     * Maps each detailed state to its name for logs; any state not listed falls through to
     * "unknown".
     */
    public static String readDetailedState(NetworkInfo networkInfo) {
        switch (networkInfo.getDetailedState()) {
            case IDLE:
                return "IDLE";
            case SCANNING:
                return "SCANNING";
            case CONNECTING:
                return "CONNECTING";
            case AUTHENTICATING:
                return "AUTHENTICATING";
            case OBTAINING_IPADDR:
                return "OBTAINING_IPADDR";
            case CONNECTED:
                return "CONNECTED";
            case SUSPENDED:
                return "SUSPENDED";
            case DISCONNECTING:
                return "DISCONNECTING";
            case DISCONNECTED:
                return "DISCONNECTED";
            case FAILED:
                return "FAILED";
            case BLOCKED:
                return "BLOCKED";
            case VERIFYING_POOR_LINK:
                return "VERIFYING_POOR_LINK";
            case CAPTIVE_PORTAL_CHECK:
                return "CAPTIVE_PORTAL_CHECK";
            default:
                return "unknown";
        }
    }
}
