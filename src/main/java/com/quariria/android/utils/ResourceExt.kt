/*
 * Resolves string, color, drawable and dimension resources against the top activity, or the
 * application when no activity is on top, and checks night mode. Each lookup runs inside
 * runCatchingAndLog, so a failure is logged and turns into a default: "" for strings, 0 for colors
 * and sizes, null for drawables and false for dark mode.
 */
package com.quariria.android.utils

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

fun id2String(@StringRes id: Int) = runCatchingAndLog {
    val app = ActivityUtils.getTopActivity() ?: Utils.getApp()
    app.getString(id)
}.getOrNull() ?: ""

fun id2String(@StringRes id: Int, vararg formatArgs: Any?) =
    runCatchingAndLog {
        val app = ActivityUtils.getTopActivity() ?: Utils.getApp()
        // Any "###" in the resource becomes "%s" before formatting, so "Hi ###" with "Bo" yields
        // "Hi Bo"; too few arguments throw and the result is "".
        app.getString(id).replace("###", "%s").format(*formatArgs)
    }.getOrNull() ?: ""

@ColorInt
fun id2Color(@ColorRes id: Int) = runCatchingAndLog {
    val app = ActivityUtils.getTopActivity() ?: Utils.getApp()
    ContextCompat.getColor(app, id)
}.getOrNull() ?: 0

fun id2Drawable(@DrawableRes id: Int): Drawable? = runCatchingAndLog {
    val app = ActivityUtils.getTopActivity() ?: Utils.getApp()
    ContextCompat.getDrawable(app, id)
}.getOrNull()

fun id2PixelSize(@DimenRes id: Int) = runCatchingAndLog {
    val app = ActivityUtils.getTopActivity() ?: Utils.getApp()
    app.resources.getDimensionPixelSize(id)
}.getOrNull() ?: 0

/**
 * [Configuration.UI_MODE_NIGHT_YES]
 */
fun isDarkMode() = runCatchingAndLog {
    // Only the top activity is read here, without the application fallback; with no activity the
    // chain throws and the result is false.
    ActivityUtils.getTopActivity().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}.getOrNull() ?: false

/**
 * Receiver forms of id2String and id2Color (`R.string.x.id2String()`), for the callers that write
 * them so.
 */
@JvmName("id2StringOf")
fun @receiver:StringRes Int.id2String(): String = id2String(id = this)

@JvmName("id2StringOf")
fun @receiver:StringRes Int.id2String(vararg formatArgs: Any?): String = id2String(id = this, formatArgs = *formatArgs)

@ColorInt
@JvmName("id2ColorOf")
fun @receiver:ColorRes Int.id2Color(): Int = id2Color(id = this)
