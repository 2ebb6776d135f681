package com.quariria.valetcomponent

import android.app.Activity
import android.graphics.Color
import android.media.RingtoneManager
import android.view.View
import com.blankj.utilcode.util.Utils

object ValetUtils {

    /**
     * Lays the page under a transparent status bar; darkIcons picks dark status bar icons (for a
     * light page top) instead of light ones.
     */
    @Suppress("DEPRECATION")
    fun setStatusBarColor(activity: Activity, darkIcons: Boolean) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (darkIcons) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.decorView.systemUiVisibility = flags
    }

    /**
     * Plays the default notification sound for a new chat message.
     */
    fun playImMessageSound() {
        val context = Utils.getApp()
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        RingtoneManager.getRingtone(context, uri)?.play()
    }
}
