package com.quariria.nokey.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * An on/off switch showing [opened]. A tap (a click listener makes it clickable) turns it over
 * before the listener runs; screens that take the taps on a view above it set the state themselves.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var opened: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val track = RectF()
    private val openColor: Int = TypedValue().let {
        if (context.theme.resolveAttribute(android.R.attr.colorAccent, it, true)) it.data else Color.BLUE
    }

    override fun performClick(): Boolean {
        opened = !opened
        return super.performClick()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        if (w <= 0f || h <= 0f) return
        val radius = h / 2
        track.set(paddingLeft.toFloat(), paddingTop.toFloat(), paddingLeft + w, paddingTop + h)
        paint.color = if (opened) openColor else Color.LTGRAY
        canvas.drawRoundRect(track, radius, radius, paint)
        val thumbRadius = radius * 0.8f
        val cx = if (opened) track.right - radius else track.left + radius
        paint.color = Color.WHITE
        canvas.drawCircle(cx, track.centerY(), thumbRadius, paint)
    }
}
