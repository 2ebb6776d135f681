// Stand-in for AAChartCore-Kotlin (AAChartModel/AAChartCore-Kotlin, JitPack only; no registry here serves it).
// The full chart options the view draws; made from an AAChartModel with aa_toAAOptions().
package com.github.aachartmodel.aainfographics.aachartcreator

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAColumn
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAPlotOptions
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AATooltip
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAYAxis

class AAOptions {
    var chartType: AAChartType? = null
    var backgroundColor: Any? = null
    var categories: Array<String>? = null
    var series: Array<AASeriesElement>? = null
    var yAxis: AAYAxis? = null
    var plotOptions: AAPlotOptions? = null
    var tooltip: AATooltip? = null

    fun tooltip(prop: AATooltip): AAOptions = apply { tooltip = prop }
}

fun AAChartModel.aa_toAAOptions(): AAOptions = AAOptions().also {
    it.chartType = chartType
    it.backgroundColor = backgroundColor
    it.categories = categories
    it.series = series
    it.yAxis = AAYAxis()
    it.plotOptions = AAPlotOptions().apply { column = AAColumn() }
    if (tooltipEnabled == true) it.tooltip = AATooltip()
}
