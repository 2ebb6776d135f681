package com.quariria.nokey.architecture.utils

import android.annotation.SuppressLint
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.core.view.ViewCompat
import androidx.core.view.get
import androidx.core.view.WindowInsetsCompat

/**
 * 将状态栏与导航栏的 Insets 设置为View的padding
 */
fun View.applyWindowInsets() {
    // Padding is replaced, not added to, so padding set before insets arrive is overwritten. Each
    // side is the sum of the status bar and navigation bar insets. Returning the insets unconsumed
    // lets other listeners still see them.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        v.setPadding(
            statusBars.left + navigationBars.left,
            statusBars.top + navigationBars.top,
            statusBars.right + navigationBars.right,
            statusBars.bottom + navigationBars.bottom,
        )
        insets
    }
}

/**
 * 在View原有padding上叠加导航栏的 Insets
 */
fun View.applyWindowInsetsForBottom() {
    // The original padding is captured once, outside the listener, so each new inset dispatch adds
    // the bar size to the same base and repeated dispatches do not stack. Only navigation bar
    // insets are added, and they apply on all four sides.
    val initialStart = paddingStart
    val initialTop = paddingTop
    val initialEnd = paddingEnd
    val initialBottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        v.setPadding(
            initialStart + navigationBars.left,
            initialTop + navigationBars.top,
            initialEnd + navigationBars.right,
            initialBottom + navigationBars.bottom,
        )
        insets
    }
}

fun View.alphaEx(enabled: Boolean) {
    // Uses full opacity when enabled and 0.2 when not, and leaves isEnabled unchanged.
    alphaEx(if (enabled) 1f else 0.2f)
}

fun View.changeHeight(height: Int) {
    // Expects the view to already have layout params. Assigning them back triggers a new layout,
    // which the in-place edit alone would not.
    val layoutParams = this.layoutParams
    layoutParams.height = height
    this.layoutParams = layoutParams
}

fun View.changeMarginBottom(bottom: Int) {
    val layoutParams = this.layoutParams
    // Views whose params carry no margins are left unchanged.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.bottomMargin = bottom
        this.layoutParams = layoutParams
    }
}

fun View.changeMarginHorizontal(horizontal: Int) {
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        // Sets the absolute left and right margins, not start and end.
        layoutParams.leftMargin = horizontal
        layoutParams.rightMargin = horizontal
        this.layoutParams = layoutParams
    }
}

fun View.changeMarginTop(top: Int) {
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.topMargin = top
        this.layoutParams = layoutParams
    }
}

fun View.changeMarginVertical(vertical: Int) {
    val layoutParams = this.layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.topMargin = vertical
        layoutParams.bottomMargin = vertical
        this.layoutParams = layoutParams
    }
}

fun View.changeWidth(width: Int) {
    val layoutParams = this.layoutParams
    layoutParams.width = width
    this.layoutParams = layoutParams
}

fun View.changeWidthHeight(width: Int, height: Int) {
    val layoutParams = this.layoutParams
    layoutParams.width = width
    layoutParams.height = height
    this.layoutParams = layoutParams
}

/**
 * 设置View是否可用，并设置View所有子View的透明度
 */
fun View.enableClickViewEx(enabled: Boolean) {
    // isEnabled applies only to this view, while alpha reaches every non-group descendant.
    isEnabled = enabled
    alphaEx(if (enabled) 1f else 0.2f)
}

/**
 * 设置View是否可用，并设置View所有子View的透明度
 */
fun View.enableClickViewEx50(enabled: Boolean) {
    isEnabled = enabled
    alphaEx(if (enabled) 1f else 0.5f)
}

/**
 * 设置View所有子View的透明度
 */
fun View.alphaEx(alpha: Float) {
    // A ViewGroup never gets an alpha of its own; only leaf views change. For example, a layout
    // holding a button and a label gives both 0.2, and the layout keeps its own alpha. A group
    // with no children shows no change.
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            val child = get(i)
            child.alphaEx(alpha)
        }
    } else {
        this.alpha = alpha
    }
}

fun PopupWindow.init() {
    width = ViewGroup.LayoutParams.WRAP_CONTENT
    height = ViewGroup.LayoutParams.WRAP_CONTENT
    // The popup wraps its content and has a fully transparent background. It closes on outside
    // touches and takes focus, so it receives key input.
    setBackgroundDrawable(ColorDrawable(0x00000000))
    isOutsideTouchable = true  // 设置外部点击关闭PopuWindow
    isTouchable = true
    isFocusable = true
}

fun View.setConstraintLayout(x: Int, y: Int) {
    // The unchecked cast throws for params that are not MarginLayoutParams. The params are edited
    // in place and not reassigned, so the new margins show at the next layout pass.
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(x, y, 0, 0)
}

fun View.setRelativeLayout(x: Int, y: Int) {
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(x, y, 0, 0)
    // Copies the margins into new RelativeLayout params, then raises the top margin by half the
    // declared height so that y marks the vertical centre. For example, y 300 and height 80 give a
    // topMargin of 260. A WRAP_CONTENT height of -2 gives topMargin y+1.
    val layoutParam = RelativeLayout.LayoutParams(layoutParams)
    layoutParam.topMargin = y - layoutParam.height / 2
    this.layoutParams = layoutParam
}

@SuppressLint("ObjectAnimatorBinding")
fun View.startShake(scaleStart: Float, scaleBig: Float, angle: Float, duration: Long) {
    // Scale goes from 1 to scaleStart at a quarter of the run, reaches scaleBig at half, holds
    // until three quarters and returns to 1. Rotation swings between -angle and angle every tenth
    // of the duration and ends at 0, so the view finishes at rest.
    val pvhX =
        PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(.25f, scaleStart),
            Keyframe.ofFloat(.50f, scaleBig),
            Keyframe.ofFloat(.75f, scaleBig),
            Keyframe.ofFloat(1f, 1f)
        )

    val pvhY =
        PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(.25f, scaleStart),
            Keyframe.ofFloat(.50f, scaleBig),
            Keyframe.ofFloat(.75f, scaleBig),
            Keyframe.ofFloat(1f, 1f)
        )

    val pvhR =
        PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(.1f, -angle),
            Keyframe.ofFloat(.2f, angle),
            Keyframe.ofFloat(.3f, -angle),
            Keyframe.ofFloat(.4f, angle),
            Keyframe.ofFloat(.5f, -angle),
            Keyframe.ofFloat(.6f, angle),
            Keyframe.ofFloat(.7f, -angle),
            Keyframe.ofFloat(.8f, angle),
            Keyframe.ofFloat(.9f, -angle),
            Keyframe.ofFloat(1f, 0f)
        )

    // One animator drives all three holders, so scale and rotation share the same duration and
    // timing.
    val animator = ObjectAnimator.ofPropertyValuesHolder(this, pvhX, pvhY, pvhR)
    animator.duration = duration
    animator.start()
}
