// Stand-in for AAChartCore-Kotlin (AAChartModel/AAChartCore-Kotlin, JitPack only; no registry here serves it).
// Tooltip options. The stand-in chart view draws no tooltips (the formatter is JavaScript for the web chart).
package com.github.aachartmodel.aainfographics.aaoptionsmodel

class AATooltip {
    var useHTML: Boolean? = null
    var formatter: String? = null
    var valueDecimals: Int? = null
    var backgroundColor: Any? = null
    var borderColor: String? = null
    var shadow: Boolean? = null
    var style: AAStyle? = null

    fun useHTML(prop: Boolean): AATooltip = apply { useHTML = prop }
    fun formatter(prop: String): AATooltip = apply { formatter = prop }
    fun valueDecimals(prop: Int): AATooltip = apply { valueDecimals = prop }
    fun backgroundColor(prop: Any): AATooltip = apply { backgroundColor = prop }
    fun borderColor(prop: String): AATooltip = apply { borderColor = prop }
    fun shadow(prop: Boolean): AATooltip = apply { shadow = prop }
    fun style(prop: AAStyle): AATooltip = apply { style = prop }
}
