/*
 * Reads launch options from intents through the accessors in XActivity.IntentOptions, treating a
 * null intent as no flags or an empty serial. It also extracts a phone number from a picked
 * contact: readContact queries the intent's data URI through getPhoneContacts, which returns the
 * first row's number, and then normalises it.
 */
package com.quariria.nokey.architecture.utils


import com.blankj.utilcode.util.CloseUtils
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import com.quariria.nokey.architecture.base.XActivity

/**
 * 获取路由详情
 */
fun Intent?.getRouteUriString(): String? {
    if (this == null) return null
    return getStringExtra("route_uri")
}

/**
 * 是否点击桌面Widget启动
 */
fun Intent?.isAppWidget(): Boolean {
    this ?: return false
    return with(XActivity.IntentOptions) { this@isAppWidget.appWidget }
}

/**
 * 校验 是否来自指定页面
 */
fun Intent?.isFromPage(pageName: String): Boolean {
    // A null intent yields a null page name, which never equals the non-null pageName, so the
    // result is false.
    return with(XActivity.IntentOptions) { pageName == this@isFromPage?.fromPageName }
}

/**
 * 是否从Shortcuts启动的
 */
fun Intent?.isShortcuts(): Boolean {
    this ?: return false
    return with(XActivity.IntentOptions) { this@isShortcuts.shortcuts }
}

/**
 * 是否从SSO启动的
 */
fun Intent?.isSSO(): Boolean {
    this ?: return false
    return with(XActivity.IntentOptions) { this@isSSO.sso }
}

/**
 * 是否 直接插入车钥匙
 */
fun Intent?.isInsertVehicle(): Boolean {
    this ?: return false
    return with(XActivity.IntentOptions) {
        val sn = this@isInsertVehicle.sn ?: ""
        val roldId = this@isInsertVehicle.roleId ?: ""
        // The insert flag alone is not enough, because both sn and roleId must also be non-empty.
        this@isInsertVehicle.insert && sn.isNotEmpty() && roldId.isNotEmpty()
    }
}

/**
 * 是否 推送选中
 */
fun Intent?.isPushSelected(): Boolean {
    this ?: return false
    return with(XActivity.IntentOptions) {
        val sn = this@isPushSelected.sn ?: ""
        this@isPushSelected.pushSelect && sn.isNotEmpty()
    }
}

/**
 * 是否 需要直接回到首页
 */
fun Intent?.readFinishToHome(): Boolean {
    this ?: return false
    return with(XActivity.IntentOptions) { this@readFinishToHome.finishToHome }
}

/**
 * sn
 */
fun Intent?.readSn(): String {
    this ?: return ""
    val sn = with(XActivity.IntentOptions) { this@readSn.sn } ?: ""
    return if (sn.isNotEmpty()) {
        sn
    } else {
        ""
    }
}

/**
 * 获取联系人
 */
fun Intent.readContact(context: Context): String {
    val uri: Uri = data ?: return ""
    val resNumber = getPhoneContacts(context, uri) ?: ""
    if (resNumber.isEmpty()) return ""
    // Removes country prefixes, dashes and spaces, so "+86 138-0013-8000" becomes "13800138000";
    // "(+86)" is removed before "+86" so that no empty brackets remain.
    return resNumber.replace("(+86)", "")
        .replace("(86)", "")
        .replace("+86", "")
        .replace("-", "")
        .replace(" ", "")
        .trim()
}

/**
 * 获取联系人电话
 *
 */
private fun getPhoneContacts(context: Context, uri: Uri): String? {
    var cursor: Cursor? = null
    try {
        val contentResolver: ContentResolver = context.getContentResolver()
        cursor = contentResolver.query(uri, null, null, null, null)
        if (null != cursor) {
            // Only the first row is read, and numbers shorter than 11 characters are discarded and
            // give null.
            cursor.moveToFirst()
            val number = cursor.getString(cursor.getColumnIndex(
                                              ContactsContract.CommonDataKinds.Phone.NUMBER))
            if (null != number && number.length >= 11) {
                return number
            }
        }
    } catch (e: java.lang.Exception) {
        // Query or column errors are logged and end in null instead of propagating.
        e.printStackTrace()
    } finally {
        // Runs on every path, including the early return, so the cursor is closed.
        CloseUtils.closeIO(cursor)
    }
    return null
}
