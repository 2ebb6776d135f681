/*
 * Draws one dot per page in a single row, with the current page's dot in selectedColor and the
 * others in normalColor. onPageChanged stores the count and the current index, then asks for a new
 * measure and a new draw, so the size follows the page count. With one page or none the view
 * measures 0 by 0 and draws nothing.
 */
package com.quariria.android.banner.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of dots, one per banner page; the current page's dot is drawn opaque.
 */
class CircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val density = context.resources.displayMetrics.density
    private val radius = 3 * density
    private val space = 6 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var normalColor: Int = 0x88FFFFFF.toInt()
    var selectedColor: Int = Color.WHITE

    private var count = 0
    private var current = 0

    fun onPageChanged(count: Int, current: Int) {
        this.count = count
        this.current = current
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming measure specs are ignored. For example, at density 2 the radius is 6 px and
        // the space 12 px, so 3 dots give 3*12 + 2*12 = 60 px wide and 12 px high.
        val width = if (count <= 1) 0 else (count * 2 * radius + (count - 1) * space).toInt()
        val height = if (count <= 1) 0 else (2 * radius).toInt()
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count <= 1) return
        for (i in 0 until count) {
            paint.color = if (i == current) selectedColor else normalColor
            // Centre x = radius + i*(2*radius + space). With radius 6 and space 12 the centres are
            // 6, 30 and 54, so the last dot ends at 60, the measured width. A current index
            // outside 0..count-1 leaves every dot unselected.
            canvas.drawCircle(radius + i * (2 * radius + space), radius, radius, paint)
        }
    }
}
