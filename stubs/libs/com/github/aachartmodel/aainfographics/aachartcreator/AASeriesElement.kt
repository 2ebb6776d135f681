// Stand-in for AAChartCore-Kotlin (AAChartModel/AAChartCore-Kotlin, JitPack only; no registry here serves it).
// One data series: name, bar corner radii, colour (a colour string or an AAGradientColor map) and values.
package com.github.aachartmodel.aainfographics.aachartcreator

class AASeriesElement {
    var name: String? = null
    var borderRadiusTopLeft: Any? = null
    var borderRadiusTopRight: Any? = null
    var color: Any? = null
    var data: Array<Any>? = null

    fun name(prop: String): AASeriesElement = apply { name = prop }
    fun borderRadiusTopLeft(prop: Any?): AASeriesElement = apply { borderRadiusTopLeft = prop }
    fun borderRadiusTopRight(prop: Any?): AASeriesElement = apply { borderRadiusTopRight = prop }
    fun color(prop: Any): AASeriesElement = apply { color = prop }
    fun data(prop: Array<Any>): AASeriesElement = apply { data = prop }
}
