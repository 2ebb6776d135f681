/*
 * Shows a static screen for when the server is being upgraded. The screen's content comes only
 * from the nokey_activity_server_upgrade layout. The companion start function is the entry point
 * and launches the screen through safeStartActivity.
 */
package com.quariria.nokey.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.databinding.NokeyActivityServerUpgradeBinding
import com.quariria.nokey.utils.safeStartActivity

/**
 *    desc   : 服务器升级中
 */
class ServerUpgradeActivity : AppActivity<AppViewModel, NokeyActivityServerUpgradeBinding>() {

    override fun layoutId(): Int {
        return R.layout.nokey_activity_server_upgrade
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ServerUpgradeActivity::class.java)
            // The new-task flag is required when the caller is not an Activity, for example the
            // application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.safeStartActivity(intent)
        }
    }
}
