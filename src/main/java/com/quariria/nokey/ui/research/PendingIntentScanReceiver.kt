/*
 * Handles incoming broadcasts. For the scan-awake action it logs the action, vibrates the device
 * and asks the shared AppSurvivor to restore its cached vehicle. Any other action is only logged.
 */
package com.quariria.nokey.ui.research

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.quariria.android.log.LogUtils
import com.quariria.nokey.architecture.utils.startVibrator
import com.quariria.nokey.ui.research.alive.AppSurvivor

class PendingIntentScanReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "PendingIntentScanReceiver"
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.quariria.nokey.scan.awake" -> {
                LogUtils.logd(TAG, "onReceive ${intent.action}")
                context.startVibrator()
                // Routes through the singleton, so this works on the one process-wide instance and
                // honours its alive check.
                AppSurvivor.instance.restoreSnFromCache()
            }
            else -> {
                LogUtils.logd(TAG, "onReceive ${intent.action}")
            }
        }
    }

}
