// Stand-in for AAChartCore-Kotlin (AAChartModel/AAChartCore-Kotlin, JitPack only; no registry here serves it).
// The simple chart description, made with AAChartModel.Builder(context)...build().
package com.github.aachartmodel.aainfographics.aachartcreator

import android.content.Context

/**
 * Of these settings aa_toAAOptions carries on only chart type, background, categories, series and
 * the tooltip switch, so data labels, legend, touch events, animation and the x tick interval have
 * no effect here, unlike the library, which uses them.
 */
class AAChartModel {
    var chartType: AAChartType? = null
    var dataLabelsEnabled: Boolean? = null
    var legendEnabled: Boolean? = null
    var touchEventEnabled: Boolean? = null
    var animationType: AAChartAnimationType? = null
    var animationDuration: Int? = null
    var series: Array<AASeriesElement>? = null
    var xAxisTickInterval: Int? = null
    var categories: Array<String>? = null
    var tooltipEnabled: Boolean? = null
    var backgroundColor: Any? = null

    class Builder(context: Context) {
        private val model = AAChartModel()

        fun setChartType(prop: AAChartType): Builder = apply { model.chartType = prop }
        fun setDataLabelsEnabled(prop: Boolean): Builder = apply { model.dataLabelsEnabled = prop }
        fun setLegendEnabled(prop: Boolean): Builder = apply { model.legendEnabled = prop }
        fun setTouchEventEnabled(prop: Boolean): Builder = apply { model.touchEventEnabled = prop }
        fun setAnimationType(prop: AAChartAnimationType): Builder = apply { model.animationType = prop }
        fun setAnimationDuration(prop: Int): Builder = apply { model.animationDuration = prop }
        fun setSeries(vararg prop: AASeriesElement): Builder = apply { model.series = arrayOf(*prop) }
        fun setXAxisTickInterval(prop: Int): Builder = apply { model.xAxisTickInterval = prop }
        fun setCategories(vararg prop: String): Builder = apply { model.categories = arrayOf(*prop) }
        fun setTooltipEnabled(prop: Boolean): Builder = apply { model.tooltipEnabled = prop }
        fun setBackgroundColor(prop: Any): Builder = apply { model.backgroundColor = prop }
        fun build(): AAChartModel = model
    }
}
