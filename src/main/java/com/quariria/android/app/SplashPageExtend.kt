/*
 * Helpers for SplashPageActivity. One forces animator timing back to normal speed when the system
 * animation scale differs from 1. The other detects a splash opened from the launcher on top of an
 * existing task.
 */
package com.quariria.android.app

import android.animation.ValueAnimator
import android.content.Intent
import android.provider.Settings
import com.quariria.android.log.LogUtils

/**
 *  系统动画时长缩放不为 1 时，通过反射把 ValueAnimator 的时长缩放重置为 1
 */
fun SplashPageActivity.compatibilityValueAnimator() {
    val duration = Settings.Global.getFloat(
            application.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f
    )

    if (duration != 1f) {
        try {
            val field = ValueAnimator::class.java.getMethod("setDurationScale", Float::class.java)
            // The method is static, so it is invoked with a null receiver. Any failure of the
            // lookup or call is swallowed, and the scale is left as it was.
            field.invoke(null, 1f)
        } catch (e: Throwable) {
        }
    }
}


/**
 * 判断启动页是否被重复启动：非任务根且由桌面图标启动时返回 true
 */
fun SplashPageActivity.isMultiTask(): Boolean {
    // As the task root, this is a fresh launch and is never treated as a duplicate.
    if (isTaskRoot) {
        return false
    }

    return if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
        LogUtils.loge("SplashPageActivity", "Multi SplashPageActivity")
        true
    } else {
        false
    }
}
