// Stand-in for AAChartCore-Kotlin (AAChartModel/AAChartCore-Kotlin, JitPack only; no registry here serves it).
// The library draws charts with Highcharts in a WebView. This stand-in draws the column series itself on a
// Canvas: background, grid lines at the y-axis tick positions, one bar a category (gradient or plain colour,
// rounded top corners) and the category labels. It has no tooltips or animation.
package com.github.aachartmodel.aainfographics.aachartcreator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.github.aachartmodel.aainfographics.aatools.AALinearGradientDirection

/**
 * Only the first series is drawn, on a scale from zero to the largest of its values and tick
 * positions, and chartViewMoveOverEventMessage is never called here, while the library reports
 * touch moves over points through it.
 */
class AAChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface AAChartViewCallBack {
        fun chartViewDidFinishLoad(aaChartView: AAChartView)
        fun chartViewMoveOverEventMessage(aaChartView: AAChartView, messageModel: AAMoveOverEventMessageModel)
    }

    var callBack: AAChartViewCallBack? = null

    private var options: AAOptions? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density

    fun aa_drawChartWithChartOptions(chartOptions: AAOptions) {
        options = chartOptions
        invalidate()
        // This is called at once, before the chart is drawn, because invalidate only schedules
        // onDraw; the library calls it once its web view has loaded the chart.
        callBack?.chartViewDidFinishLoad(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val opts = options ?: return
        parseColor(opts.backgroundColor)?.let { canvas.drawColor(it) }
        val values = opts.series?.firstOrNull()?.data?.map { (it as? Number)?.toDouble() ?: 0.0 } ?: return
        val ticks = opts.yAxis?.tickPositions?.mapNotNull { (it as? Number)?.toDouble() }.orEmpty()
        val max = (ticks + values).maxOrNull()?.takeIf { it > 0 } ?: 1.0
        val labelHeight = 16 * density
        val chartLeft = paddingLeft.toFloat()
        val chartRight = (width - paddingRight).toFloat()
        val chartTop = paddingTop + 8 * density
        val chartBottom = height - paddingBottom - labelHeight
        if (chartRight <= chartLeft || chartBottom <= chartTop) return

        paint.shader = null
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = density
        paint.color = parseColor(opts.yAxis?.gridLineColor) ?: Color.LTGRAY
        for (tick in ticks) {
            val y = (chartBottom - (chartBottom - chartTop) * tick / max).toFloat()
            canvas.drawLine(chartLeft, y, chartRight, y, paint)
        }

        val count = values.size.coerceAtLeast(1)
        val slot = (chartRight - chartLeft) / count
        val padding = (opts.plotOptions?.column?.groupPadding ?: 0.2f).coerceIn(0f, 0.45f)
        // The top-left radius serves both top corners, and borderRadiusTopRight is never read
        // here.
        val radius = ((opts.series?.firstOrNull()?.borderRadiusTopLeft as? Number)?.toFloat() ?: 0f) * density
        paint.style = Paint.Style.FILL
        values.forEachIndexed { index, value ->
            val left = chartLeft + slot * index + slot * padding
            val right = chartLeft + slot * (index + 1) - slot * padding
            val top = (chartBottom - (chartBottom - chartTop) * value / max).toFloat()
            applyColor(opts.series?.firstOrNull()?.color, top, chartBottom)
            canvas.drawRoundRect(RectF(left, top, right, chartBottom + radius), radius, radius, paint)
        }
        paint.shader = null
        canvas.drawRect(chartLeft, chartBottom, chartRight, chartBottom + radius, Paint().apply {
            color = parseColor(opts.backgroundColor) ?: Color.TRANSPARENT
        })

        paint.color = Color.GRAY
        paint.textSize = 10 * density
        paint.textAlign = Paint.Align.CENTER
        opts.categories?.forEachIndexed { index, label ->
            if (index < count) canvas.drawText(label, chartLeft + slot * (index + 0.5f), height - paddingBottom - 4 * density, paint)
        }
    }

    private fun applyColor(color: Any?, top: Float, bottom: Float) {
        paint.shader = null
        val gradient = color as? Map<*, *>
        if (gradient != null) {
            val stops = (gradient["stops"] as? Array<*>)?.mapNotNull { parseColor((it as? Array<*>)?.getOrNull(1)) }
            if (stops != null && stops.size >= 2) {
                val toTop = gradient["direction"] == AALinearGradientDirection.ToTop
                paint.shader = LinearGradient(
                    0f, if (toTop) bottom else top, 0f, if (toTop) top else bottom,
                    stops.first(), stops.last(), Shader.TileMode.CLAMP
                )
                return
            }
        }
        paint.color = parseColor(color) ?: Color.DKGRAY
    }

    /** "#RGB", "#RRGGBB" or "#RRGGBBAA" (the web form, alpha last). */
    private fun parseColor(value: Any?): Int? {
        val s = (value as? String)?.removePrefix("#") ?: return null
        return runCatching {
            when (s.length) {
                3 -> Color.parseColor("#" + s.map { "$it$it" }.joinToString(""))
                6 -> Color.parseColor("#$s")
                8 -> Color.parseColor("#" + s.substring(6) + s.substring(0, 6))
                else -> null
            }
        }.getOrNull()
    }
}
