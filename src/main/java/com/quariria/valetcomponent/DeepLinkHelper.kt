package com.quariria.valetcomponent

import android.app.Activity
import android.content.Context
import android.net.Uri

/**
 * A valet link (one that carries anchorType/anchorId) that opened the app is handled only once
 * the main page is up: checkDelayDeepLink reads it from that page's intent (its data, or the
 * "route_uri" extra the splash page forwards) and hands it to the function set by the app.
 */
object DeepLinkHelper {

    private var handleValetDeepLinkFunc: ((Context?, AnchorData?) -> Unit)? = null

    fun setHandleValetDeepLinkFunc(func: (Context?, AnchorData?) -> Unit) {
        handleValetDeepLinkFunc = func
    }

    fun checkDelayDeepLink(activity: Activity) {
        val intent = activity.intent ?: return
        val uri = intent.data ?: intent.getStringExtra("route_uri")?.let { Uri.parse(it) } ?: return
        if (uri.isOpaque) return
        val anchorType = uri.getQueryParameter("anchorType")
        val anchorId = uri.getQueryParameter("anchorId")
        if (anchorType.isNullOrEmpty() && anchorId.isNullOrEmpty()) return
        ValetLog.i("checkDelayDeepLink:$uri")
        handleValetDeepLinkFunc?.invoke(activity, AnchorData(anchorType, anchorId))
    }
}
