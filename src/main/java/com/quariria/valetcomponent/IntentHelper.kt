package com.quariria.valetcomponent

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.Utils

object IntentHelper {

    /**
     * Opens the url in the browser (or the app that handles it); an empty url is ignored.
     */
    fun jumpBrow(url: String?) {
        if (url.isNullOrEmpty()) {
            ValetLog.e("jumpBrow: empty url")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            Utils.getApp().startActivity(intent)
        } catch (e: Exception) {
            ValetLog.e("jumpBrow: $e")
        }
    }
}
