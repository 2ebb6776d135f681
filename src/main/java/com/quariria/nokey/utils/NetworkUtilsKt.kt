/*
 * Network checks that show the shared no-network string and return false when offline, with one
 * overload per host type. The app's activity, fragment and dialog bases use their own showToast,
 * and any other Activity uses XToast. The file also holds a liveness test for fragments and an
 * activity start that logs failures instead of throwing.
 */
package com.quariria.nokey.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppCenterBaseDialogFragment
import com.quariria.nokey.architecture.base.BaseFragment
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.widget.XToast

/**
 * 检查网络连接状态并在无网络时显示 Toast 的扩展函数。
 *
 * @return true 如果网络连接正常，否则 false。
 */
fun XActivity.checkNetworkAndToast(): Boolean {
    return if (!NetworkUtils.isConnected()) {
        showToast(R.string.app_common_error_network.id2String())
        false
    } else {
        true
    }
}

fun BaseFragment<*,*>.checkNetworkAndToast(): Boolean {
    return if (!NetworkUtils.isConnected()) {
        showToast(R.string.app_common_error_network.id2String())
        false
    } else {
        true
    }
}

fun Activity.checkNetworkAndToast(): Boolean {
    return if (!NetworkUtils.isConnected()) {
        XToast.create(this).show(R.string.app_common_error_network.id2String())
        false
    } else {
        true
    }
}

fun AppCenterBaseDialogFragment<*,*>.checkNetworkAndToast(): Boolean {
    return if (!NetworkUtils.isConnected()) {
        showToast(R.string.app_common_error_network.id2String())
        false
    } else {
        true
    }
}

fun BaseFragment<*, *>.isFragmentDead(): Boolean {
    val activity = mContext
    // True when the host context is missing, finishing or destroyed, or when the fragment is not
    // added.
    return activity == null ||
            activity.isFinishing ||
            activity.isDestroyed ||
            !isAdded
}

fun Context.safeStartActivity(intent: Intent?) {
    if (intent == null) {
        LogUtils.loge("safeStartActivity", "intent is null")
        return
    }
    // Any exception from startActivity, such as no matching activity, is logged and swallowed, so
    // the caller gets no sign of failure.
    runCatching { startActivity(intent) }.onFailure {
        LogUtils.logw("TAG", "runCatchingAndLog", it)
    }
}
