package com.quariria.nokey.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Starts a screen; a failure to start (no such activity, a background start refused) is logged,
 * as in [safeStartActivity].
 */
object ActivityLauncher {

    fun launch(context: Context, intent: Intent) = context.safeStartActivity(intent)

    fun startActivity(context: Context, intent: Intent) = context.safeStartActivity(intent)
}

fun Activity.launchActivity(intent: Intent) = safeStartActivity(intent)

fun launchActivity(context: Context, intent: Intent) = context.safeStartActivity(intent)
